/*
 * Parcels a ProfitLoss2Result, made of a Symbol and a profit/loss double, through Parceler's
 * IdentityCollection. write sends an identity key, then the symbol by way of
 * Symbol$$Parcelable.write, then profitLoss; read consumes them in the same order and registers
 * the object before reading the symbol. CREATOR gives each standalone unparcel a fresh identity
 * map.
 */
package com.mirovel.android.core.modulesportal.profitlosscalculation2.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.mirovel.android.core.configuration.model.Symbol$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ProfitLoss2Result$$Parcelable
    implements Parcelable, ParcelWrapper<com.mirovel.android.core.modulesportal.profitlosscalculation2.model.ProfitLoss2Result>
{

  private com.mirovel.android.core.modulesportal.profitlosscalculation2.model.ProfitLoss2Result profitLoss2Result;

  public ProfitLoss2Result$$Parcelable(com.mirovel.android.core.modulesportal.profitlosscalculation2.model.ProfitLoss2Result profitLoss2Result) {
    this.profitLoss2Result = profitLoss2Result;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(profitLoss2Result, parcel, flags, new IdentityCollection());
  }

  /**
   * A new instance is written as identity int, symbol record, profitLoss double; a repeat within
   * the same identityMap is written as its key alone.
   */
  public static void write(com.mirovel.android.core.modulesportal.profitlosscalculation2.model.ProfitLoss2Result profitLoss2Result, Parcel parcel, int flags, IdentityCollection identityMap) {
    int identity = identityMap.getKey(profitLoss2Result);
    if (identity != -1) {
      // already written: only its identity key is stored
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(identityMap.put(profitLoss2Result));
      // The symbol shares identityMap with this object, so its nested record uses the same key
      // sequence.
      Symbol$$Parcelable.write(profitLoss2Result.symbol, parcel, flags, identityMap);
      parcel.writeDouble(profitLoss2Result.profitLoss);
    }
  }

  @Override
  public com.mirovel.android.core.modulesportal.profitlosscalculation2.model.ProfitLoss2Result getParcel() {
    return profitLoss2Result;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * A key already in the map returns the object rebuilt earlier; a key still only reserved means
   * an unfinished object and ends the read with an exception.
   */
  public static com.mirovel.android.core.modulesportal.profitlosscalculation2.model.ProfitLoss2Result read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.mirovel.android.core.modulesportal.profitlosscalculation2.model.ProfitLoss2Result) identityMap.get(identity);
    }
    // Reserving and filling the slot before reading the symbol keeps key allocation aligned with
    // the order write used.
    int key = identityMap.reserve();
    com.mirovel.android.core.modulesportal.profitlosscalculation2.model.ProfitLoss2Result profitLoss2Result = new com.mirovel.android.core.modulesportal.profitlosscalculation2.model.ProfitLoss2Result();
    identityMap.put(key, profitLoss2Result);
    profitLoss2Result.symbol = Symbol$$Parcelable.read(parcel, identityMap);
    profitLoss2Result.profitLoss = parcel.readDouble();
    // Also files the result under the key read from the parcel so later references resolve to it.
    identityMap.put(identity, profitLoss2Result);
    return profitLoss2Result;
  }

  public static final Parcelable.Creator<ProfitLoss2Result$$Parcelable> CREATOR = new Parcelable.Creator<ProfitLoss2Result$$Parcelable>() {
    @Override
    public ProfitLoss2Result$$Parcelable createFromParcel(Parcel parcel) {
      // A fresh identity map per top-level read, as in writeToParcel.
      return new ProfitLoss2Result$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public ProfitLoss2Result$$Parcelable[] newArray(int size) {
      return new ProfitLoss2Result$$Parcelable[size];
    }
  };
}
