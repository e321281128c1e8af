/*
 * Flattens a SymbolSearchItem into an Android Parcel and rebuilds it with the Parceler library.
 * Both directions share an IdentityCollection, so an instance already seen in the same pass is
 * written as just its integer identity. writeToParcel starts a fresh identity map and delegates to
 * write, and CREATOR.createFromParcel does the same with read. Fields inherited from Symbol are
 * reached through the Symbol$$PackageHelper accessors. read must consume values in exactly the
 * order write emits them, so adding, removing or reordering a field means changing both methods
 * together.
 */
package com.mirovel.android.core.modulesportal.symbolsearch;

import android.os.Parcel;
import android.os.Parcelable;

import com.mirovel.android.core.configuration.model.Symbol$$PackageHelper;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Implements ParcelWrapper so Parceler-aware callers can unwrap the item with getParcel instead of
 * handling this wrapper type.
 */
public class SymbolSearchItem$$Parcelable implements Parcelable, ParcelWrapper<SymbolSearchItem> {

    /**
     * The wrapped item, set once by the constructor and handed back unchanged by getParcel.
     */
    private SymbolSearchItem searchItem;

    public SymbolSearchItem$$Parcelable(SymbolSearchItem searchItem) {
        this.searchItem = searchItem;
    }

    @Override
    public SymbolSearchItem getParcel() {
        return searchItem;
    }

    /**
     * Android looks up this public static CREATOR field to rebuild the wrapper. Each call uses a
     * new IdentityCollection, so identities from separate parcels never mix.
     */
    public static final Parcelable.Creator<SymbolSearchItem$$Parcelable> CREATOR = new Parcelable.Creator<SymbolSearchItem$$Parcelable>() {
        public SymbolSearchItem$$Parcelable createFromParcel(Parcel parcel) {
            return new SymbolSearchItem$$Parcelable(read(parcel, new IdentityCollection()));
        }

        // Returns an array of the requested size whose slots are all null, as the
        // Parcelable.Creator contract expects.
        public SymbolSearchItem$$Parcelable[] newArray(int size) {
            return new SymbolSearchItem$$Parcelable[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero declares that the parcel carries no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(searchItem, parcel, flags, new IdentityCollection());
    }

    public static void write(SymbolSearchItem item, Parcel parcel, int flags, IdentityCollection identityMap) {
        // getKey yields -1 for an item not yet recorded in this pass. For a known item, only its
        // identity int is written, and read resolves that int back to the earlier instance.
        int identity = identityMap.getKey(item);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // put registers the item and returns its new key. The key is written before the fields
            // so that read sees the identity first.
            parcel.writeInt(identityMap.put(item));
            parcel.writeString(item.groupName);
            // Booleans travel as ints 1 or 0, and read treats only 1 as true.
            parcel.writeInt(item.isSelected ? 1 : 0);
            parcel.writeInt(item.priority);
            parcel.writeInt(item.isInMyPage ? 1 : 0);
            parcel.writeString(Symbol$$PackageHelper.accessSymbol$FG$code(item));
            parcel.writeString(Symbol$$PackageHelper.accessSymbol$FG$riskLevel(item));
            parcel.writeString(Symbol$$PackageHelper.accessSymbol$FG$historicalCode(item));
            parcel.writeString(Symbol$$PackageHelper.accessSymbol$FG$groupId(item));
            parcel.writeString(Symbol$$PackageHelper.accessSymbol$FG$description(item));
            parcel.writeString(Symbol$$PackageHelper.accessSymbol$FG$serialCode(item));
            parcel.writeString(Symbol$$PackageHelper.accessSymbol$FG$searchDescription(item));
            parcel.writeString(Symbol$$PackageHelper.accessSymbol$FG$issuer(item));
            parcel.writeString(Symbol$$PackageHelper.accessSymbol$FG$cloudCode(item));
            parcel.writeString(Symbol$$PackageHelper.accessSymbol$FG$displayDesc(item));
            parcel.writeString(Symbol$$PackageHelper.accessSymbol$FG$fcmNewsAlarmCode(item));
            parcel.writeString(Symbol$$PackageHelper.accessSymbol$FG$mobileCode(item));
            parcel.writeString(Symbol$$PackageHelper.accessSymbol$FG$displayCode(item));
            parcel.writeString(Symbol$$PackageHelper.accessSymbol$FG$symbolLastPrice(item));
            parcel.writeString(Symbol$$PackageHelper.accessSymbol$FG$symbolDailyDifferencePercentage(item));
            parcel.writeString(Symbol$$PackageHelper.accessSymbol$FG$searchCode(item));
            parcel.writeString(Symbol$$PackageHelper.accessSymbol$FG$searchDisplayCode(item));
            parcel.writeString(Symbol$$PackageHelper.accessSymbol$FG$putOrCall(item));
            parcel.writeString(Symbol$$PackageHelper.accessSymbol$FG$underlyingSecurity(item));
            parcel.writeString(Symbol$$PackageHelper.accessSymbol$FG$continuousCode(item));
            parcel.writeString(Symbol$$PackageHelper.accessSymbol$FG$priceAlarmCode(item));
            parcel.writeString(Symbol$$PackageHelper.accessSymbol$FG$searchDisplayDescription(item));
            // digitCount is a nullable Integer, so a marker int goes first. For example, null is
            // written as the single int -1, while 4 is written as the two ints 1 and 4.
            if (Symbol$$PackageHelper.accessSymbol$FG$digitCount(item) == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(Symbol$$PackageHelper.accessSymbol$FG$digitCount(item));
            }
            parcel.writeString(Symbol$$PackageHelper.accessSymbol$FG$searchMarketId(item));
            parcel.writeString(Symbol$$PackageHelper.accessSymbol$FG$board(item));
            parcel.writeString(Symbol$$PackageHelper.accessSymbol$FG$newsAlarmCode(item));
        }
    }

    public static SymbolSearchItem read(Parcel parcel, IdentityCollection identityMap) {
        // The leading int is the identity. If it is already in the map and not reserved, the
        // shared instance is returned and nothing else is read.
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            // A reserved identity belongs to an instance whose construction has not finished, so
            // seeing it again means a reference loop, and reading stops with an exception.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (SymbolSearchItem) identityMap.get(identity);
        }
        // The new, still empty item is registered under a reserved key before any of its fields
        // are read.
        int reservedKey = identityMap.reserve();
        SymbolSearchItem item = new SymbolSearchItem();
        identityMap.put(reservedKey, item);
        item.groupName = parcel.readString();
        item.isSelected = parcel.readInt() == 1;
        item.priority = parcel.readInt();
        item.isInMyPage = parcel.readInt() == 1;
        Symbol$$PackageHelper.accessSymbol$FS$code(item, parcel.readString());
        Symbol$$PackageHelper.accessSymbol$FS$riskLevel(item, parcel.readString());
        Symbol$$PackageHelper.accessSymbol$FS$historicalCode(item, parcel.readString());
        Symbol$$PackageHelper.accessSymbol$FS$groupId(item, parcel.readString());
        Symbol$$PackageHelper.accessSymbol$FS$description(item, parcel.readString());
        Symbol$$PackageHelper.accessSymbol$FS$serialCode(item, parcel.readString());
        Symbol$$PackageHelper.accessSymbol$FS$searchDescription(item, parcel.readString());
        Symbol$$PackageHelper.accessSymbol$FS$issuer(item, parcel.readString());
        Symbol$$PackageHelper.accessSymbol$FS$cloudCode(item, parcel.readString());
        Symbol$$PackageHelper.accessSymbol$FS$displayDesc(item, parcel.readString());
        Symbol$$PackageHelper.accessSymbol$FS$fcmNewsAlarmCode(item, parcel.readString());
        Symbol$$PackageHelper.accessSymbol$FS$mobileCode(item, parcel.readString());
        Symbol$$PackageHelper.accessSymbol$FS$displayCode(item, parcel.readString());
        Symbol$$PackageHelper.accessSymbol$FS$symbolLastPrice(item, parcel.readString());
        Symbol$$PackageHelper.accessSymbol$FS$symbolDailyDifferencePercentage(item, parcel.readString());
        Symbol$$PackageHelper.accessSymbol$FS$searchCode(item, parcel.readString());
        Symbol$$PackageHelper.accessSymbol$FS$searchDisplayCode(item, parcel.readString());
        Symbol$$PackageHelper.accessSymbol$FS$putOrCall(item, parcel.readString());
        Symbol$$PackageHelper.accessSymbol$FS$underlyingSecurity(item, parcel.readString());
        Symbol$$PackageHelper.accessSymbol$FS$continuousCode(item, parcel.readString());
        Symbol$$PackageHelper.accessSymbol$FS$priceAlarmCode(item, parcel.readString());
        Symbol$$PackageHelper.accessSymbol$FS$searchDisplayDescription(item, parcel.readString());
        // The first readInt is the null marker, and the second is only evaluated when the marker
        // is non-negative, mirroring write. For example, -1 gives null and consumes a single int,
        // while 1 then 4 gives 4.
        Symbol$$PackageHelper.accessSymbol$FS$digitCount(item, parcel.readInt() < 0 ? null : parcel.readInt());
        Symbol$$PackageHelper.accessSymbol$FS$searchMarketId(item, parcel.readString());
        Symbol$$PackageHelper.accessSymbol$FS$board(item, parcel.readString());
        Symbol$$PackageHelper.accessSymbol$FS$newsAlarmCode(item, parcel.readString());
        // Also maps the identity read from the parcel to this item, so later references to it in
        // the same pass return this object.
        identityMap.put(identity, item);
        return item;
    }
}
