/*
 * Flattens a PriceAnalysis and its PriceStep array into an Android Parcel and rebuilds it, using
 * Parceler's IdentityCollection to keep track of instances. write emits an identity key and then
 * the fields in a fixed order, handing each price step to PriceStep$$Parcelable.write with the
 * same identity map. read consumes the values in exactly that order, so the two methods must
 * always change together. A wrapper instance holds one PriceAnalysis for writeToParcel and
 * getParcel, and CREATOR builds a new wrapper from a parcel.
 */
package com.mirovel.android.core.modulesportal.priceanalysis.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PriceAnalysis$$Parcelable
    implements Parcelable, ParcelWrapper<com.mirovel.android.core.modulesportal.priceanalysis.model.PriceAnalysis>
{

  private com.mirovel.android.core.modulesportal.priceanalysis.model.PriceAnalysis priceAnalysis;

  public PriceAnalysis$$Parcelable(com.mirovel.android.core.modulesportal.priceanalysis.model.PriceAnalysis priceAnalysis) {
    this.priceAnalysis = priceAnalysis;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // A fresh IdentityCollection per call means shared-instance tracking covers only this one
    // top-level write.
    write(priceAnalysis, parcel, flags, new IdentityCollection());
  }

  /**
   * Layout of a new instance: identity int, totalAmount int, three doubles, priceStepMaxAmount and
   * bidVolume ints, the array length, each step's record, then askVolume int, one double and two
   * ints. An instance already present in identityMap costs a single int instead.
   */
  public static void write(com.mirovel.android.core.modulesportal.priceanalysis.model.PriceAnalysis priceAnalysis, Parcel parcel, int flags, IdentityCollection identityMap) {
    int identity = identityMap.getKey(priceAnalysis);
    if (identity != -1) {
      // already written: only its identity key is stored
      parcel.writeInt(identity);
    } else {
      // put registers the object and returns its new key, which is written first so read can match
      // back-references to it.
      parcel.writeInt(identityMap.put(priceAnalysis));
      parcel.writeInt(priceAnalysis.totalAmount);
      parcel.writeDouble(priceAnalysis.weightedAveragePrice);
      parcel.writeDouble(priceAnalysis.bidAskRatio);
      parcel.writeDouble(priceAnalysis.weightedAverageBidPrice);
      parcel.writeInt(priceAnalysis.priceStepMaxAmount);
      parcel.writeInt(priceAnalysis.bidVolume);
      // Length -1 marks a null array and 0 an empty one, so read restores either case exactly.
      if (priceAnalysis.prices == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(priceAnalysis.prices.length);
        // Steps share identityMap, so a PriceStep object that sits twice in the array is written
        // in full once and as a bare key the second time; reading then yields one shared object.
        for (com.mirovel.android.core.modulesportal.priceanalysis.model.PriceStep priceStep : priceAnalysis.prices) {
          PriceStep$$Parcelable.write(priceStep, parcel, flags, identityMap);
        }
      }
      parcel.writeInt(priceAnalysis.askVolume);
      parcel.writeDouble(priceAnalysis.weightedAverageAskPrice);
      parcel.writeInt(priceAnalysis.totalBidAmount);
      parcel.writeInt(priceAnalysis.totalAskAmount);
    }
  }

  @Override
  public com.mirovel.android.core.modulesportal.priceanalysis.model.PriceAnalysis getParcel() {
    return priceAnalysis;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static com.mirovel.android.core.modulesportal.priceanalysis.model.PriceAnalysis read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    // A known key returns the instance rebuilt earlier in this same read; a key that is still only
    // reserved points at an object not yet finished, and the parcel cannot be resolved.
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.mirovel.android.core.modulesportal.priceanalysis.model.PriceAnalysis) identityMap.get(identity);
    }
    // The new instance is registered before any field is read, so a nested read that refers back
    // to it resolves to this object instead of building a copy.
    int key = identityMap.reserve();
    com.mirovel.android.core.modulesportal.priceanalysis.model.PriceAnalysis priceAnalysis = new com.mirovel.android.core.modulesportal.priceanalysis.model.PriceAnalysis();
    identityMap.put(key, priceAnalysis);
    priceAnalysis.totalAmount = parcel.readInt();
    priceAnalysis.weightedAveragePrice = parcel.readDouble();
    priceAnalysis.bidAskRatio = parcel.readDouble();
    priceAnalysis.weightedAverageBidPrice = parcel.readDouble();
    priceAnalysis.priceStepMaxAmount = parcel.readInt();
    priceAnalysis.bidVolume = parcel.readInt();
    int length = parcel.readInt();
    com.mirovel.android.core.modulesportal.priceanalysis.model.PriceStep[] priceSteps;
    // A negative length is the null marker written by write.
    if (length < 0) {
      priceSteps = null;
    } else {
      priceSteps = new com.mirovel.android.core.modulesportal.priceanalysis.model.PriceStep[length];
      for (int i = 0; i < length; i++) {
        priceSteps[i] = PriceStep$$Parcelable.read(parcel, identityMap);
      }
    }
    priceAnalysis.prices = priceSteps;
    priceAnalysis.askVolume = parcel.readInt();
    priceAnalysis.weightedAverageAskPrice = parcel.readDouble();
    priceAnalysis.totalBidAmount = parcel.readInt();
    priceAnalysis.totalAskAmount = parcel.readInt();
    // Also files the object under the key read from the parcel, so later back-references carrying
    // that key find it.
    identityMap.put(identity, priceAnalysis);
    return priceAnalysis;
  }

  public static final Parcelable.Creator<PriceAnalysis$$Parcelable> CREATOR = new Parcelable.Creator<PriceAnalysis$$Parcelable>() {
    @Override
    public PriceAnalysis$$Parcelable createFromParcel(Parcel parcel) {
      // Each unparcel starts its own identity map, mirroring writeToParcel.
      return new PriceAnalysis$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public PriceAnalysis$$Parcelable[] newArray(int size) {
      return new PriceAnalysis$$Parcelable[size];
    }
  };
}
