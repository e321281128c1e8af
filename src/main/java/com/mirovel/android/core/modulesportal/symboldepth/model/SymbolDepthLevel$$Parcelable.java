/*
 * Converts a SymbolDepthLevel to and from an Android Parcel using Parceler's identity scheme.
 * write starts with an integer identity: an instance already in the IdentityCollection is written
 * as its key alone, otherwise a new key is followed by every field. read mirrors this, returning
 * the instance already read for a known key and otherwise building a new one and reading fields in
 * exactly the order write emitted them. CREATOR starts a new IdentityCollection for each top-level
 * parcel.
 */
package com.mirovel.android.core.modulesportal.symboldepth.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class SymbolDepthLevel$$Parcelable
        implements Parcelable, ParcelWrapper<SymbolDepthLevel> {

    private SymbolDepthLevel symbolDepthLevel;

    public SymbolDepthLevel$$Parcelable(SymbolDepthLevel symbolDepthLevel) {
        this.symbolDepthLevel = symbolDepthLevel;
    }

    @Override
    public SymbolDepthLevel getParcel() {
        return symbolDepthLevel;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A new IdentityCollection per call means identities are only shared among objects written
        // into this one parcel.
        write(symbolDepthLevel, parcel, flags, new IdentityCollection());
    }

    public static void write(SymbolDepthLevel symbolDepthLevel, Parcel parcel, int flags,
                             IdentityCollection identityMap) {
        // getKey gives -1 when this instance has not yet been written with this collection.
        int identity = identityMap.getKey(symbolDepthLevel);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(symbolDepthLevel));
            // The field order below is the wire format; read must consume the same types in the
            // same order, so adding or reordering a field means changing both methods together.
            parcel.writeLong(symbolDepthLevel.buyHash);
            parcel.writeString(symbolDepthLevel.amountBuy);
            parcel.writeString(symbolDepthLevel.lastUpdateSell);
            parcel.writeInt((symbolDepthLevel.isBuyUpdated ? 1 : 0));
            parcel.writeString(symbolDepthLevel.orderCountBuy);
            parcel.writeString(symbolDepthLevel.valueBuy);
            parcel.writeString(symbolDepthLevel.orderCountSell);
            parcel.writeString(symbolDepthLevel.valueSell);
            parcel.writeInt((symbolDepthLevel.isSellUpdated ? 1 : 0));
            parcel.writeString(symbolDepthLevel.lastUpdateBuy);
            parcel.writeString(symbolDepthLevel.amountSell);
            parcel.writeLong(symbolDepthLevel.sellHash);
            // A nullable Integer is written as a marker: null becomes -1 alone, and a digitCount
            // of 3 becomes 1 followed by 3.
            if (symbolDepthLevel.digitCount == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(symbolDepthLevel.digitCount);
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<SymbolDepthLevel$$Parcelable> CREATOR
            = new Parcelable.Creator<SymbolDepthLevel$$Parcelable>() {
        @Override
        public SymbolDepthLevel$$Parcelable createFromParcel(Parcel parcel) {
            return new SymbolDepthLevel$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public SymbolDepthLevel$$Parcelable[] newArray(int size) {
            return new SymbolDepthLevel$$Parcelable[size];
        }
    };

    public static SymbolDepthLevel read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            // A reserved key belongs to an instance whose fields are still being read, so
            // returning it would hand back a half-built object.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (SymbolDepthLevel) identityMap.get(identity);
        } else {
            // Registering the new instance under a reserved key before its fields are read is what
            // lets the reserved check above catch a reference back to it.
            int key = identityMap.reserve();
            SymbolDepthLevel symbolDepthLevel=new SymbolDepthLevel();
            identityMap.put(key, symbolDepthLevel);
            symbolDepthLevel.buyHash = parcel.readLong();
            symbolDepthLevel.amountBuy = parcel.readString();
            symbolDepthLevel.lastUpdateSell = parcel.readString();
            symbolDepthLevel.isBuyUpdated = parcel.readInt() == 1;
            symbolDepthLevel.orderCountBuy = parcel.readString();
            symbolDepthLevel.valueBuy = parcel.readString();
            symbolDepthLevel.orderCountSell = parcel.readString();
            symbolDepthLevel.valueSell = parcel.readString();
            symbolDepthLevel.isSellUpdated = parcel.readInt() == 1;
            symbolDepthLevel.lastUpdateBuy = parcel.readString();
            symbolDepthLevel.amountSell = parcel.readString();
            symbolDepthLevel.sellHash = parcel.readLong();
            // The first readInt is the marker from write: a negative marker means null with no
            // value after it, otherwise the second readInt is the value, so these two calls must
            // stay in this order.
            symbolDepthLevel.digitCount = parcel.readInt() < 0
                        ? null
                        : parcel.readInt();

            // Also registers the instance under the identity read from the parcel, so a later
            // reference to that identity in the same parcel resolves to this object.
            identityMap.put(identity, symbolDepthLevel);
            return symbolDepthLevel;
        }
    }
}
