/*
 * Wraps a Symbol so it can travel in an Android Parcel. write emits an identity key and then every
 * field in a fixed order, and read consumes them in exactly that order. A shared
 * IdentityCollection, created fresh for each top-level write or read, lets a Symbol seen before in
 * the same pass be written as its key alone and resolved back to the same object when read. The
 * field order in write and read must stay identical, or every later field is read into the wrong
 * slot.
 */
package com.mirovel.android.core.configuration.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Symbol$$Parcelable implements Parcelable, ParcelWrapper<Symbol> {

    /**
     * The wrapped instance; getParcel returns it unchanged.
     */
    private Symbol symbol;

    public Symbol$$Parcelable(Symbol symbol) {
        this.symbol = symbol;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A new IdentityCollection per top-level write, so identity keys only deduplicate within
        // this one parcel pass.
        write(symbol, parcel, flags, new IdentityCollection());
    }

    public static void write(Symbol symbol, Parcel parcel, int flags, IdentityCollection identityCollection) {
        // A key other than -1 means this exact instance was already written in this pass. Only its
        // key is emitted, and read returns the earlier object for it.
        int cacheKey = identityCollection.getKey(symbol);
        if (cacheKey != -1) {
            parcel.writeInt(cacheKey);
            return;
        }
        // First sighting: the instance is registered and its new key is written ahead of the
        // fields, so read can register it under the same key.
        parcel.writeInt(identityCollection.put(symbol));
        // The string order from here on is the wire format, and read must follow it line for line.
        parcel.writeString(symbol.code);
        parcel.writeString(symbol.riskLevel);
        parcel.writeString(symbol.historicalCode);
        parcel.writeString(symbol.groupId);
        parcel.writeString(symbol.description);
        parcel.writeString(symbol.serialCode);
        parcel.writeString(symbol.searchDescription);
        parcel.writeString(symbol.issuer);
        parcel.writeString(symbol.cloudCode);
        parcel.writeString(symbol.displayDesc);
        parcel.writeString(symbol.fcmNewsAlarmCode);
        parcel.writeString(symbol.mobileCode);
        parcel.writeString(symbol.displayCode);
        parcel.writeString(symbol.symbolLastPrice);
        parcel.writeString(symbol.symbolDailyDifferencePercentage);
        parcel.writeString(symbol.searchCode);
        parcel.writeString(symbol.searchDisplayCode);
        parcel.writeString(symbol.putOrCall);
        parcel.writeString(symbol.underlyingSecurity);
        parcel.writeString(symbol.continuousCode);
        parcel.writeString(symbol.priceAlarmCode);
        parcel.writeString(symbol.searchDisplayDescription);
        // Integer fields need a presence flag because writeInt cannot carry null. For example,
        // null is written as -1 alone, while 7 is written as 1 followed by 7.
        if (symbol.digitCount == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(symbol.digitCount);
        }
        parcel.writeString(symbol.searchMarketId);
        parcel.writeString(symbol.board);
        parcel.writeString(symbol.newsAlarmCode);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public Symbol getParcel() {
        return symbol;
    }

    public static final Parcelable.Creator<Symbol$$Parcelable> CREATOR = new Parcelable.Creator<Symbol$$Parcelable>() {
        @Override
        public Symbol$$Parcelable createFromParcel(Parcel parcel) {
            // Reading starts with an empty IdentityCollection, matching the fresh one used by
            // writeToParcel.
            return new Symbol$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public Symbol$$Parcelable[] newArray(int size) {
            return new Symbol$$Parcelable[size];
        }
    };

    public static Symbol read(Parcel parcel, IdentityCollection identityCollection) {
        // The leading int is the identity key that write emitted before the fields.
        int key = parcel.readInt();
        // A known key is either a back-reference to a finished object, which is returned, or a
        // reserved slot still under construction. A reserved slot signals a cycle, and reading
        // cannot continue.
        if (identityCollection.containsKey(key)) {
            if (identityCollection.isReserved(key)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue." + "  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Symbol) identityCollection.get(key);
        }
        // A slot is reserved and the empty Symbol registered before any field is read, so
        // references met while reading resolve to this object.
        int id = identityCollection.reserve();
        // The no-arg constructor fills defaults, which are then overwritten field by field from
        // the parcel.
        Symbol symbol = new Symbol();
        identityCollection.put(id, symbol);
        symbol.code = parcel.readString();
        symbol.riskLevel = parcel.readString();
        symbol.historicalCode = parcel.readString();
        symbol.groupId = parcel.readString();
        symbol.description = parcel.readString();
        symbol.serialCode = parcel.readString();
        symbol.searchDescription = parcel.readString();
        symbol.issuer = parcel.readString();
        symbol.cloudCode = parcel.readString();
        symbol.displayDesc = parcel.readString();
        symbol.fcmNewsAlarmCode = parcel.readString();
        symbol.mobileCode = parcel.readString();
        symbol.displayCode = parcel.readString();
        symbol.symbolLastPrice = parcel.readString();
        symbol.symbolDailyDifferencePercentage = parcel.readString();
        symbol.searchCode = parcel.readString();
        symbol.searchDisplayCode = parcel.readString();
        symbol.putOrCall = parcel.readString();
        symbol.underlyingSecurity = parcel.readString();
        symbol.continuousCode = parcel.readString();
        symbol.priceAlarmCode = parcel.readString();
        symbol.searchDisplayDescription = parcel.readString();
        // A negative flag means write stored null. Otherwise the next int is the value, so -1
        // gives null and 1 then 4 gives 4.
        int digitCountFlag = parcel.readInt();
        symbol.digitCount = (digitCountFlag < 0 ? null : parcel.readInt());
        symbol.searchMarketId = parcel.readString();
        symbol.board = parcel.readString();
        symbol.newsAlarmCode = parcel.readString();
        // The object is registered under the key read from the stream, so later back-references
        // carrying that key return this instance.
        identityCollection.put(key, symbol);
        return symbol;
    }

}
