/*
 * Lets a SymbolDataItem travel through an Android Parcel, under Parceler's ParcelWrapper contract.
 * writeToParcel and the CREATOR each start a fresh IdentityCollection and hand off to the static
 * write and read methods. These two methods must visit the fields in exactly the same order and
 * with the same encodings, because a Parcel stores no field names. Each item is first tagged with
 * an identity integer, so an instance already seen in the same pass is written as that number
 * alone. The subclass's own fields come first, followed by the Symbol superclass fields, which are
 * reached through Symbol$$PackageHelper accessors.
 */
package com.mirovel.android.core.modulesportal.marketandmypage.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.mirovel.android.core.base.ValueDirection;
import com.mirovel.android.core.configuration.model.Symbol$$PackageHelper;

import org.parceler.IdentityCollection;
import org.parceler.MapsUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Android parcelling calls the Parcelable side, and Parceler calls getParcel to unwrap the item
 * once it has been read back.
 */
public class SymbolDataItem$$Parcelable implements Parcelable, ParcelWrapper<com.mirovel.android.core.modulesportal.marketandmypage.model.SymbolDataItem> {

    /**
     * The wrapped item: it is set by the constructor, written by writeToParcel and returned by
     * getParcel.
     */
    private com.mirovel.android.core.modulesportal.marketandmypage.model.SymbolDataItem symbolDataItem$$0;

    public SymbolDataItem$$Parcelable(com.mirovel.android.core.modulesportal.marketandmypage.model.SymbolDataItem symbolDataItem$$0) {
        this.symbolDataItem$$0 = symbolDataItem$$0;
    }

    @Override
    public int describeContents() {
        // Returns 0 because only primitives and strings are written, with no file descriptors or
        // other special objects that would need a flag.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Each top-level write starts a new identity collection, so numbering begins again for
        // every parcel. This matches the new collection that createFromParcel builds on the
        // reading side.
        write(symbolDataItem$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(com.mirovel.android.core.modulesportal.marketandmypage.model.SymbolDataItem symbolDataItem$$0, Parcel parcel, int flags, IdentityCollection identityMap) {
        // getKey returns -1 for an instance not yet written in this pass. For any other value,
        // only the identity is written and the fields are skipped, and read resolves that number
        // from its own map.
        int identity = identityMap.getKey(symbolDataItem$$0);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        // Registers the item and writes its new identity before any field. read consumes this
        // integer first to decide whether a full object follows.
        parcel.writeInt(identityMap.put(symbolDataItem$$0));
        // FS$0.dailyChange
        parcel.writeDouble(symbolDataItem$$0.dailyChange);
        // FS$0.isDelayed
        parcel.writeInt(symbolDataItem$$0.isDelayed ? 1 : 0);
        // FS$0.updateCount
        parcel.writeInt(symbolDataItem$$0.updateCount);
        // FS$0.last
        parcel.writeDouble(symbolDataItem$$0.last);
        // FS$0.dailyChangePercentageString
        parcel.writeString(symbolDataItem$$0.dailyChangePercentageString);
        // FS$0.isUpdated
        parcel.writeInt(symbolDataItem$$0.isUpdated ? 1 : 0);
        // FS$0.hasSignalData
        parcel.writeInt(symbolDataItem$$0.hasSignalData ? 1 : 0);
        // FS$0.updateDirection
        parcel.writeString(symbolDataItem$$0.updateDirection == null ? null : symbolDataItem$$0.updateDirection.name());
        // FS$0.priority
        parcel.writeInt(symbolDataItem$$0.priority);
        // FS$0.dailyChangeString
        parcel.writeString(symbolDataItem$$0.dailyChangeString);
        // FS$0.isUpdateStatusChanged
        parcel.writeInt(symbolDataItem$$0.isUpdateStatusChanged ? 1 : 0);
        // FS$0.dataMap
        if (symbolDataItem$$0.dataMap == null) {
            // The value -1 marks a null map, while an empty map is written as size 0 with no
            // entries. For example, a map holding only "las" to "12.5" is written as 1, "las",
            // "12.5".
            parcel.writeInt(-1);
        } else {
            // The size goes first so that read knows how many key and value string pairs to
            // consume.
            parcel.writeInt(symbolDataItem$$0.dataMap.size());
            for (java.util.Map.Entry<java.lang.String, java.lang.String> entry$$1 : symbolDataItem$$0.dataMap.entrySet()) {
                parcel.writeString(entry$$1.getKey());
                // Key and value are written as a pair per entry, and the order of entries follows
                // the map's own iteration order.
                parcel.writeString(entry$$1.getValue());
            }
        }
        // FS$0.percentageTier
        parcel.writeFloat(symbolDataItem$$0.percentageTier);
        // FS$0.lastUpdateDisplay
        parcel.writeString(symbolDataItem$$0.lastUpdateDisplay);
        // FS$0.dailyChangeDirection
        parcel.writeString(symbolDataItem$$0.dailyChangeDirection == null ? null : symbolDataItem$$0.dailyChangeDirection.name());
        // FS$0.lastUpdateTime
        parcel.writeInt(symbolDataItem$$0.lastUpdateTime);
        // FS$0.percentageRate
        parcel.writeFloat(symbolDataItem$$0.percentageRate);
        // FS$1.code
        parcel.writeString(Symbol$$PackageHelper.accessSymbol$FG$code(symbolDataItem$$0));
        // FS$1.riskLevel
        parcel.writeString(Symbol$$PackageHelper.accessSymbol$FG$riskLevel(symbolDataItem$$0));
        // FS$1.historicalCode
        parcel.writeString(Symbol$$PackageHelper.accessSymbol$FG$historicalCode(symbolDataItem$$0));
        // FS$1.groupId
        parcel.writeString(Symbol$$PackageHelper.accessSymbol$FG$groupId(symbolDataItem$$0));
        // FS$1.description
        parcel.writeString(Symbol$$PackageHelper.accessSymbol$FG$description(symbolDataItem$$0));
        // FS$1.serialCode
        parcel.writeString(Symbol$$PackageHelper.accessSymbol$FG$serialCode(symbolDataItem$$0));
        // FS$1.searchDescription
        parcel.writeString(Symbol$$PackageHelper.accessSymbol$FG$searchDescription(symbolDataItem$$0));
        // FS$1.issuer
        parcel.writeString(Symbol$$PackageHelper.accessSymbol$FG$issuer(symbolDataItem$$0));
        // FS$1.cloudCode
        parcel.writeString(Symbol$$PackageHelper.accessSymbol$FG$cloudCode(symbolDataItem$$0));
        // FS$1.displayDesc
        parcel.writeString(Symbol$$PackageHelper.accessSymbol$FG$displayDesc(symbolDataItem$$0));
        // FS$1.fcmNewsAlarmCode
        parcel.writeString(Symbol$$PackageHelper.accessSymbol$FG$fcmNewsAlarmCode(symbolDataItem$$0));
        // FS$1.mobileCode
        parcel.writeString(Symbol$$PackageHelper.accessSymbol$FG$mobileCode(symbolDataItem$$0));
        // FS$1.displayCode
        parcel.writeString(Symbol$$PackageHelper.accessSymbol$FG$displayCode(symbolDataItem$$0));
        // FS$1.symbolLastPrice
        parcel.writeString(Symbol$$PackageHelper.accessSymbol$FG$symbolLastPrice(symbolDataItem$$0));
        // FS$1.symbolDailyDifferencePercentage
        parcel.writeString(Symbol$$PackageHelper.accessSymbol$FG$symbolDailyDifferencePercentage(symbolDataItem$$0));
        // FS$1.searchCode
        parcel.writeString(Symbol$$PackageHelper.accessSymbol$FG$searchCode(symbolDataItem$$0));
        // FS$1.searchDisplayCode
        parcel.writeString(Symbol$$PackageHelper.accessSymbol$FG$searchDisplayCode(symbolDataItem$$0));
        // FS$1.putOrCall
        parcel.writeString(Symbol$$PackageHelper.accessSymbol$FG$putOrCall(symbolDataItem$$0));
        // FS$1.underlyingSecurity
        parcel.writeString(Symbol$$PackageHelper.accessSymbol$FG$underlyingSecurity(symbolDataItem$$0));
        // FS$1.continuousCode
        parcel.writeString(Symbol$$PackageHelper.accessSymbol$FG$continuousCode(symbolDataItem$$0));
        // FS$1.priceAlarmCode
        parcel.writeString(Symbol$$PackageHelper.accessSymbol$FG$priceAlarmCode(symbolDataItem$$0));
        // FS$1.searchDisplayDescription
        parcel.writeString(Symbol$$PackageHelper.accessSymbol$FG$searchDisplayDescription(symbolDataItem$$0));
        // FS$1.digitCount
        if (Symbol$$PackageHelper.accessSymbol$FG$digitCount(symbolDataItem$$0) == null) {
            // The nullable Integer uses a flag: -1 alone means null, and 1 followed by the value
            // means present. read only tests whether the flag is negative, so the flag and value
            // must stay in this order.
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            // The getter is called a second time here, and the Integer is unboxed to be written as
            // a plain int.
            parcel.writeInt(Symbol$$PackageHelper.accessSymbol$FG$digitCount(symbolDataItem$$0));
        }
        // FS$1.searchMarketId
        parcel.writeString(Symbol$$PackageHelper.accessSymbol$FG$searchMarketId(symbolDataItem$$0));
        // FS$1.board
        parcel.writeString(Symbol$$PackageHelper.accessSymbol$FG$board(symbolDataItem$$0));
        // FS$1.newsAlarmCode
        parcel.writeString(Symbol$$PackageHelper.accessSymbol$FG$newsAlarmCode(symbolDataItem$$0));
    }

    @Override
    public com.mirovel.android.core.modulesportal.marketandmypage.model.SymbolDataItem getParcel() {
        // Returns the same instance that was wrapped or rebuilt, not a copy.
        return symbolDataItem$$0;
    }

    /**
     * Android looks this field up by name to rebuild the wrapper from a Parcel, so it must stay
     * public, static and named CREATOR.
     */
    public static final Parcelable.Creator<SymbolDataItem$$Parcelable> CREATOR = new Parcelable.Creator<SymbolDataItem$$Parcelable>() {
        @Override
        public SymbolDataItem$$Parcelable[] newArray(int size) {
            return new SymbolDataItem$$Parcelable[size];
        }

        @Override
        public SymbolDataItem$$Parcelable createFromParcel(Parcel parcel) {
            // A fresh identity collection here keeps identity numbers from this parcel separate
            // from any other read.
            return new SymbolDataItem$$Parcelable(read(parcel, new IdentityCollection()));
        }
    };

    public static com.mirovel.android.core.modulesportal.marketandmypage.model.SymbolDataItem read(Parcel parcel, IdentityCollection identityMap) {
        // The identity written by write comes first. A known identity is a back-reference and
        // reads no further fields.
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            // A reserved identity belongs to an object whose construction has not finished, so
            // returning it would give an incomplete instance, and the read is stopped with an
            // exception.
            if (identityMap.isReserved(identity)) throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            return (com.mirovel.android.core.modulesportal.marketandmypage.model.SymbolDataItem) identityMap.get(identity);
        }
        // A slot is reserved and the empty instance is stored in it at once, before any field is
        // read. A back-reference met during the field reads then finds an object under that key.
        int key = identityMap.reserve();
        // The protected no-argument constructor sets dataMap and both directions, but every one of
        // those fields is overwritten below from the parcel.
        com.mirovel.android.core.modulesportal.marketandmypage.model.SymbolDataItem symbolDataItem$$0 = new com.mirovel.android.core.modulesportal.marketandmypage.model.SymbolDataItem();
        identityMap.put(key, symbolDataItem$$0);
        // FS$0.dailyChange
        symbolDataItem$$0.dailyChange = parcel.readDouble();
        // FS$0.isDelayed
        symbolDataItem$$0.isDelayed = parcel.readInt() == 1;
        // FS$0.updateCount
        symbolDataItem$$0.updateCount = parcel.readInt();
        // FS$0.last
        symbolDataItem$$0.last = parcel.readDouble();
        // FS$0.dailyChangePercentageString
        symbolDataItem$$0.dailyChangePercentageString = parcel.readString();
        // FS$0.isUpdated
        symbolDataItem$$0.isUpdated = parcel.readInt() == 1;
        // FS$0.hasSignalData
        symbolDataItem$$0.hasSignalData = parcel.readInt() == 1;
        // FS$0.updateDirection
        String updateDirectionCanBeNull$$1 = parcel.readString();
        // The name is turned back into the constant with Enum.valueOf, which throws
        // IllegalArgumentException if no ValueDirection constant has that name. Renaming a
        // constant therefore breaks reading of parcels that used the old name.
        symbolDataItem$$0.updateDirection = updateDirectionCanBeNull$$1 == null ? null : (ValueDirection)Enum.valueOf(ValueDirection.class, updateDirectionCanBeNull$$1);
        // FS$0.priority
        symbolDataItem$$0.priority = parcel.readInt();
        // FS$0.dailyChangeString
        symbolDataItem$$0.dailyChangeString = parcel.readString();
        // FS$0.isUpdateStatusChanged
        symbolDataItem$$0.isUpdateStatusChanged = parcel.readInt() == 1;
        // FS$0.dataMap
        int size$$1 = parcel.readInt();
        java.util.Map<java.lang.String, java.lang.String> map$$1;
        // A negative size means write saw a null map, so null is restored rather than an empty
        // map.
        if (size$$1 < 0) {
            map$$1 = null;
        } else {
            // The HashMap's starting capacity is taken from the entry count so the entries fit as
            // they are added.
            map$$1 = new java.util.HashMap<java.lang.String, java.lang.String>(MapsUtil.initialHashMapCapacity(size$$1));
            for (int count$$1 = 0; count$$1 < size$$1; count$$1++) {
                java.lang.String key$$2 = (java.lang.String) parcel.readString();
                java.lang.String value$$1 = (java.lang.String) parcel.readString();
                // Pairs are read back in the order write produced them, and a repeated key would
                // keep the last value read.
                map$$1.put(key$$2, value$$1);
            }
        }
        symbolDataItem$$0.dataMap = map$$1;
        // FS$0.percentageTier
        symbolDataItem$$0.percentageTier = parcel.readFloat();
        // FS$0.lastUpdateDisplay
        symbolDataItem$$0.lastUpdateDisplay = parcel.readString();
        // FS$0.dailyChangeDirection
        String dailyChangeDirectionCanBeNull$$1 = parcel.readString();
        // Uses the same null-or-name decoding as updateDirection, and an unknown name throws here
        // in the same way.
        symbolDataItem$$0.dailyChangeDirection = dailyChangeDirectionCanBeNull$$1 == null ? null : (ValueDirection)Enum.valueOf(ValueDirection.class, dailyChangeDirectionCanBeNull$$1);
        // FS$0.lastUpdateTime
        symbolDataItem$$0.lastUpdateTime = parcel.readInt();
        // FS$0.percentageRate
        symbolDataItem$$0.percentageRate = parcel.readFloat();
        // FS$1.code
        Symbol$$PackageHelper.accessSymbol$FS$code(symbolDataItem$$0, parcel.readString());
        // FS$1.riskLevel
        Symbol$$PackageHelper.accessSymbol$FS$riskLevel(symbolDataItem$$0, parcel.readString());
        // FS$1.historicalCode
        Symbol$$PackageHelper.accessSymbol$FS$historicalCode(symbolDataItem$$0, parcel.readString());
        // FS$1.groupId
        Symbol$$PackageHelper.accessSymbol$FS$groupId(symbolDataItem$$0, parcel.readString());
        // FS$1.description
        Symbol$$PackageHelper.accessSymbol$FS$description(symbolDataItem$$0, parcel.readString());
        // FS$1.serialCode
        Symbol$$PackageHelper.accessSymbol$FS$serialCode(symbolDataItem$$0, parcel.readString());
        // FS$1.searchDescription
        Symbol$$PackageHelper.accessSymbol$FS$searchDescription(symbolDataItem$$0, parcel.readString());
        // FS$1.issuer
        Symbol$$PackageHelper.accessSymbol$FS$issuer(symbolDataItem$$0, parcel.readString());
        // FS$1.cloudCode
        Symbol$$PackageHelper.accessSymbol$FS$cloudCode(symbolDataItem$$0, parcel.readString());
        // FS$1.displayDesc
        Symbol$$PackageHelper.accessSymbol$FS$displayDesc(symbolDataItem$$0, parcel.readString());
        // FS$1.fcmNewsAlarmCode
        Symbol$$PackageHelper.accessSymbol$FS$fcmNewsAlarmCode(symbolDataItem$$0, parcel.readString());
        // FS$1.mobileCode
        Symbol$$PackageHelper.accessSymbol$FS$mobileCode(symbolDataItem$$0, parcel.readString());
        // FS$1.displayCode
        Symbol$$PackageHelper.accessSymbol$FS$displayCode(symbolDataItem$$0, parcel.readString());
        // FS$1.symbolLastPrice
        Symbol$$PackageHelper.accessSymbol$FS$symbolLastPrice(symbolDataItem$$0, parcel.readString());
        // FS$1.symbolDailyDifferencePercentage
        Symbol$$PackageHelper.accessSymbol$FS$symbolDailyDifferencePercentage(symbolDataItem$$0, parcel.readString());
        // FS$1.searchCode
        Symbol$$PackageHelper.accessSymbol$FS$searchCode(symbolDataItem$$0, parcel.readString());
        // FS$1.searchDisplayCode
        Symbol$$PackageHelper.accessSymbol$FS$searchDisplayCode(symbolDataItem$$0, parcel.readString());
        // FS$1.putOrCall
        Symbol$$PackageHelper.accessSymbol$FS$putOrCall(symbolDataItem$$0, parcel.readString());
        // FS$1.underlyingSecurity
        Symbol$$PackageHelper.accessSymbol$FS$underlyingSecurity(symbolDataItem$$0, parcel.readString());
        // FS$1.continuousCode
        Symbol$$PackageHelper.accessSymbol$FS$continuousCode(symbolDataItem$$0, parcel.readString());
        // FS$1.priceAlarmCode
        Symbol$$PackageHelper.accessSymbol$FS$priceAlarmCode(symbolDataItem$$0, parcel.readString());
        // FS$1.searchDisplayDescription
        Symbol$$PackageHelper.accessSymbol$FS$searchDisplayDescription(symbolDataItem$$0, parcel.readString());
        // FS$1.digitCount
        boolean digitCountisNull$$1 = parcel.readInt() < 0;
        // The flag is read first, and the value is read only when the flag is not negative. This
        // mirrors the -1, or 1 followed by the value, layout used by write.
        Symbol$$PackageHelper.accessSymbol$FS$digitCount(symbolDataItem$$0, digitCountisNull$$1 ? null : Integer.valueOf(parcel.readInt()));
        // FS$1.searchMarketId
        Symbol$$PackageHelper.accessSymbol$FS$searchMarketId(symbolDataItem$$0, parcel.readString());
        // FS$1.board
        Symbol$$PackageHelper.accessSymbol$FS$board(symbolDataItem$$0, parcel.readString());
        // FS$1.newsAlarmCode
        Symbol$$PackageHelper.accessSymbol$FS$newsAlarmCode(symbolDataItem$$0, parcel.readString());
        // Maps the identity taken from the stream to the finished object, so a later
        // back-reference carrying that number returns this instance.
        identityMap.put(identity, symbolDataItem$$0);
        return symbolDataItem$$0;
    }

}
