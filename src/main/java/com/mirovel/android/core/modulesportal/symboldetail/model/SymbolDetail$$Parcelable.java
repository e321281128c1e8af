/*
 * Writes a SymbolDetail into an Android Parcel and rebuilds it from one, acting as the Parceler
 * ParcelWrapper whose CREATOR the platform calls on restore. write and read walk the same fields
 * in the same fixed order. They hand nested objects to their own $$Parcelable helpers and reach
 * the fields inherited from Symbol through Symbol$$PackageHelper accessors. One IdentityCollection
 * is shared across a whole write or read pass and gives each instance an integer key. An object
 * met again is therefore written as its key alone and read back as the same instance. Lists and
 * the nullable digit count are preceded by a count or flag, with -1 meaning null.
 */
package com.mirovel.android.core.modulesportal.symboldetail.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.mirovel.android.core.configuration.model.ModulePermissionMap$$Parcelable;
import com.mirovel.android.core.configuration.model.Symbol$$PackageHelper;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class SymbolDetail$$Parcelable
    implements Parcelable, ParcelWrapper<SymbolDetail>
{

    /**
     * The wrapped instance; it is handed back unchanged by getParcel and serialized by
     * writeToParcel.
     */
    private SymbolDetail symbolDetail;
    /**
     * The platform calls this to restore the wrapper, and each restore starts a fresh
     * IdentityCollection so keys from other passes never mix.
     */
    public final static Parcelable.Creator<SymbolDetail$$Parcelable> CREATOR = new Creator<SymbolDetail$$Parcelable>() {


        public SymbolDetail$$Parcelable createFromParcel(Parcel parcel) {
            return new SymbolDetail$$Parcelable(SymbolDetail$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public SymbolDetail$$Parcelable[] newArray(int size) {
            return new SymbolDetail$$Parcelable[size] ;
        }

    }
    ;

    /**
     * Only stores the reference; nothing is copied or checked here, so a null detail fails later
     * inside write.
     */
    public SymbolDetail$$Parcelable(SymbolDetail wrapped) {
        symbolDetail = wrapped;
    }

    /**
     * Starts a new identity pass; nested helpers reached from write receive the same map and so
     * share its keys.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        write(symbolDetail, parcel, flags, new IdentityCollection());
    }

    /**
     * Any change to the field order here must be mirrored in read, because a Parcel has no field
     * names and read consumes values strictly by position.
     */
    public static void write(SymbolDetail detail, Parcel parcel, int flags, IdentityCollection identityMap) {
        // getKey gives -1 for an instance not yet in this pass; any other value means it was
        // already written, so only its key is emitted.
        int identity = identityMap.getKey(detail);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // The new key is written first so that read can register the instance before parsing
            // its fields.
            parcel.writeInt(identityMap.put(detail));
            SymbolDetailBasicData$$Parcelable.write(detail.symbolDetailBasicData, parcel, flags, identityMap);
            // A null list is written as -1 and an empty list as 0, which lets read restore the two
            // cases separately.
            if (detail.symbolNewsTypeList == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(detail.symbolNewsTypeList.size());
                for (SymbolNewsType symbolNewsType : detail.symbolNewsTypeList) {
                    SymbolNewsType$$Parcelable.write(symbolNewsType, parcel, flags, identityMap);
                }
            }
            parcel.writeString(detail.color);
            // Booleans travel as ints, 1 for true and 0 for false, and read treats only 1 as true.
            parcel.writeInt(detail.hasGraph ? 1 : 0);
            parcel.writeInt(detail.showColor ? 1 : 0);
            parcel.writeInt(detail.isRealTime ? 1 : 0);
            ModulePermissionMap$$Parcelable.write(detail.modulePermissionMap, parcel, flags, identityMap);
            SymbolDetailData$$Parcelable.write(detail.belowGraphData, parcel, flags, identityMap);
            parcel.writeInt(detail.hasNews ? 1 : 0);
            parcel.writeString(detail.licenseDesc);
            parcel.writeInt(detail.isGraphDelayed ? 1 : 0);
            parcel.writeInt(detail.hasAnalysis ? 1 : 0);
            parcel.writeString(detail.percentageDailyDifferenceLabel);
            if (detail.symbolDetailDataList == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(detail.symbolDetailDataList.size());
                for (SymbolDetailData symbolDetailData : detail.symbolDetailDataList) {
                    SymbolDetailData$$Parcelable.write(symbolDetailData, parcel, flags, identityMap);
                }
            }
            // These strings belong to the Symbol superclass and are reached through package-level
            // accessors; the order of the accessors is part of the format.
            parcel.writeString(Symbol$$PackageHelper.accessSymbol$FG$code(detail));
            parcel.writeString(Symbol$$PackageHelper.accessSymbol$FG$riskLevel(detail));
            parcel.writeString(Symbol$$PackageHelper.accessSymbol$FG$historicalCode(detail));
            parcel.writeString(Symbol$$PackageHelper.accessSymbol$FG$groupId(detail));
            parcel.writeString(Symbol$$PackageHelper.accessSymbol$FG$description(detail));
            parcel.writeString(Symbol$$PackageHelper.accessSymbol$FG$serialCode(detail));
            parcel.writeString(Symbol$$PackageHelper.accessSymbol$FG$searchDescription(detail));
            parcel.writeString(Symbol$$PackageHelper.accessSymbol$FG$issuer(detail));
            parcel.writeString(Symbol$$PackageHelper.accessSymbol$FG$cloudCode(detail));
            parcel.writeString(Symbol$$PackageHelper.accessSymbol$FG$displayDesc(detail));
            parcel.writeString(Symbol$$PackageHelper.accessSymbol$FG$fcmNewsAlarmCode(detail));
            parcel.writeString(Symbol$$PackageHelper.accessSymbol$FG$mobileCode(detail));
            parcel.writeString(Symbol$$PackageHelper.accessSymbol$FG$displayCode(detail));
            parcel.writeString(Symbol$$PackageHelper.accessSymbol$FG$symbolLastPrice(detail));
            parcel.writeString(Symbol$$PackageHelper.accessSymbol$FG$symbolDailyDifferencePercentage(detail));
            parcel.writeString(Symbol$$PackageHelper.accessSymbol$FG$searchCode(detail));
            parcel.writeString(Symbol$$PackageHelper.accessSymbol$FG$searchDisplayCode(detail));
            parcel.writeString(Symbol$$PackageHelper.accessSymbol$FG$putOrCall(detail));
            parcel.writeString(Symbol$$PackageHelper.accessSymbol$FG$underlyingSecurity(detail));
            parcel.writeString(Symbol$$PackageHelper.accessSymbol$FG$continuousCode(detail));
            parcel.writeString(Symbol$$PackageHelper.accessSymbol$FG$priceAlarmCode(detail));
            parcel.writeString(Symbol$$PackageHelper.accessSymbol$FG$searchDisplayDescription(detail));
            // The nullable Integer is written as a flag followed by the value, so 7 becomes 1, 7
            // and null becomes the single int -1.
            if (Symbol$$PackageHelper.accessSymbol$FG$digitCount(detail)  == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(Symbol$$PackageHelper.accessSymbol$FG$digitCount(detail) );
            }
            parcel.writeString(Symbol$$PackageHelper.accessSymbol$FG$searchMarketId(detail));
            parcel.writeString(Symbol$$PackageHelper.accessSymbol$FG$board(detail));
            parcel.writeString(Symbol$$PackageHelper.accessSymbol$FG$newsAlarmCode(detail));
        }
    }

    public SymbolDetail getParcel() {
        return symbolDetail;
    }

    public int describeContents() {
        return  0;
    }

    /**
     * Reads the same sequence write produced, sharing identityMap with every nested read in this
     * pass so repeated keys resolve to instances already built.
     */
    public static SymbolDetail read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        // A known key means the instance was already read earlier in this pass, so no fields
        // follow it in the parcel.
        if (identityMap.containsKey(identity)) {
            // A key that is still only reserved points at an object whose construction has not
            // finished, and deserialization stops with an exception.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((SymbolDetail) identityMap.get(identity));
        } else {
            // The instance is registered under a reserved key before its fields are read. A nested
            // object that refers back to this detail then gets this same instance instead of
            // starting another read.
            int key = identityMap.reserve();
            SymbolDetail detail = new SymbolDetail();
            identityMap.put(key, detail);
            detail.symbolDetailBasicData = SymbolDetailBasicData$$Parcelable.read(parcel, identityMap);
            // Mirrors write: a negative count restores null, and a count of 0 gives an empty list.
            int newsTypeCount = parcel.readInt();
            ArrayList<SymbolNewsType> newsTypeList;
            if (newsTypeCount < 0) {
                newsTypeList = null;
            } else {
                // The list is presized to the count, and exactly that many SymbolNewsType entries
                // are consumed from the parcel.
                newsTypeList = new ArrayList<SymbolNewsType>(newsTypeCount);
                for (int i = 0; i<newsTypeCount; i++) {
                    SymbolNewsType newsType = SymbolNewsType$$Parcelable.read(parcel, identityMap);

                    newsTypeList.add(newsType);
                }
            }
            detail.symbolNewsTypeList = newsTypeList;
            detail.color = parcel.readString();
            // Any value other than 1 reads as false.
            detail.hasGraph = parcel.readInt() == 1;
            detail.showColor = parcel.readInt() == 1;
            detail.isRealTime = parcel.readInt() == 1;
            detail.modulePermissionMap = ModulePermissionMap$$Parcelable.read(parcel, identityMap);
            detail.belowGraphData = SymbolDetailData$$Parcelable.read(parcel, identityMap);
            detail.hasNews = parcel.readInt() == 1;
            detail.licenseDesc = parcel.readString();
            detail.isGraphDelayed = parcel.readInt() == 1;
            detail.hasAnalysis = parcel.readInt() == 1;
            detail.percentageDailyDifferenceLabel = parcel.readString();
            // The detail data rows follow the same count-prefixed layout as the news types above.
            int dataCount = parcel.readInt();
            ArrayList<SymbolDetailData> dataList;
            if (dataCount < 0) {
                dataList = null;
            } else {
                dataList = new ArrayList<SymbolDetailData>(dataCount);
                for (int i = 0; i<dataCount; i++) {
                    SymbolDetailData data = SymbolDetailData$$Parcelable.read(parcel, identityMap);

                    dataList.add(data);
                }
            }
            detail.symbolDetailDataList = dataList;
            // The Symbol fields are restored in exactly the order write emitted them, through the
            // matching setter accessors.
            Symbol$$PackageHelper.accessSymbol$FS$code(detail, parcel.readString());
            Symbol$$PackageHelper.accessSymbol$FS$riskLevel(detail, parcel.readString());
            Symbol$$PackageHelper.accessSymbol$FS$historicalCode(detail, parcel.readString());
            Symbol$$PackageHelper.accessSymbol$FS$groupId(detail, parcel.readString());
            Symbol$$PackageHelper.accessSymbol$FS$description(detail, parcel.readString());
            Symbol$$PackageHelper.accessSymbol$FS$serialCode(detail, parcel.readString());
            Symbol$$PackageHelper.accessSymbol$FS$searchDescription(detail, parcel.readString());
            Symbol$$PackageHelper.accessSymbol$FS$issuer(detail, parcel.readString());
            Symbol$$PackageHelper.accessSymbol$FS$cloudCode(detail, parcel.readString());
            Symbol$$PackageHelper.accessSymbol$FS$displayDesc(detail, parcel.readString());
            Symbol$$PackageHelper.accessSymbol$FS$fcmNewsAlarmCode(detail, parcel.readString());
            Symbol$$PackageHelper.accessSymbol$FS$mobileCode(detail, parcel.readString());
            Symbol$$PackageHelper.accessSymbol$FS$displayCode(detail, parcel.readString());
            Symbol$$PackageHelper.accessSymbol$FS$symbolLastPrice(detail, parcel.readString());
            Symbol$$PackageHelper.accessSymbol$FS$symbolDailyDifferencePercentage(detail, parcel.readString());
            Symbol$$PackageHelper.accessSymbol$FS$searchCode(detail, parcel.readString());
            Symbol$$PackageHelper.accessSymbol$FS$searchDisplayCode(detail, parcel.readString());
            Symbol$$PackageHelper.accessSymbol$FS$putOrCall(detail, parcel.readString());
            Symbol$$PackageHelper.accessSymbol$FS$underlyingSecurity(detail, parcel.readString());
            Symbol$$PackageHelper.accessSymbol$FS$continuousCode(detail, parcel.readString());
            Symbol$$PackageHelper.accessSymbol$FS$priceAlarmCode(detail, parcel.readString());
            Symbol$$PackageHelper.accessSymbol$FS$searchDisplayDescription(detail, parcel.readString());
            // The first readInt is the flag. When it is not negative, a second readInt supplies
            // the value, so the parcel sequence 1, 7 restores 7 and -1 restores null.
            Symbol$$PackageHelper.accessSymbol$FS$digitCount(detail,  parcel.readInt() < 0 ? null : Integer.valueOf(parcel.readInt()));
            Symbol$$PackageHelper.accessSymbol$FS$searchMarketId(detail, parcel.readString());
            Symbol$$PackageHelper.accessSymbol$FS$board(detail, parcel.readString());
            Symbol$$PackageHelper.accessSymbol$FS$newsAlarmCode(detail, parcel.readString());
            // Stores the finished instance under the key read from the parcel, so later
            // occurrences of that key in this pass return it.
            identityMap.put(identity, detail);
            return detail;
        }
    }

}
