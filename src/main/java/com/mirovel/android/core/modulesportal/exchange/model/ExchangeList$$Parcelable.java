/*
 * Lets an ExchangeList pass through an Android Parcel; its only parcelled state is its list of
 * Exchange quotes. Write emits an identity integer, then the list size, or -1 for null, then each
 * quote through Exchange$$Parcelable with the same IdentityCollection. Read reverses this in the
 * same order, so a quote appearing twice comes back as one shared object.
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

public class ExchangeList$$Parcelable
    implements Parcelable, ParcelWrapper<ExchangeList>
{

    private ExchangeList exchangeList;
    public final static Parcelable.Creator<ExchangeList$$Parcelable> CREATOR = new Creator<ExchangeList$$Parcelable>() {


        public ExchangeList$$Parcelable createFromParcel(Parcel parcel$$0) {
            return new ExchangeList$$Parcelable(read(parcel$$0, new IdentityCollection()));
        }

        public ExchangeList$$Parcelable[] newArray(int size) {
            return new ExchangeList$$Parcelable[size] ;
        }

    }
    ;

    public ExchangeList$$Parcelable(ExchangeList exchangeList$$2) {
        exchangeList = exchangeList$$2;
    }

    public void writeToParcel(Parcel parcel$$1, int flags) {
        write(exchangeList, parcel$$1, flags, new IdentityCollection());
    }

    /**
     * An instance already written in this pass emits only its identity; a new one gets a fresh
     * identity from put, written ahead of the size.
     */
    public static void write(ExchangeList exchangeList$$1, Parcel parcel$$3, int flags, IdentityCollection identityMap$$0) {
        int identity = identityMap$$0 .getKey(exchangeList$$1);
        if (identity != -1) {
            parcel$$3 .writeInt(identity);
        } else {
            parcel$$3 .writeInt(identityMap$$0 .put(exchangeList$$1));
            // Writing -1 for a null list lets read restore null; an empty list writes 0.
            if (exchangeList$$1 .exchangeList == null) {
                parcel$$3 .writeInt(-1);
            } else {
                parcel$$3 .writeInt(exchangeList$$1 .exchangeList.size());
                Iterator<Exchange> iterator$$0 = exchangeList$$1 .exchangeList.iterator();
                while (iterator$$0 .hasNext()) {
                    Exchange$$Parcelable.write(iterator$$0 .next(), parcel$$3, flags, identityMap$$0);
                }
            }
        }
    }

    public int describeContents() {
        return  0;
    }

    public ExchangeList getParcel() {
        return exchangeList;
    }

    /**
     * A known identity returns the instance built earlier, or throws if it is still reserved and
     * therefore incomplete. A new identity reserves a key, registers the empty list holder, and
     * then reads the elements.
     */
    public static ExchangeList read(Parcel parcel$$4, IdentityCollection identityMap$$1) {
        int identity = parcel$$4 .readInt();
        if (identityMap$$1 .containsKey(identity)) {
            if (identityMap$$1 .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((ExchangeList) identityMap$$1 .get(identity));
        } else {
            int key = identityMap$$1 .reserve();
            ExchangeList exchangeList$$0 = new ExchangeList();
            identityMap$$1 .put(key, exchangeList$$0);
            int size$$0 = parcel$$4 .readInt();
            List<Exchange> list$$0;
            // Negative means the list was null when written; a size of 3 reads exactly three
            // quotes, each with its own identity and four fields.
            if (size$$0 < 0) {
                list$$0 = null;
            } else {
                list$$0 = new ArrayList<Exchange>(size$$0);
                for (int i$$0 = 0; i$$0 < size$$0; i$$0++)
                    list$$0 .add(Exchange$$Parcelable.read(parcel$$4, identityMap$$1));
            }
            exchangeList$$0 .exchangeList = list$$0;
            // Registering under the parcel's identity lets any later back-reference resolve to
            // this instance.
            identityMap$$1 .put(identity, exchangeList$$0);
            return exchangeList$$0;
        }
    }

}
