/*
 * Writes a single PriceStep to a Parcel and reads it back with Parceler's IdentityCollection,
 * either on its own through CREATOR or nested inside PriceAnalysis$$Parcelable, which passes in
 * its own identity map. A record is an identity int followed by price, askAmountSum, bidAmountSum
 * and amountSum; read must consume them in that same order.
 */
package com.mirovel.android.core.modulesportal.priceanalysis.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PriceStep$$Parcelable
    implements Parcelable, ParcelWrapper<com.mirovel.android.core.modulesportal.priceanalysis.model.PriceStep>
{

  private com.mirovel.android.core.modulesportal.priceanalysis.model.PriceStep priceStep;

  public PriceStep$$Parcelable(com.mirovel.android.core.modulesportal.priceanalysis.model.PriceStep priceStep) {
    this.priceStep = priceStep;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(priceStep, parcel, flags, new IdentityCollection());
  }

  /**
   * With a shared identityMap, a step written before in the same pass becomes just its key (one
   * int) rather than a 4-byte key plus a double and three ints.
   */
  public static void write(com.mirovel.android.core.modulesportal.priceanalysis.model.PriceStep priceStep, Parcel parcel, int flags, IdentityCollection identityMap) {
    int identity = identityMap.getKey(priceStep);
    if (identity != -1) {
      // already written: only its identity key is stored
      parcel.writeInt(identity);
    } else {
      // The key is written ahead of the fields so read can register the object under it.
      parcel.writeInt(identityMap.put(priceStep));
      parcel.writeDouble(priceStep.price);
      parcel.writeInt(priceStep.askAmountSum);
      parcel.writeInt(priceStep.bidAmountSum);
      parcel.writeInt(priceStep.amountSum);
    }
  }

  @Override
  public com.mirovel.android.core.modulesportal.priceanalysis.model.PriceStep getParcel() {
    return priceStep;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Reads the leading key; a key seen earlier in this identityMap returns the existing object, so
   * shared steps stay shared after unparcelling.
   */
  public static com.mirovel.android.core.modulesportal.priceanalysis.model.PriceStep read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.mirovel.android.core.modulesportal.priceanalysis.model.PriceStep) identityMap.get(identity);
    }
    // Registered right after construction and before the fields are read, keeping the map in step
    // with the order write assigned keys.
    int key = identityMap.reserve();
    com.mirovel.android.core.modulesportal.priceanalysis.model.PriceStep priceStep = new com.mirovel.android.core.modulesportal.priceanalysis.model.PriceStep();
    identityMap.put(key, priceStep);
    priceStep.price = parcel.readDouble();
    priceStep.askAmountSum = parcel.readInt();
    priceStep.bidAmountSum = parcel.readInt();
    priceStep.amountSum = parcel.readInt();
    // Also stores the object under the key taken from the parcel for later back-references.
    identityMap.put(identity, priceStep);
    return priceStep;
  }

  public static final Parcelable.Creator<PriceStep$$Parcelable> CREATOR = new Parcelable.Creator<PriceStep$$Parcelable>() {
    @Override
    public PriceStep$$Parcelable createFromParcel(Parcel parcel) {
      // A standalone parcel gets a fresh map; nested reads go through read with the caller's map
      // instead.
      return new PriceStep$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public PriceStep$$Parcelable[] newArray(int size) {
      return new PriceStep$$Parcelable[size];
    }
  };
}
