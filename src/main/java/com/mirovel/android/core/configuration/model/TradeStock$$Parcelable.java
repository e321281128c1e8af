/*
 * Wraps a TradeStock so it can travel in an Android Parcel, using Parceler's identity tracking.
 * writeToParcel and the CREATOR each start a fresh IdentityCollection and hand off to the static
 * write and read. Those two methods must stay in step. The first int is an identity key, and a
 * repeated instance is written as that key alone. Otherwise every field follows in a fixed order,
 * and nullable boxed numbers get a presence flag first.
 */
package com.mirovel.android.core.configuration.model;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class TradeStock$$Parcelable
        implements Parcelable, ParcelWrapper<com.mirovel.android.core.configuration.model.TradeStock> {

    private com.mirovel.android.core.configuration.model.TradeStock tradeStock;

    public TradeStock$$Parcelable(com.mirovel.android.core.configuration.model.TradeStock tradeStock) {
        this.tradeStock = tradeStock;
    }

    public com.mirovel.android.core.configuration.model.TradeStock getParcel() {
        return this.tradeStock;
    }

    /**
     * A new IdentityCollection per top-level write means identity keys are only shared within this
     * one parcel operation.
     */
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        write(tradeStock, parcel, flags, new org.parceler.IdentityCollection());
    }

    public static void write(com.mirovel.android.core.configuration.model.TradeStock tradeStock, android.os.Parcel parcel, int flags,
                             org.parceler.IdentityCollection identityCollection) {
        // getKey returns -1 when this instance has not yet been written in the current collection.
        int identity = identityCollection.getKey(tradeStock);
        if(identity != -1) {
            // An instance already written is emitted as its key alone, so read returns the same
            // object instead of a copy.
            parcel.writeInt(identity);
        } else {
            // The instance is registered before its fields are written, so any later reference to
            // it during this write becomes a back-reference.
            int newIdentity = identityCollection.put(tradeStock);
            parcel.writeInt(newIdentity);
            // The order of these writes is the wire format, and read consumes fields in exactly
            // this sequence. A field added, removed or moved here must change at the same position
            // in read, or every later field will be misread.
            parcel.writeParcelable(tradeStock.expireDate, flags);
            parcel.writeString(tradeStock.type);
            // The boolean is stored as an int, 1 for true and 0 for false.
            parcel.writeInt(tradeStock.isGrossSettl?1:0);
            parcel.writeString(tradeStock.putCall);
            // Nullable Double gets a flag first. For example, 12.5 writes 1 then 12.5, while null
            // writes only -1 and no double follows.
            if(tradeStock.strikePrice == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeDouble(tradeStock.strikePrice.doubleValue());
            }
            parcel.writeString(tradeStock.code);
            parcel.writeString(tradeStock.riskLevel);
            parcel.writeString(tradeStock.historicalCode);
            parcel.writeString(tradeStock.groupId);
            parcel.writeString(tradeStock.description);
            parcel.writeString(tradeStock.serialCode);
            parcel.writeString(tradeStock.searchDescription);
            parcel.writeString(tradeStock.issuer);
            parcel.writeString(tradeStock.cloudCode);
            parcel.writeString(tradeStock.displayDesc);
            parcel.writeString(tradeStock.fcmNewsAlarmCode);
            parcel.writeString(tradeStock.mobileCode);
            parcel.writeString(tradeStock.displayCode);
            parcel.writeString(tradeStock.symbolLastPrice);
            parcel.writeString(tradeStock.symbolDailyDifferencePercentage);
            parcel.writeString(tradeStock.searchCode);
            parcel.writeString(tradeStock.searchDisplayCode);
            parcel.writeString(tradeStock.putOrCall);
            parcel.writeString(tradeStock.underlyingSecurity);
            parcel.writeString(tradeStock.continuousCode);
            parcel.writeString(tradeStock.priceAlarmCode);
            parcel.writeString(tradeStock.searchDisplayDescription);
            // Same flag scheme as strikePrice. For example, digitCount 4 writes 1 then 4, and null
            // writes only -1.
            if(tradeStock.digitCount == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(tradeStock.digitCount.intValue());
            }
            parcel.writeString(tradeStock.searchMarketId);
            parcel.writeString(tradeStock.board);
            parcel.writeString(tradeStock.newsAlarmCode);
        }
    }

    public int describeContents() {
        // Zero tells Android the parcel holds no file descriptors or other special objects.
        return 0;
    }

    public static com.mirovel.android.core.configuration.model.TradeStock read(android.os.Parcel parcel,
                                                                              org.parceler.IdentityCollection identityCollection) {
        int identity = parcel.readInt();
        // A known key means this instance was already read from the same parcel, so the shared
        // object is returned.
        if(identityCollection.containsKey(identity)) {
            // A key that is reserved but not yet filled means the object refers back to itself
            // while still being built, and reading cannot go on.
            if(identityCollection.isReserved(identity)) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (com.mirovel.android.core.configuration.model.TradeStock) identityCollection.get(identity);
            }
        } else {
            // A slot is reserved while the fields are filled, so a nested read of the same
            // instance hits the reserved check above.
            int reservedIdentity = identityCollection.reserve();
            com.mirovel.android.core.configuration.model.TradeStock tradeStock = new com.mirovel.android.core.configuration.model.TradeStock();
            identityCollection.put(reservedIdentity, tradeStock);
            // This class's class loader is used to find the Parcelable creator of the FDate that
            // was written.
            tradeStock.expireDate = (com.mirovel.android.core.utilities.date.FDate) parcel.readParcelable(TradeStock$$Parcelable.class.getClassLoader());
            tradeStock.type = parcel.readString();
            // Any value other than 1 reads as false, which matches the 1/0 written by write.
            tradeStock.isGrossSettl = parcel.readInt() == 1;
            tradeStock.putCall = parcel.readString();
            int strikePriceFlag = parcel.readInt();
            // A negative flag means null was written, so no double is read. Reading one would
            // shift every field after it.
            tradeStock.strikePrice = strikePriceFlag < 0?null:Double.valueOf(parcel.readDouble());
            tradeStock.code = parcel.readString();
            tradeStock.riskLevel = parcel.readString();
            tradeStock.historicalCode = parcel.readString();
            tradeStock.groupId = parcel.readString();
            tradeStock.description = parcel.readString();
            tradeStock.serialCode = parcel.readString();
            tradeStock.searchDescription = parcel.readString();
            tradeStock.issuer = parcel.readString();
            tradeStock.cloudCode = parcel.readString();
            tradeStock.displayDesc = parcel.readString();
            tradeStock.fcmNewsAlarmCode = parcel.readString();
            tradeStock.mobileCode = parcel.readString();
            tradeStock.displayCode = parcel.readString();
            tradeStock.symbolLastPrice = parcel.readString();
            tradeStock.symbolDailyDifferencePercentage = parcel.readString();
            tradeStock.searchCode = parcel.readString();
            tradeStock.searchDisplayCode = parcel.readString();
            tradeStock.putOrCall = parcel.readString();
            tradeStock.underlyingSecurity = parcel.readString();
            tradeStock.continuousCode = parcel.readString();
            tradeStock.priceAlarmCode = parcel.readString();
            tradeStock.searchDisplayDescription = parcel.readString();
            int digitCountFlag = parcel.readInt();
            tradeStock.digitCount = digitCountFlag < 0?null:Integer.valueOf(parcel.readInt());
            tradeStock.searchMarketId = parcel.readString();
            tradeStock.board = parcel.readString();
            tradeStock.newsAlarmCode = parcel.readString();
            // The object is stored under the key from the stream, so later back-references in the
            // same parcel resolve to it.
            identityCollection.put(identity, tradeStock);
            return tradeStock;
        }
    }

    public static final android.os.Parcelable.Creator<TradeStock$$Parcelable> CREATOR = new android.os.Parcelable.Creator<TradeStock$$Parcelable>() {

        public TradeStock$$Parcelable createFromParcel(android.os.Parcel parcel) {
            // Each unparcel gets its own IdentityCollection, matching the fresh one made in
            // writeToParcel.
            return new TradeStock$$Parcelable(read(parcel, new org.parceler.IdentityCollection()));
        }

        public TradeStock$$Parcelable[] newArray(int size) {
            return new TradeStock$$Parcelable[size];
        }
    };
}
