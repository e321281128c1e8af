/*
 * Parcels a ProfitLoss2Entity, that is a date, a Symbol and a value, and restores it using
 * Parceler's IdentityCollection. write puts out an identity key, the long date, the symbol through
 * Symbol$$Parcelable.write, then the double value; read takes them back in that order, so field
 * order is the contract between the two. Objects met again in the same pass are stored as their
 * key only, and CREATOR rebuilds a wrapper with a fresh identity map.
 */
package com.mirovel.android.core.modulesportal.profitlosscalculation2.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.mirovel.android.core.configuration.model.Symbol$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ProfitLoss2Entity$$Parcelable
    implements Parcelable, ParcelWrapper<com.mirovel.android.core.modulesportal.profitlosscalculation2.model.ProfitLoss2Entity>
{

  private com.mirovel.android.core.modulesportal.profitlosscalculation2.model.ProfitLoss2Entity profitLoss2Entity;

  public ProfitLoss2Entity$$Parcelable(com.mirovel.android.core.modulesportal.profitlosscalculation2.model.ProfitLoss2Entity profitLoss2Entity) {
    this.profitLoss2Entity = profitLoss2Entity;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(profitLoss2Entity, parcel, flags, new IdentityCollection());
  }

  /**
   * Layout of a new instance: identity int, date as a long, the symbol's record, value as a
   * double. An instance already in identityMap is written as its key alone.
   */
  public static void write(com.mirovel.android.core.modulesportal.profitlosscalculation2.model.ProfitLoss2Entity profitLoss2Entity, Parcel parcel, int flags, IdentityCollection identityMap) {
    int identity = identityMap.getKey(profitLoss2Entity);
    if (identity != -1) {
      // already written: only its identity key is stored
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(identityMap.put(profitLoss2Entity));
      parcel.writeLong(profitLoss2Entity.date);
      // The symbol is written between date and value, and read must take it at the same point; it
      // gets the same identityMap, so nested writes share this pass's key numbering.
      Symbol$$Parcelable.write(profitLoss2Entity.symbol, parcel, flags, identityMap);
      parcel.writeDouble(profitLoss2Entity.value);
    }
  }

  @Override
  public com.mirovel.android.core.modulesportal.profitlosscalculation2.model.ProfitLoss2Entity getParcel() {
    return profitLoss2Entity;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * The first int is either a new key or a back-reference; a back-reference returns the earlier
   * object, and one still reserved means it is not finished and reading stops with an exception.
   */
  public static com.mirovel.android.core.modulesportal.profitlosscalculation2.model.ProfitLoss2Entity read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.mirovel.android.core.modulesportal.profitlosscalculation2.model.ProfitLoss2Entity) identityMap.get(identity);
    }
    // Registers the blank entity before reading, so the symbol read below can refer back to it by
    // key.
    int key = identityMap.reserve();
    com.mirovel.android.core.modulesportal.profitlosscalculation2.model.ProfitLoss2Entity profitLoss2Entity = new com.mirovel.android.core.modulesportal.profitlosscalculation2.model.ProfitLoss2Entity();
    identityMap.put(key, profitLoss2Entity);
    profitLoss2Entity.date = parcel.readLong();
    // The symbol is read with the same identityMap, keeping nested keys in step with write.
    profitLoss2Entity.symbol = Symbol$$Parcelable.read(parcel, identityMap);
    profitLoss2Entity.value = parcel.readDouble();
    identityMap.put(identity, profitLoss2Entity);
    return profitLoss2Entity;
  }

  public static final Parcelable.Creator<ProfitLoss2Entity$$Parcelable> CREATOR = new Parcelable.Creator<ProfitLoss2Entity$$Parcelable>() {
    @Override
    public ProfitLoss2Entity$$Parcelable createFromParcel(Parcel parcel) {
      // Every standalone unparcel starts from an empty identity map.
      return new ProfitLoss2Entity$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public ProfitLoss2Entity$$Parcelable[] newArray(int size) {
      return new ProfitLoss2Entity$$Parcelable[size];
    }
  };
}
