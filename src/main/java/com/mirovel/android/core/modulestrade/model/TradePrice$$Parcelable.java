/*
 * Lets a TradePrice travel through an Android Parcel by way of Parceler's IdentityCollection.
 * write puts an identity key first and then display, value and digitCount, in that order. read
 * reads the key and either returns an instance already rebuilt under it, or builds a new
 * TradePrice and fills the same three fields in the same order. Other wrappers call the static
 * write and read directly with their own shared map, as the StockDailyOrder wrapper does.
 */
package com.mirovel.android.core.modulestrade.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

@SuppressWarnings("unchecked")
public class TradePrice$$Parcelable
        implements Parcelable, ParcelWrapper<TradePrice>
{

    /**
     * Instance carried by this wrapper; writeToParcel serializes it and getParcel hands it back to
     * the receiver.
     */
    private TradePrice tradePrice$$0;
    public static final Parcelable.Creator<TradePrice$$Parcelable> CREATOR = new Parcelable.Creator<TradePrice$$Parcelable>() {


        public TradePrice$$Parcelable createFromParcel(Parcel parcel) {
            // Each top-level read starts with an empty identity map, so keys in the parcel resolve
            // only among objects of this one record.
            return new TradePrice$$Parcelable(read(parcel, new IdentityCollection()));
        }


        public TradePrice$$Parcelable[] newArray(int size) {
            return new TradePrice$$Parcelable[size] ;
        }

    } ;

    public TradePrice$$Parcelable(TradePrice tradePrice) {
        tradePrice$$0 = tradePrice;
    }

    
    public int describeContents() {
        return 0;
    }

    
    public void writeToParcel(Parcel parcel, int flags) {
        write(tradePrice$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(TradePrice tradePrice, Parcel parcel, int flags, IdentityCollection identityMap) {
        // getKey gives -1 when this instance is not yet in the map; any other key means a repeat
        // reference, which is written as the key alone so read returns the same object.
        int identity = identityMap .getKey(tradePrice);
        if (identity != (-1)) {
            parcel .writeInt(identity);
        } else {
            parcel .writeInt(identityMap .put(tradePrice));
            String display = tradePrice .display;
            if (display != null) {
                parcel .writeString(display);
            } else {
                parcel .writeString(null);
            }
            // Parcel has no field names, so this order must match read exactly; swapping two
            // writes shifts every later value.
            parcel .writeDouble(tradePrice .value);
            parcel .writeInt(tradePrice .digitCount);
        }
    }

    
    public TradePrice getParcel() {
        return tradePrice$$0;
    }

    public static TradePrice read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel .readInt();
        if (identityMap .containsKey(identity)) {
            if (identityMap .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return ((TradePrice) identityMap .get(identity));
            }
        } else {
            TradePrice tradePrice;
            // The new instance is stored under a reservation before its fields are read, and bound
            // to the written key only once it is complete.
            int reservation = identityMap .reserve();
            tradePrice = new TradePrice();
            identityMap .put(reservation, tradePrice);
            tradePrice .display = parcel .readString();
            tradePrice .value = parcel .readDouble();
            tradePrice .digitCount = parcel .readInt();
            identityMap .put(identity, tradePrice);
            return tradePrice;
        }
    }

}
