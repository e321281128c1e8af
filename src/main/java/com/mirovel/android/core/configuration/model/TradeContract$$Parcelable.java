/*
 * Carries a TradeContract through an Android Parcel as a Parceler ParcelWrapper. write emits an
 * identity int and then, for an object not yet in the IdentityCollection, every field in a fixed
 * order; read consumes exactly the same order, so both sequences must change together whenever a
 * field is added, removed or moved. The identity map lets a repeated reference to the same object
 * be written as just its id and read back as the same instance. writeToParcel and CREATOR each
 * start a new IdentityCollection per top-level contract.
 */
package com.mirovel.android.core.configuration.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.mirovel.android.core.utilities.date.FDate;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class TradeContract$$Parcelable implements Parcelable, ParcelWrapper<TradeContract> {

    /**
     * The wrapped contract; getParcel hands it back and writeToParcel serializes it.
     */
    private TradeContract tradeContract$$0;

    public TradeContract$$Parcelable(TradeContract tradeContract$$0) {
        this.tradeContract$$0 = tradeContract$$0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(tradeContract$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(TradeContract tradeContract$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
        // The first time an object is written, put gives it a new id, written before its fields; a
        // later call with the same collection finds it through getKey and writes only that id.
        int identity$$0 = identityMap$$0.getKey(tradeContract$$1);
        if (identity$$0 != -1) {
            parcel$$1.writeInt(identity$$0);
        } else {
            parcel$$1.writeInt(identityMap$$0.put(tradeContract$$1));
            parcel$$1.writeString(tradeContract$$1.underlyingSecurity);
            parcel$$1.writeString(tradeContract$$1.futureOpsiyonType);
            // Written as a nested Parcelable; read reloads it with this class's class loader and
            // casts it to FDate.
            parcel$$1.writeParcelable(tradeContract$$1.expireDate, flags$$0);
            parcel$$1.writeString(tradeContract$$1.type);
            parcel$$1.writeString(tradeContract$$1.board);
            parcel$$1.writeString(tradeContract$$1.putCall);
            // A nullable boxed value takes a marker int, -1 for null or 1 followed by the value;
            // read checks the marker with >= 0.
            if (tradeContract$$1.strikePrice == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(1);
                parcel$$1.writeDouble(tradeContract$$1.strikePrice);
            }
            parcel$$1.writeString(tradeContract$$1.code);
            parcel$$1.writeString(tradeContract$$1.riskLevel);
            parcel$$1.writeString(tradeContract$$1.historicalCode);
            parcel$$1.writeString(tradeContract$$1.groupId);
            parcel$$1.writeString(tradeContract$$1.description);
            parcel$$1.writeString(tradeContract$$1.serialCode);
            parcel$$1.writeString(tradeContract$$1.searchDescription);
            parcel$$1.writeString(tradeContract$$1.issuer);
            parcel$$1.writeString(tradeContract$$1.cloudCode);
            parcel$$1.writeString(tradeContract$$1.displayDesc);
            parcel$$1.writeString(tradeContract$$1.fcmNewsAlarmCode);
            parcel$$1.writeString(tradeContract$$1.mobileCode);
            parcel$$1.writeString(tradeContract$$1.displayCode);
            parcel$$1.writeString(tradeContract$$1.symbolLastPrice);
            parcel$$1.writeString(tradeContract$$1.symbolDailyDifferencePercentage);
            parcel$$1.writeString(tradeContract$$1.searchCode);
            parcel$$1.writeString(tradeContract$$1.searchDisplayCode);
            parcel$$1.writeString(tradeContract$$1.putOrCall);
            // The cast selects the field declared in Symbol, which TradeContract's own
            // underlyingSecurity hides, so both copies travel separately; board at 379 works the
            // same way.
            parcel$$1.writeString(((Symbol) tradeContract$$1).underlyingSecurity);
            parcel$$1.writeString(tradeContract$$1.continuousCode);
            parcel$$1.writeString(tradeContract$$1.priceAlarmCode);
            parcel$$1.writeString(tradeContract$$1.searchDisplayDescription);
            // Same -1 / 1 marker scheme as strikePrice, here followed by an int.
            if (tradeContract$$1.digitCount == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(1);
                parcel$$1.writeInt(tradeContract$$1.digitCount);
            }
            parcel$$1.writeString(tradeContract$$1.searchMarketId);
            parcel$$1.writeString(((Symbol) tradeContract$$1).board);
            parcel$$1.writeString(tradeContract$$1.newsAlarmCode);
        }
    }

    @Override
    public TradeContract getParcel() {
        return tradeContract$$0;
    }

    /**
     * Each createFromParcel uses its own IdentityCollection, so identities are only shared within
     * one read.
     */
    public static final Parcelable.Creator<TradeContract$$Parcelable> CREATOR = new Parcelable.Creator<TradeContract$$Parcelable>() {

        @Override
        public TradeContract$$Parcelable[] newArray(int size) {
            return new TradeContract$$Parcelable[size];
        }

        @Override
        public TradeContract$$Parcelable createFromParcel(Parcel parcel$$2) {
            return new TradeContract$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so the content flags are 0.
        return 0;
    }

    public static TradeContract read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$3.readInt();
        // A known id returns the instance already built; an id that is still only reserved means
        // this object is inside its own construction, a reference loop, so reading stops with an
        // exception.
        if (identityMap$$1.containsKey(identity$$1)) {
            if (identityMap$$1.isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (TradeContract) identityMap$$1.get(identity$$1);
        }
        // The new instance is put under a freshly reserved key before any field is read, and under
        // the id taken from the parcel once all fields are set.
        int key$$0 = identityMap$$1.reserve();
        TradeContract tradeContract$$2 = new TradeContract();
        identityMap$$1.put(key$$0, tradeContract$$2);
        tradeContract$$2.underlyingSecurity = parcel$$3.readString();
        tradeContract$$2.futureOpsiyonType = parcel$$3.readString();
        tradeContract$$2.expireDate = ((FDate) parcel$$3.readParcelable(TradeContract$$Parcelable.class.getClassLoader()));
        tradeContract$$2.type = parcel$$3.readString();
        tradeContract$$2.board = parcel$$3.readString();
        tradeContract$$2.putCall = parcel$$3.readString();
        // A contract holding the NaN default is non-null, so it travels as marker 1 plus NaN and
        // comes back as NaN; only a null strike price reads back as null.
        tradeContract$$2.strikePrice = (parcel$$3.readInt() >= 0) ? Double.valueOf(parcel$$3.readDouble()) : null;
        tradeContract$$2.code = parcel$$3.readString();
        tradeContract$$2.riskLevel = parcel$$3.readString();
        tradeContract$$2.historicalCode = parcel$$3.readString();
        tradeContract$$2.groupId = parcel$$3.readString();
        tradeContract$$2.description = parcel$$3.readString();
        tradeContract$$2.serialCode = parcel$$3.readString();
        tradeContract$$2.searchDescription = parcel$$3.readString();
        tradeContract$$2.issuer = parcel$$3.readString();
        tradeContract$$2.cloudCode = parcel$$3.readString();
        tradeContract$$2.displayDesc = parcel$$3.readString();
        tradeContract$$2.fcmNewsAlarmCode = parcel$$3.readString();
        tradeContract$$2.mobileCode = parcel$$3.readString();
        tradeContract$$2.displayCode = parcel$$3.readString();
        tradeContract$$2.symbolLastPrice = parcel$$3.readString();
        tradeContract$$2.symbolDailyDifferencePercentage = parcel$$3.readString();
        tradeContract$$2.searchCode = parcel$$3.readString();
        tradeContract$$2.searchDisplayCode = parcel$$3.readString();
        tradeContract$$2.putOrCall = parcel$$3.readString();
        ((Symbol) tradeContract$$2).underlyingSecurity = parcel$$3.readString();
        tradeContract$$2.continuousCode = parcel$$3.readString();
        tradeContract$$2.priceAlarmCode = parcel$$3.readString();
        tradeContract$$2.searchDisplayDescription = parcel$$3.readString();
        // Reads the marker first, then the int only when the marker is not negative.
        tradeContract$$2.digitCount = (parcel$$3.readInt() >= 0) ? Integer.valueOf(parcel$$3.readInt()) : null;
        tradeContract$$2.searchMarketId = parcel$$3.readString();
        ((Symbol) tradeContract$$2).board = parcel$$3.readString();
        tradeContract$$2.newsAlarmCode = parcel$$3.readString();
        identityMap$$1.put(identity$$1, tradeContract$$2);
        return tradeContract$$2;
    }
}
