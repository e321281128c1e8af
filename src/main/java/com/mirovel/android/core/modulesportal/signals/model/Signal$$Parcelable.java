/*
 * Serializes a Signal to and from an Android Parcel through the Parceler runtime, wrapping one
 * instance so it can be passed wherever a Parcelable is expected. write emits an identity number
 * followed by every field in a fixed order, and read consumes the same values in the same order to
 * rebuild the object, so the two lists must always be changed together. One IdentityCollection is
 * shared across a whole write or read pass, so a Signal met twice in that pass travels once and
 * comes back as a single object. The nested Symbol goes through its own wrapper with that same
 * collection, while FDate values go through the platform's writeParcelable and readParcelable.
 */
package com.mirovel.android.core.modulesportal.signals.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.mirovel.android.core.configuration.model.Symbol$$Parcelable;
import com.mirovel.android.core.utilities.date.FDate;

import java.util.HashMap;
import java.util.Map;

import org.parceler.IdentityCollection;
import org.parceler.MapsUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Signal$$Parcelable
    implements Parcelable, ParcelWrapper<Signal>
{

    /**
     * The wrapped instance handed out by getParcel and written by writeToParcel.
     */
    private Signal signal$$0;
    /**
     * Entry point the platform uses to unparcel; each top-level object starts with a fresh
     * IdentityCollection, so identities never carry over between separate parcels.
     */
    public static final Parcelable.Creator<Signal$$Parcelable> CREATOR = new Parcelable.Creator<Signal$$Parcelable>() {


        public Signal$$Parcelable createFromParcel(Parcel parcel$$0) {
            return new Signal$$Parcelable(Signal$$Parcelable.read(parcel$$0, new IdentityCollection()));
        }

        // Allocates an array of the requested size, as Parcelable.Creator requires; every slot
        // starts as null.
        public Signal$$Parcelable[] newArray(int size) {
            return new Signal$$Parcelable[size] ;
        }

    }
    ;

    public Signal$$Parcelable(Signal signal$$2) {
        signal$$0 = signal$$2;
    }

    /**
     * Starts a new identity pass for this top-level write and passes flags on to the nested
     * writeParcelable calls.
     */
    public void writeToParcel(Parcel parcel$$1, int flags) {
        write(signal$$0, parcel$$1, flags, new IdentityCollection());
    }

    /**
     * getKey returns -1 for an object not yet seen in this pass; a repeat reference costs a single
     * int, and the reader hands back the instance it already built.
     */
    public static void write(Signal signal$$1, Parcel parcel$$2, int flags$$0, IdentityCollection identityMap$$0) {
        int identity$$0 = identityMap$$0 .getKey(signal$$1) ;
        if (identity$$0 != -1) {
            parcel$$2 .writeInt(identity$$0);
        } else {
            // put assigns the new object's identity, and it is written before the fields so read
            // can register the object under the same number.
            parcel$$2 .writeInt(identityMap$$0 .put(signal$$1));
            parcel$$2 .writeInt(signal$$1.democandledelay);
            // Passing the same identity collection lets the Symbol writer take part in this pass's
            // identity tracking.
            Symbol$$Parcelable.write(signal$$1.symbol, parcel$$2, flags$$0, identityMap$$0);
            parcel$$2 .writeInt(signal$$1.initialTrend);
            parcel$$2 .writeString(signal$$1.trend);
            parcel$$2 .writeInt(signal$$1.timeZoneOffset);
            parcel$$2 .writeString(signal$$1.pattern);
            parcel$$2 .writeInt(signal$$1.uniformity);
            parcel$$2 .writeString(signal$$1.patternTypeLabel);
            parcel$$2 .writeString(signal$$1.type);
            parcel$$2 .writeDouble(signal$$1.percent);
            parcel$$2 .writeDouble(signal$$1.resistanceY0);
            parcel$$2 .writeDouble(signal$$1.resistanceY1);
            parcel$$2 .writeDouble(signal$$1.targetPrice);
            parcel$$2 .writeDouble(signal$$1.supportY1);
            parcel$$2 .writeDouble(signal$$1.supportY0);
            // Map layout: -1 stands for null, otherwise the size followed by each key and then its
            // value. For example, {"a":"1"} becomes 1, "a", "1". An empty map writes only 0 and
            // reads back as an empty map, not null.
            if (signal$$1.dataMap == null) {
                parcel$$2 .writeInt(-1);
            } else {
                parcel$$2 .writeInt(signal$$1.dataMap.size());
                for (Map.Entry<String, String> entry$$0 : signal$$1.dataMap.entrySet()) {
                    parcel$$2 .writeString(entry$$0.getKey());
                    parcel$$2 .writeString(entry$$0.getValue());
                }
            }
            parcel$$2 .writeString(signal$$1.symbolKey);
            parcel$$2 .writeDouble(signal$$1.predictionPriceTo);
            parcel$$2 .writeString(signal$$1.patternImageUrl);
            parcel$$2 .writeString(signal$$1.key);
            parcel$$2 .writeInt(signal$$1.direction);
            parcel$$2 .writeString(signal$$1.clickThroughUrl);
            parcel$$2 .writeInt(signal$$1.estimatedTimeInSeconds);
            parcel$$2 .writeInt(signal$$1.length);
            // writeParcelable records the class name before the contents and accepts null, which
            // readParcelable then returns as null.
            parcel$$2 .writeParcelable(signal$$1.predictionTimeTo, flags$$0);
            parcel$$2 .writeString(signal$$1.patternType);
            parcel$$2 .writeDouble(signal$$1.preditionPriceFrom);
            parcel$$2 .writeString(signal$$1.sessionId);
            parcel$$2 .writeInt(signal$$1.completed);
            parcel$$2 .writeInt(signal$$1.volumeIncrease);
            parcel$$2 .writeParcelable(signal$$1.predictionTimeFrom, flags$$0);
            parcel$$2 .writeInt(signal$$1.quality);
            parcel$$2 .writeParcelable(signal$$1.resistanceX1, flags$$0);
            parcel$$2 .writeString(signal$$1.symbolCode);
            parcel$$2 .writeInt(signal$$1.relevant);
            parcel$$2 .writeParcelable(signal$$1.resistanceX0, flags$$0);
            parcel$$2 .writeInt(signal$$1.breakout);
            parcel$$2 .writeInt(signal$$1.clarity);
            parcel$$2 .writeParcelable(signal$$1.patternEndTime, flags$$0);
            parcel$$2 .writeParcelable(signal$$1.supportX0, flags$$0);
            parcel$$2 .writeInt(signal$$1.demoMinuteDelay);
            parcel$$2 .writeDouble(signal$$1.stopLoss);
            parcel$$2 .writeInt(signal$$1.resultUID);
            parcel$$2 .writeParcelable(signal$$1.supportX1, flags$$0);
            parcel$$2 .writeString(signal$$1.exchange);
            parcel$$2 .writeInt(signal$$1.interval);
            parcel$$2 .writeInt(signal$$1.age);
        }
    }

    /**
     * Returns the instance given to the constructor or rebuilt by read.
     */
    public Signal getParcel() {
        return signal$$0;
    }

    /**
     * Reads values in exactly the order write emits them; a mismatch in order or type shifts every
     * later read and corrupts the rest of the object.
     */
    public static Signal read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
        HashMap<String, String> dataMap$$2 = null;
        int identity$$1 = parcel$$3 .readInt();
        // An identity already in the collection is a back-reference: the stream holds no fields
        // for it, so the earlier instance is returned.
        if (identityMap$$1 .containsKey(identity$$1)) {
            // A reserved but unfilled key means that object is still being built further up, so
            // there is no finished instance to return.
            if (identityMap$$1 .isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((Signal) identityMap$$1 .get(identity$$1));
        }
        // The new instance is registered before its fields are read, so a back-reference met while
        // reading nested values can resolve to it.
        int key$$0 = identityMap$$1 .reserve() ;
        Signal signal$$3 = new Signal();
        identityMap$$1 .put(key$$0, signal$$3);
        signal$$3.democandledelay = parcel$$3 .readInt();
        signal$$3.symbol = Symbol$$Parcelable.read(parcel$$3, identityMap$$1);
        signal$$3.initialTrend = parcel$$3 .readInt();
        signal$$3.trend = parcel$$3 .readString();
        signal$$3.timeZoneOffset = parcel$$3 .readInt();
        signal$$3.pattern = parcel$$3 .readString();
        signal$$3.uniformity = parcel$$3 .readInt();
        signal$$3.patternTypeLabel = parcel$$3 .readString();
        signal$$3.type = parcel$$3 .readString();
        signal$$3.percent = parcel$$3 .readDouble();
        signal$$3.resistanceY0 = parcel$$3 .readDouble();
        signal$$3.resistanceY1 = parcel$$3 .readDouble();
        signal$$3.targetPrice = parcel$$3 .readDouble();
        signal$$3.supportY1 = parcel$$3 .readDouble();
        signal$$3.supportY0 = parcel$$3 .readDouble();
        // A negative size is the null marker from write; a size of zero yields an empty map.
        int size$$0 = parcel$$3 .readInt();
        if (size$$0 < 0) {
            dataMap$$2 = null;
        } else {
            // MapsUtil derives the HashMap's starting capacity from the entry count read above.
            dataMap$$2 = new HashMap<String, String>(MapsUtil.initialHashMapCapacity(size$$0));
            for (int index$$0 = 0; index$$0 < size$$0; index$$0 ++) {
                String key$$1 = parcel$$3 .readString();
                String value$$0 = parcel$$3 .readString();
                dataMap$$2 .put(key$$1, value$$0);
            }
        }
        signal$$3.dataMap = dataMap$$2;
        signal$$3.symbolKey = parcel$$3 .readString();
        signal$$3.predictionPriceTo = parcel$$3 .readDouble();
        signal$$3.patternImageUrl = parcel$$3 .readString();
        signal$$3.key = parcel$$3 .readString();
        signal$$3.direction = parcel$$3 .readInt();
        signal$$3.clickThroughUrl = parcel$$3 .readString();
        signal$$3.estimatedTimeInSeconds = parcel$$3 .readInt();
        signal$$3.length = parcel$$3 .readInt();
        // The class loader of this wrapper resolves the FDate class named in the parcel.
        signal$$3.predictionTimeTo = ((FDate) parcel$$3 .readParcelable((Signal$$Parcelable.class.getClassLoader())));
        signal$$3.patternType = parcel$$3 .readString();
        signal$$3.preditionPriceFrom = parcel$$3 .readDouble();
        signal$$3.sessionId = parcel$$3 .readString();
        signal$$3.completed = parcel$$3 .readInt();
        signal$$3.volumeIncrease = parcel$$3 .readInt();
        signal$$3.predictionTimeFrom = ((FDate) parcel$$3 .readParcelable((Signal$$Parcelable.class.getClassLoader())));
        signal$$3.quality = parcel$$3 .readInt();
        signal$$3.resistanceX1 = ((FDate) parcel$$3 .readParcelable((Signal$$Parcelable.class.getClassLoader())));
        signal$$3.symbolCode = parcel$$3 .readString();
        signal$$3.relevant = parcel$$3 .readInt();
        signal$$3.resistanceX0 = ((FDate) parcel$$3 .readParcelable((Signal$$Parcelable.class.getClassLoader())));
        signal$$3.breakout = parcel$$3 .readInt();
        signal$$3.clarity = parcel$$3 .readInt();
        signal$$3.patternEndTime = ((FDate) parcel$$3 .readParcelable((Signal$$Parcelable.class.getClassLoader())));
        signal$$3.supportX0 = ((FDate) parcel$$3 .readParcelable((Signal$$Parcelable.class.getClassLoader())));
        signal$$3.demoMinuteDelay = parcel$$3 .readInt();
        signal$$3.stopLoss = parcel$$3 .readDouble();
        signal$$3.resultUID = parcel$$3 .readInt();
        signal$$3.supportX1 = ((FDate) parcel$$3 .readParcelable((Signal$$Parcelable.class.getClassLoader())));
        signal$$3.exchange = parcel$$3 .readString();
        signal$$3.interval = parcel$$3 .readInt();
        signal$$3.age = parcel$$3 .readInt();
        // Records the finished instance under the identity read at the start, so later
        // back-references in the same pass return it.
        identityMap$$1 .put(identity$$1, signal$$3);
        return signal$$3;
    }

    /**
     * 0 declares that the parcel carries no file descriptors.
     */
    public int describeContents() {
        return  0;
    }

}
