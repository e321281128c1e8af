/*
 * Lets an ExchangeDefinition pass through an Android Parcel as an identity integer followed by its
 * code and description. The identity map, shared with the definition list wrapper when nested,
 * makes a repeated instance cost only its identity. On read, that repeated instance resolves to
 * the same object.
 */
package com.mirovel.android.core.modulesportal.exchange.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ExchangeDefinition$$Parcelable
    implements Parcelable, ParcelWrapper<ExchangeDefinition>
{

    private ExchangeDefinition exchangeDefinition;
    public final static Parcelable.Creator<ExchangeDefinition$$Parcelable> CREATOR = new Creator<ExchangeDefinition$$Parcelable>() {


        public ExchangeDefinition$$Parcelable createFromParcel(Parcel parcel$$0) {
            return new ExchangeDefinition$$Parcelable(read(parcel$$0, new IdentityCollection()));
        }

        public ExchangeDefinition$$Parcelable[] newArray(int size) {
            return new ExchangeDefinition$$Parcelable[size] ;
        }

    }
    ;

    public ExchangeDefinition$$Parcelable(ExchangeDefinition exchangeDefinition$$2) {
        exchangeDefinition = exchangeDefinition$$2;
    }

    public void writeToParcel(Parcel parcel$$1, int flags) {
        write(exchangeDefinition, parcel$$1, flags, new IdentityCollection());
    }

    /**
     * getKey returns -1 for an instance not yet written in this pass. Code is written before
     * description, and read must keep that order.
     */
    public static void write(ExchangeDefinition exchangeDefinition$$1, Parcel parcel$$3, int flags, IdentityCollection identityMap$$0) {
        int identity = identityMap$$0 .getKey(exchangeDefinition$$1);
        if (identity != -1) {
            parcel$$3 .writeInt(identity);
        } else {
            parcel$$3 .writeInt(identityMap$$0 .put(exchangeDefinition$$1));
            parcel$$3 .writeString(exchangeDefinition$$1 .code);
            parcel$$3 .writeString(exchangeDefinition$$1 .description);
        }
    }

    public int describeContents() {
        return  0;
    }

    public ExchangeDefinition getParcel() {
        return exchangeDefinition;
    }

    /**
     * A known identity yields the previously built definition, unless it is still reserved, which
     * raises an exception. Otherwise a reserved key holds the empty instance while the two strings
     * are read. It is then stored under the parcel's identity for later back-references.
     */
    public static ExchangeDefinition read(Parcel parcel$$4, IdentityCollection identityMap$$1) {
        int identity = parcel$$4 .readInt();
        if (identityMap$$1 .containsKey(identity)) {
            if (identityMap$$1 .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((ExchangeDefinition) identityMap$$1 .get(identity));
        } else {
            int key = identityMap$$1 .reserve();
            ExchangeDefinition exchangeDefinition$$0 = new ExchangeDefinition();
            identityMap$$1 .put(key, exchangeDefinition$$0);
            exchangeDefinition$$0 .code = parcel$$4 .readString();
            exchangeDefinition$$0 .description = parcel$$4 .readString();
            identityMap$$1 .put(identity, exchangeDefinition$$0);
            return exchangeDefinition$$0;
        }
    }

}
