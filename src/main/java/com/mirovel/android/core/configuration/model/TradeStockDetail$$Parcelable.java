/*
 * Wraps a TradeStockDetail so it can be written to and read from an Android Parcel. writeToParcel
 * and the CREATOR each start a fresh IdentityCollection and hand it to the static write or read.
 * Those methods then thread the collection through the nested SymbolDepthLevel, TradePrice,
 * ModulePermission and PriceSteps wrappers, so an object reached twice in one graph is stored once
 * and is read back as the same instance. read must consume values in exactly the order write
 * produces them, because a Parcel carries no field names.
 */
package com.mirovel.android.core.configuration.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class TradeStockDetail$$Parcelable implements Parcelable, ParcelWrapper<com.mirovel.android.core.configuration.model.TradeStockDetail> {

    /**
     * The wrapped instance, set by the constructor and returned unchanged by getParcel.
     */
    private com.mirovel.android.core.configuration.model.TradeStockDetail tradeStockDetail$$0;

    public TradeStockDetail$$Parcelable(com.mirovel.android.core.configuration.model.TradeStockDetail tradeStockDetail$$2) {
        tradeStockDetail$$0 = tradeStockDetail$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        // A new IdentityCollection per top-level write means identity keys only repeat within this
        // one object graph.
        write(tradeStockDetail$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * Writes an identity key first, then every field unless this instance has already been written
     * earlier in the same graph. Nested objects go through their own wrappers' write with the same
     * identityMap and flags, so shared references stay shared.
     */
    public static void write(com.mirovel.android.core.configuration.model.TradeStockDetail tradeStockDetail$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
        int identity$$0 = identityMap$$0.getKey(tradeStockDetail$$1);
        // A known instance is written as its key alone, with no fields; read resolves such a key
        // to the object it already built.
        if (identity$$0 != -1) {
            parcel$$1.writeInt(identity$$0);
        } else {
            // put registers the instance and returns its new key, which is written ahead of the
            // fields so read can tell a first occurrence from a repeat.
            parcel$$1.writeInt(identityMap$$0.put(tradeStockDetail$$1));
            // From here the order is a contract with read: adding, removing or moving one write
            // without the matching read shifts every later value.
            parcel$$1.writeDouble(tradeStockDetail$$1.buyPrice);
            parcel$$1.writeDouble(tradeStockDetail$$1.floorPrice);
            parcel$$1.writeDouble(tradeStockDetail$$1.ceilPrice);
            parcel$$1.writeString(tradeStockDetail$$1.stockBistMarketCode);
            // Booleans travel as an int, 1 or 0; read treats only 1 as true.
            parcel$$1.writeInt(tradeStockDetail$$1.isPermitted ? 1 : 0);
            // -1 marks a null list, while a real list writes its size, possibly 0, followed by
            // that many entries. For example, three levels give 3 and then three SymbolDepthLevel
            // records.
            if (tradeStockDetail$$1.symbolDepthLevelList == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(tradeStockDetail$$1.symbolDepthLevelList.size());
                for (com.mirovel.android.core.modulesportal.symboldepth.model.SymbolDepthLevel symboldepthlevel$$1 : tradeStockDetail$$1.symbolDepthLevelList) {
                    com.mirovel.android.core.modulesportal.symboldepth.model.SymbolDepthLevel$$Parcelable.write(symboldepthlevel$$1, parcel$$1, flags$$0, identityMap$$0);
                }
            }
            parcel$$1.writeInt(tradeStockDetail$$1.hasDepth ? 1 : 0);
            parcel$$1.writeInt(tradeStockDetail$$1.isInBist30 ? 1 : 0);
            parcel$$1.writeDouble(tradeStockDetail$$1.sellPrice);
            parcel$$1.writeDouble(tradeStockDetail$$1.dailyDifference);
            parcel$$1.writeString(tradeStockDetail$$1.stockMirovelMarketCode);
            // If buyTradePrice and lastTradePrice are the same object, the second call writes only
            // the key that the first one assigned.
            com.mirovel.android.core.modulestrade.model.TradePrice$$Parcelable.write(tradeStockDetail$$1.buyTradePrice, parcel$$1, flags$$0, identityMap$$0);
            com.mirovel.android.core.modulestrade.model.TradePrice$$Parcelable.write(tradeStockDetail$$1.lastTradePrice, parcel$$1, flags$$0, identityMap$$0);
            parcel$$1.writeString(tradeStockDetail$$1.lastUpdate);
            parcel$$1.writeString(tradeStockDetail$$1.warning);
            com.mirovel.android.core.configuration.model.ModulePermission$$Parcelable.write(tradeStockDetail$$1.depthPermission, parcel$$1, flags$$0, identityMap$$0);
            parcel$$1.writeString(tradeStockDetail$$1.stockGroupType);
            parcel$$1.writeInt(tradeStockDetail$$1.depthSize);
            parcel$$1.writeDouble(tradeStockDetail$$1.dailyDifferencePercentage);
            com.mirovel.android.core.modulestrade.model.TradePrice$$Parcelable.write(tradeStockDetail$$1.sellTradePrice, parcel$$1, flags$$0, identityMap$$0);
            com.mirovel.android.core.modulestrade.model.PriceSteps$$Parcelable.write(tradeStockDetail$$1.priceSteps, parcel$$1, flags$$0, identityMap$$0);
            // The enum is stored by constant name, or null, so renaming a ValueDirection constant
            // changes what is written and what can be read back.
            parcel$$1.writeString(tradeStockDetail$$1.dailyChangeDirection == null ? null : tradeStockDetail$$1.dailyChangeDirection.name());

            parcel$$1.writeDouble(tradeStockDetail$$1.lastPrice);
            // writeParcelable also records the object's class, which is why read passes a class
            // loader to readParcelable.
            parcel$$1.writeParcelable(tradeStockDetail$$1.expireDate, flags$$0);
            parcel$$1.writeString(tradeStockDetail$$1.type);
            parcel$$1.writeInt(tradeStockDetail$$1.isGrossSettl ? 1 : 0);
            parcel$$1.writeString(tradeStockDetail$$1.putCall);
            // A nullable number is sent as a marker, -1 for null or 1 for present, followed by the
            // value only when it is present.
            if (tradeStockDetail$$1.strikePrice == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(1);
                parcel$$1.writeDouble(tradeStockDetail$$1.strikePrice);
            }
            parcel$$1.writeString(tradeStockDetail$$1.code);
            parcel$$1.writeString(tradeStockDetail$$1.riskLevel);
            parcel$$1.writeString(tradeStockDetail$$1.historicalCode);
            parcel$$1.writeString(tradeStockDetail$$1.groupId);
            parcel$$1.writeString(tradeStockDetail$$1.description);
            parcel$$1.writeString(tradeStockDetail$$1.serialCode);
            parcel$$1.writeString(tradeStockDetail$$1.searchDescription);
            parcel$$1.writeString(tradeStockDetail$$1.issuer);
            parcel$$1.writeString(tradeStockDetail$$1.cloudCode);
            parcel$$1.writeString(tradeStockDetail$$1.displayDesc);
            parcel$$1.writeString(tradeStockDetail$$1.fcmNewsAlarmCode);
            parcel$$1.writeString(tradeStockDetail$$1.mobileCode);
            parcel$$1.writeString(tradeStockDetail$$1.displayCode);
            parcel$$1.writeString(tradeStockDetail$$1.symbolLastPrice);
            parcel$$1.writeString(tradeStockDetail$$1.symbolDailyDifferencePercentage);
            parcel$$1.writeString(tradeStockDetail$$1.searchCode);
            parcel$$1.writeString(tradeStockDetail$$1.searchDisplayCode);
            parcel$$1.writeString(tradeStockDetail$$1.putOrCall);
            parcel$$1.writeString(tradeStockDetail$$1.underlyingSecurity);
            parcel$$1.writeString(tradeStockDetail$$1.continuousCode);
            parcel$$1.writeString(tradeStockDetail$$1.priceAlarmCode);
            parcel$$1.writeString(tradeStockDetail$$1.searchDisplayDescription);
            // Same marker scheme as strikePrice: -1 alone for null, otherwise 1 and then the int.
            if (tradeStockDetail$$1.digitCount == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(1);
                parcel$$1.writeInt(tradeStockDetail$$1.digitCount);
            }
            parcel$$1.writeString(tradeStockDetail$$1.searchMarketId);
            parcel$$1.writeString(tradeStockDetail$$1.board);
            parcel$$1.writeString(tradeStockDetail$$1.newsAlarmCode);
        }
    }

    @Override
    public com.mirovel.android.core.configuration.model.TradeStockDetail getParcel() {
        return tradeStockDetail$$0;
    }

    /**
     * Rebuilds a TradeStockDetail by reading the identity key and then each field in write's
     * order. A key already in identityMap returns the existing instance without consuming any
     * field data.
     */
    public static com.mirovel.android.core.configuration.model.TradeStockDetail read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$2.readInt();
        if (identityMap$$1.containsKey(identity$$1)) {
            // A key that is still only reserved belongs to an object whose construction has not
            // finished, so returning it would hand out a half-built instance; the read stops with
            // ParcelerRuntimeException instead.
            if (identityMap$$1.isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.mirovel.android.core.configuration.model.TradeStockDetail) identityMap$$1.get(identity$$1);
        }
        // The empty instance is reserved and registered before its fields are read, so nested
        // reads that point back to it get this same object.
        int key$$0 = identityMap$$1.reserve();
        com.mirovel.android.core.configuration.model.TradeStockDetail tradeStockDetail$$3 = new com.mirovel.android.core.configuration.model.TradeStockDetail();
        identityMap$$1.put(key$$0, tradeStockDetail$$3);
        tradeStockDetail$$3.buyPrice = parcel$$2.readDouble();
        tradeStockDetail$$3.floorPrice = parcel$$2.readDouble();
        tradeStockDetail$$3.ceilPrice = parcel$$2.readDouble();
        tradeStockDetail$$3.stockBistMarketCode = parcel$$2.readString();
        // Any value other than 1 reads as false.
        tradeStockDetail$$3.isPermitted = parcel$$2.readInt() == 1;
        int int$$1 = parcel$$2.readInt();
        ArrayList<com.mirovel.android.core.modulesportal.symboldepth.model.SymbolDepthLevel> arraylist$$0;
        // A negative count restores null, and 0 gives an empty ArrayList. A non-null list always
        // comes back as an ArrayList, whatever List type was written.
        if (int$$1 < 0) {
            arraylist$$0 = null;
        } else {
            arraylist$$0 = new ArrayList<com.mirovel.android.core.modulesportal.symboldepth.model.SymbolDepthLevel>(int$$1);
            for (int i$$0 = 0; i$$0 < int$$1; i$$0++) {
                arraylist$$0.add(com.mirovel.android.core.modulesportal.symboldepth.model.SymbolDepthLevel$$Parcelable.read(parcel$$2, identityMap$$1));
            }
        }
        tradeStockDetail$$3.symbolDepthLevelList = arraylist$$0;
        tradeStockDetail$$3.hasDepth = parcel$$2.readInt() == 1;
        tradeStockDetail$$3.isInBist30 = parcel$$2.readInt() == 1;
        tradeStockDetail$$3.sellPrice = parcel$$2.readDouble();
        tradeStockDetail$$3.dailyDifference = parcel$$2.readDouble();
        tradeStockDetail$$3.stockMirovelMarketCode = parcel$$2.readString();
        tradeStockDetail$$3.buyTradePrice = com.mirovel.android.core.modulestrade.model.TradePrice$$Parcelable.read(parcel$$2, identityMap$$1);
        tradeStockDetail$$3.lastTradePrice = com.mirovel.android.core.modulestrade.model.TradePrice$$Parcelable.read(parcel$$2, identityMap$$1);
        tradeStockDetail$$3.lastUpdate = parcel$$2.readString();
        tradeStockDetail$$3.warning = parcel$$2.readString();
        tradeStockDetail$$3.depthPermission = com.mirovel.android.core.configuration.model.ModulePermission$$Parcelable.read(parcel$$2, identityMap$$1);
        tradeStockDetail$$3.stockGroupType = parcel$$2.readString();
        tradeStockDetail$$3.depthSize = parcel$$2.readInt();
        tradeStockDetail$$3.dailyDifferencePercentage = parcel$$2.readDouble();
        tradeStockDetail$$3.sellTradePrice = com.mirovel.android.core.modulestrade.model.TradePrice$$Parcelable.read(parcel$$2, identityMap$$1);
        tradeStockDetail$$3.priceSteps = com.mirovel.android.core.modulestrade.model.PriceSteps$$Parcelable.read(parcel$$2, identityMap$$1);
        String enumName$$0 = parcel$$2.readString();
        // Enum.valueOf throws IllegalArgumentException if the stored name is not a current
        // ValueDirection constant.
        tradeStockDetail$$3.dailyChangeDirection = enumName$$0 == null ? null : Enum.valueOf(com.mirovel.android.core.base.ValueDirection.class, enumName$$0);

        tradeStockDetail$$3.lastPrice = parcel$$2.readDouble();
        // Passing this class's loader lets readParcelable find the FDate class recorded by
        // writeParcelable.
        tradeStockDetail$$3.expireDate = (com.mirovel.android.core.utilities.date.FDate) parcel$$2.readParcelable(TradeStockDetail$$Parcelable.class.getClassLoader());
        tradeStockDetail$$3.type = parcel$$2.readString();
        tradeStockDetail$$3.isGrossSettl = parcel$$2.readInt() == 1;
        tradeStockDetail$$3.putCall = parcel$$2.readString();
        // The marker int is read first, and the double is read only when the marker is
        // non-negative, which matches the two write branches.
        tradeStockDetail$$3.strikePrice = parcel$$2.readInt() < 0 ? null : parcel$$2.readDouble();
        tradeStockDetail$$3.code = parcel$$2.readString();
        tradeStockDetail$$3.riskLevel = parcel$$2.readString();
        tradeStockDetail$$3.historicalCode = parcel$$2.readString();
        tradeStockDetail$$3.groupId = parcel$$2.readString();
        tradeStockDetail$$3.description = parcel$$2.readString();
        tradeStockDetail$$3.serialCode = parcel$$2.readString();
        tradeStockDetail$$3.searchDescription = parcel$$2.readString();
        tradeStockDetail$$3.issuer = parcel$$2.readString();
        tradeStockDetail$$3.cloudCode = parcel$$2.readString();
        tradeStockDetail$$3.displayDesc = parcel$$2.readString();
        tradeStockDetail$$3.fcmNewsAlarmCode = parcel$$2.readString();
        tradeStockDetail$$3.mobileCode = parcel$$2.readString();
        tradeStockDetail$$3.displayCode = parcel$$2.readString();
        tradeStockDetail$$3.symbolLastPrice = parcel$$2.readString();
        tradeStockDetail$$3.symbolDailyDifferencePercentage = parcel$$2.readString();
        tradeStockDetail$$3.searchCode = parcel$$2.readString();
        tradeStockDetail$$3.searchDisplayCode = parcel$$2.readString();
        tradeStockDetail$$3.putOrCall = parcel$$2.readString();
        tradeStockDetail$$3.underlyingSecurity = parcel$$2.readString();
        tradeStockDetail$$3.continuousCode = parcel$$2.readString();
        tradeStockDetail$$3.priceAlarmCode = parcel$$2.readString();
        tradeStockDetail$$3.searchDisplayDescription = parcel$$2.readString();
        // Same marker-then-value read as strikePrice; a -1 marker consumes no further int.
        tradeStockDetail$$3.digitCount = parcel$$2.readInt() < 0 ? null : parcel$$2.readInt();
        tradeStockDetail$$3.searchMarketId = parcel$$2.readString();
        tradeStockDetail$$3.board = parcel$$2.readString();
        tradeStockDetail$$3.newsAlarmCode = parcel$$2.readString();
        // Stores the finished object under the key read from the parcel, so later occurrences of
        // that key in the graph resolve to it.
        identityMap$$1.put(identity$$1, tradeStockDetail$$3);
        return tradeStockDetail$$3;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds no file descriptors.
        return 0;
    }

    public static final Parcelable.Creator<TradeStockDetail$$Parcelable> CREATOR = new Parcelable.Creator<TradeStockDetail$$Parcelable>() {
        @Override
        public TradeStockDetail$$Parcelable createFromParcel(Parcel parcel$$3) {
            // Each top-level read starts with a new IdentityCollection, because keys are only
            // meaningful within the parcel that wrote them.
            return new TradeStockDetail$$Parcelable(read(parcel$$3, new IdentityCollection()));
        }

        @Override
        public TradeStockDetail$$Parcelable[] newArray(int size) {
            // The array comes back filled with nulls, as Parcelable.Creator expects.
            return new TradeStockDetail$$Parcelable[size];
        }
    };
}
