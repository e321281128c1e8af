/*
 * Lets an Exchange travel through an Android Parcel by writing an identity integer followed by its
 * four fields. Read rebuilds it by consuming them in the same order. When this wrapper is nested,
 * for example inside the exchange list wrapper, it shares that caller's IdentityCollection. As a
 * result, one instance written twice in a pass is stored once and read back as a single shared
 * object.
 */
package com.mirovel.android.core.modulesportal.exchange.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Exchange$$Parcelable
    implements Parcelable, ParcelWrapper<Exchange>
{

    private Exchange exchange;
    public final static Parcelable.Creator<Exchange$$Parcelable> CREATOR = new Creator<Exchange$$Parcelable>() {


        public Exchange$$Parcelable createFromParcel(Parcel parcel$$0) {
            return new Exchange$$Parcelable(read(parcel$$0, new IdentityCollection()));
        }

        public Exchange$$Parcelable[] newArray(int size) {
            return new Exchange$$Parcelable[size] ;
        }

    }
    ;

    public Exchange$$Parcelable(Exchange exchange$$2) {
        exchange = exchange$$2;
    }

    public void writeToParcel(Parcel parcel$$1, int flags) {
        write(exchange, parcel$$1, flags, new IdentityCollection());
    }

    /**
     * Fields go out as symbol code, last value, second exchange, then first exchange. Read
     * consumes them in that same order, so the two methods must change together.
     */
    public static void write(Exchange exchange$$1, Parcel parcel$$3, int flags, IdentityCollection identityMap$$0) {
        int identity = identityMap$$0 .getKey(exchange$$1);
        if (identity != -1) {
            parcel$$3 .writeInt(identity);
        } else {
            parcel$$3 .writeInt(identityMap$$0 .put(exchange$$1));
            parcel$$3 .writeString(exchange$$1 .symbolCode);
            parcel$$3 .writeDouble(exchange$$1 .lastValue);
            parcel$$3 .writeString(exchange$$1 .secondExchange);
            parcel$$3 .writeString(exchange$$1 .firstExchange);
        }
    }

    public int describeContents() {
        return  0;
    }

    public Exchange getParcel() {
        return exchange;
    }

    /**
     * A known identity returns the Exchange already built, but one that is still reserved is
     * mid-construction, so an exception is thrown instead. A new identity reserves a key,
     * registers the empty Exchange, reads the four fields, and then registers it under the
     * parcel's identity.
     */
    public static Exchange read(Parcel parcel$$4, IdentityCollection identityMap$$1) {
        int identity = parcel$$4 .readInt();
        if (identityMap$$1 .containsKey(identity)) {
            if (identityMap$$1 .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((Exchange) identityMap$$1 .get(identity));
        } else {
            int key = identityMap$$1 .reserve();
            Exchange exchange$$0 = new Exchange();
            identityMap$$1 .put(key, exchange$$0);
            exchange$$0 .symbolCode = parcel$$4 .readString();
            exchange$$0 .lastValue = parcel$$4 .readDouble();
            exchange$$0 .secondExchange = parcel$$4 .readString();
            exchange$$0 .firstExchange = parcel$$4 .readString();
            identityMap$$1 .put(identity, exchange$$0);
            return exchange$$0;
        }
    }

}
