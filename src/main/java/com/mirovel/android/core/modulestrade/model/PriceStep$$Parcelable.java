/*
 * Writes a PriceStep into an Android Parcel and reads it back, wrapping the instance so it can
 * travel as a Parcelable. write and read share an IdentityCollection. The first time an instance
 * is seen, its new key and its three BigDecimal fields are written; a later occurrence writes only
 * the key, and read resolves that key back to the same object. Fields must be read in the order
 * they were written: ceiling, step, floor.
 */
package com.mirovel.android.core.modulestrade.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PriceStep$$Parcelable
    implements Parcelable,
        ParcelWrapper<PriceStep>
{

  private PriceStep priceStep$$0;

  public PriceStep$$Parcelable(PriceStep priceStep$$2) {
    priceStep$$0 = priceStep$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(priceStep$$0, parcel$$0, flags, new IdentityCollection());
  }

  /**
   * A key other than -1 means this instance was already written into this parcel, so only its key
   * goes out and the fields are not repeated.
   */
  public static void write(PriceStep priceStep$$1, Parcel parcel$$1, int flags, IdentityCollection identityCollection$$0) {
    int identity$$0 = identityCollection$$0.getKey(priceStep$$1);
    if (identity$$0 != -1) {
      parcel$$1.writeInt(identity$$0);
    } else {
      parcel$$1.writeInt(identityCollection$$0.put(priceStep$$1));
      // BigDecimal goes through Java serialization, and this order must match read below, or
      // values land in the wrong fields.
      parcel$$1.writeSerializable(priceStep$$1.ceiling);
      parcel$$1.writeSerializable(priceStep$$1.step);
      parcel$$1.writeSerializable(priceStep$$1.floor);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public PriceStep getParcel() {
    return priceStep$$0;
  }

  public static final Parcelable.Creator<PriceStep$$Parcelable> CREATOR = new Parcelable.Creator<PriceStep$$Parcelable>() {
    @Override
    public PriceStep$$Parcelable createFromParcel(Parcel parcel$$0) {
      return new PriceStep$$Parcelable(read(parcel$$0, new IdentityCollection()));
    }

    @Override
    public PriceStep$$Parcelable[] newArray(int size) {
      return new PriceStep$$Parcelable[size];
    }
  };

  /**
   * The slot is reserved before the fields are read, so a reference back to an instance still
   * being built is reported by the exception instead of returning a half-filled object.
   */
  public static PriceStep read(Parcel parcel$$2, IdentityCollection identityCollection$$1) {
    int identity$$1 = parcel$$2.readInt();
    if (identityCollection$$1.containsKey(identity$$1)) {
      if (identityCollection$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (PriceStep) identityCollection$$1.get(identity$$1);
    }
    PriceStep priceStep$$3;
    int reservation$$0 = identityCollection$$1.reserve();
    priceStep$$3 = new PriceStep();
    identityCollection$$1.put(reservation$$0, priceStep$$3);
    priceStep$$3.ceiling = (BigDecimal)parcel$$2.readSerializable();
    priceStep$$3.step = (BigDecimal)parcel$$2.readSerializable();
    priceStep$$3.floor = (BigDecimal)parcel$$2.readSerializable();
    // Registers the finished object under the key read from the parcel, so later back-references
    // in the same parcel resolve to it.
    identityCollection$$1.put(identity$$1, priceStep$$3);
    return priceStep$$3;
  }

}
