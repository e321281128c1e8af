/*
 * Lets an ExchangeDefinitionList pass through an Android Parcel; its only parcelled state is its
 * list of definitions. The layout is an identity integer, then the list size, or -1 for a null
 * list, then each definition. Each definition is written by ExchangeDefinition$$Parcelable using
 * this same IdentityCollection, so a definition repeated in the list is stored once and comes back
 * as one shared instance.
 */
package com.mirovel.android.core.modulesportal.exchange.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ExchangeDefinitionList$$Parcelable
    implements Parcelable, ParcelWrapper<ExchangeDefinitionList>
{

    private ExchangeDefinitionList exchangeDefinitionList;
    /**
     * Android locates this creator by name; every createFromParcel call begins with an empty
     * identity collection.
     */
    public final static Parcelable.Creator<ExchangeDefinitionList$$Parcelable> CREATOR = new Creator<ExchangeDefinitionList$$Parcelable>() {


        public ExchangeDefinitionList$$Parcelable createFromParcel(Parcel parcel$$0) {
            return new ExchangeDefinitionList$$Parcelable(read(parcel$$0, new IdentityCollection()));
        }

        public ExchangeDefinitionList$$Parcelable[] newArray(int size) {
            return new ExchangeDefinitionList$$Parcelable[size] ;
        }

    }
    ;

    public ExchangeDefinitionList$$Parcelable(ExchangeDefinitionList exchangeDefinitionList$$2) {
        exchangeDefinitionList = exchangeDefinitionList$$2;
    }

    public void writeToParcel(Parcel parcel$$1, int flags) {
        write(exchangeDefinitionList, parcel$$1, flags, new IdentityCollection());
    }

    /**
     * An already written list emits only its identity. Otherwise a new identity is assigned and
     * written before the size, so read sees the identity first.
     */
    public static void write(ExchangeDefinitionList exchangeDefinitionList$$1, Parcel parcel$$3, int flags, IdentityCollection identityMap$$0) {
        int identity = identityMap$$0 .getKey(exchangeDefinitionList$$1);
        if (identity != -1) {
            parcel$$3 .writeInt(identity);
        } else {
            parcel$$3 .writeInt(identityMap$$0 .put(exchangeDefinitionList$$1));
            // -1 keeps a null list distinct from an empty one, which writes 0.
            if (exchangeDefinitionList$$1 .exchangeDefinitionList == null) {
                parcel$$3 .writeInt(-1);
            } else {
                parcel$$3 .writeInt(exchangeDefinitionList$$1 .exchangeDefinitionList.size());
                Iterator<ExchangeDefinition> iterator$$0 = exchangeDefinitionList$$1 .exchangeDefinitionList.iterator();
                while (iterator$$0 .hasNext()) {
                    // Passing identityMap$$0 down, not a new collection, is what lets duplicates
                    // inside the list share one identity.
                    ExchangeDefinition$$Parcelable.write(iterator$$0 .next(), parcel$$3, flags, identityMap$$0);
                }
            }
        }
    }

    public int describeContents() {
        return  0;
    }

    public ExchangeDefinitionList getParcel() {
        return exchangeDefinitionList;
    }

    /**
     * Reads the identity first and returns an instance already built under it, throwing if that
     * instance is still reserved. A new list object is registered under a reserved key before its
     * elements are read.
     */
    public static ExchangeDefinitionList read(Parcel parcel$$4, IdentityCollection identityMap$$1) {
        int identity = parcel$$4 .readInt();
        if (identityMap$$1 .containsKey(identity)) {
            if (identityMap$$1 .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((ExchangeDefinitionList) identityMap$$1 .get(identity));
        } else {
            int key = identityMap$$1 .reserve();
            ExchangeDefinitionList exchangeDefinitionList$$0 = new ExchangeDefinitionList();
            identityMap$$1 .put(key, exchangeDefinitionList$$0);
            // A size below zero restores null; otherwise exactly that many definitions are read,
            // each consuming its own identity and two strings.
            int size$$0 = parcel$$4 .readInt();
            List<ExchangeDefinition> list$$0;
            if (size$$0 < 0) {
                list$$0 = null;
            } else {
                list$$0 = new ArrayList<ExchangeDefinition>(size$$0);
                for (int i$$0 = 0; i$$0 < size$$0; i$$0++)
                    list$$0 .add(ExchangeDefinition$$Parcelable.read(parcel$$4, identityMap$$1));
            }
            exchangeDefinitionList$$0 .exchangeDefinitionList = list$$0;
            // Storing under the parcel's identity lets later references to this list return this
            // instance.
            identityMap$$1 .put(identity, exchangeDefinitionList$$0);
            return exchangeDefinitionList$$0;
        }
    }

}
