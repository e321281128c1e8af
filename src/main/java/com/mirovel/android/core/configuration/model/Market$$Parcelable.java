/*
 * Lets a Market travel through an Android Parcel using the Parceler runtime. The wrapper holds one
 * Market, writeToParcel hands it to the static write, and CREATOR rebuilds it through the static
 * read. Both walk the sub-market tree recursively and share one IdentityCollection per top-level
 * call, so a Market reached twice is written in full once and afterwards only as its key. read
 * must consume values in exactly the order write emits them.
 */
package com.mirovel.android.core.configuration.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Market$$Parcelable implements Parcelable, ParcelWrapper<com.mirovel.android.core.configuration.model.Market> {

    private com.mirovel.android.core.configuration.model.Market market$$0;

    public Market$$Parcelable(com.mirovel.android.core.configuration.model.Market market$$2) {
        market$$0 = market$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        // A new IdentityCollection for each parcel write keeps identity keys scoped to this one
        // Market tree.
        write(market$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(com.mirovel.android.core.configuration.model.Market market$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
        // A Market already written in this pass is emitted as only its existing key, which read
        // maps back to the same instance.
        int identity$$0 = identityMap$$0.getKey(market$$1);
        if (identity$$0 != -1) {
            parcel$$1.writeInt(identity$$0);
        } else {
            // put assigns a key and records the Market before its sub-markets are written. A
            // sub-market that leads back to it is therefore written as a key instead of being
            // recursed into again.
            parcel$$1.writeInt(identityMap$$0.put(market$$1));
            parcel$$1.writeString(market$$1.textId);
            if (market$$1.subMarketList == null) {
                // -1 marks a null sub-market list, so read restores null rather than an empty
                // list. A count of 0 restores an empty list.
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(market$$1.subMarketList.size());
                for (com.mirovel.android.core.configuration.model.Market market$$3 : market$$1.subMarketList) {
                    write(market$$3, parcel$$1, flags$$0, identityMap$$0);
                }
            }
            // Booleans travel as the ints 1 or 0 and are read back by comparing with 1.
            parcel$$1.writeInt(market$$1.showInList ? 1 : 0);
            parcel$$1.writeString(market$$1.name);
            parcel$$1.writeInt(market$$1.showDesc ? 1 : 0);
            parcel$$1.writeString(market$$1.shortDesc);
            parcel$$1.writeString(market$$1.id);
            parcel$$1.writeInt(market$$1.overrideSymbols ? 1 : 0);
            parcel$$1.writeString(market$$1.longDesc);
        }
    }

    @Override
    public com.mirovel.android.core.configuration.model.Market getParcel() {
        return market$$0;
    }

    /**
     * Android uses this static CREATOR to recreate the wrapper. createFromParcel starts a fresh
     * IdentityCollection to mirror the one the write used.
     */
    public static final Creator<com.mirovel.android.core.configuration.model.Market$$Parcelable> CREATOR = new Creator<com.mirovel.android.core.configuration.model.Market$$Parcelable>() {

        @Override
        public com.mirovel.android.core.configuration.model.Market$$Parcelable createFromParcel(Parcel parcel$$2) {
            return new com.mirovel.android.core.configuration.model.Market$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        @Override
        public com.mirovel.android.core.configuration.model.Market$$Parcelable[] newArray(int size) {
            return new com.mirovel.android.core.configuration.model.Market$$Parcelable[size];
        }
    };

    public static com.mirovel.android.core.configuration.model.Market read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$3.readInt();
        // A known key returns the instance already built. A key that is only reserved belongs to
        // an object still under construction, so reading stops with an exception.
        if (identityMap$$1.containsKey(identity$$1)) {
            if (identityMap$$1.isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.mirovel.android.core.configuration.model.Market) identityMap$$1.get(identity$$1);
        }
        // The new Market is registered in a reserved slot before any field or sub-market is read.
        // It is created with the protected no-argument constructor, whose defaults are then
        // overwritten.
        int reservation$$0 = identityMap$$1.reserve();
        com.mirovel.android.core.configuration.model.Market market$$5 = new com.mirovel.android.core.configuration.model.Market();
        identityMap$$1.put(reservation$$0, market$$5);
        market$$5.textId = parcel$$3.readString();
        int count$$1 = parcel$$3.readInt();
        List<com.mirovel.android.core.configuration.model.Market> list$$1;
        if (count$$1 < 0) {
            list$$1 = null;
        } else {
            list$$1 = new ArrayList<com.mirovel.android.core.configuration.model.Market>();
            for (int i$$0 = 0; i$$0 < count$$1; i$$0++) {
                com.mirovel.android.core.configuration.model.Market market$$6 = read(parcel$$3, identityMap$$1);
                list$$1.add(market$$6);
            }
        }
        // Each sub-market is read with the same identity map, so repeated keys inside the tree
        // resolve to shared instances.
        market$$5.subMarketList = list$$1;
        market$$5.showInList = parcel$$3.readInt() == 1;
        market$$5.name = parcel$$3.readString();
        market$$5.showDesc = parcel$$3.readInt() == 1;
        market$$5.shortDesc = parcel$$3.readString();
        market$$5.id = parcel$$3.readString();
        market$$5.overrideSymbols = parcel$$3.readInt() == 1;
        market$$5.longDesc = parcel$$3.readString();
        // The finished Market is also recorded under the key read from the parcel, so later
        // references to that key return it.
        identityMap$$1.put(identity$$1, market$$5);
        return market$$5;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel contents carry no file descriptors.
        return 0;
    }
}
