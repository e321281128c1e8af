/*
 * Moves a SplitData through a Parcel. write records the object in a Parceler IdentityCollection
 * and emits an id, then date, split flag, cloudCode, bonus issues, dividend, right issues and
 * ratio. read allocates an empty SplitData, registers it and takes the values back in that same
 * order. writeToParcel and CREATOR each begin with a fresh identity map, and callers nesting this
 * type pass their own so a repeated instance becomes a single id.
 */
package com.mirovel.android.core.modulesportal.split.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.mirovel.android.core.utilities.date.FDate;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

@SuppressWarnings("unchecked")
public class SplitData$$Parcelable
    implements Parcelable, ParcelWrapper<com.mirovel.android.core.modulesportal.split.model.SplitData>
{

  private com.mirovel.android.core.modulesportal.split.model.SplitData splitData;

  public SplitData$$Parcelable(com.mirovel.android.core.modulesportal.split.model.SplitData data) {
    splitData = data;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(splitData, parcel, flags, new IdentityCollection());
  }

  public static void write(com.mirovel.android.core.modulesportal.split.model.SplitData data, Parcel parcel, int flags, IdentityCollection identityMap) {
    int id = identityMap .getKey(data);
    if (id != -1) {
      parcel .writeInt(id);
    } else {
      id = identityMap .put(data);
      parcel .writeInt(id);
      // writeParcelable hands the date to its own Parcelable code, so FDate must implement
      // Parcelable; a null date is written as null.
      parcel .writeParcelable(data.date, flags);
      // The boolean is written as 1 or 0 and read back as true only for 1.
      parcel .writeInt(data.isSplitted?1:0);
      parcel .writeString(data.cloudCode);
      parcel .writeInt(data.bonusIssues);
      parcel .writeInt(data.dividend);
      parcel .writeInt(data.rightIssues);
      parcel .writeDouble(data.ratio);
    }
  }

  @Override
  public com.mirovel.android.core.modulesportal.split.model.SplitData getParcel() {
    return splitData;
  }

  public static com.mirovel.android.core.modulesportal.split.model.SplitData read(Parcel parcel, IdentityCollection identityMap) {
    com.mirovel.android.core.modulesportal.split.model.SplitData data;
    int id = parcel .readInt();
    if (identityMap .containsKey(id)) {
      if (identityMap .isReserved(id)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.mirovel.android.core.modulesportal.split.model.SplitData) identityMap .get(id);
    }
    int reservedId = identityMap .reserve();
    data = new com.mirovel.android.core.modulesportal.split.model.SplitData();
    identityMap .put(reservedId, data);
    // readParcelable needs a class loader to locate the FDate class, and the one that loaded this
    // wrapper is used.
    data.date = ((FDate) parcel .readParcelable(com.mirovel.android.core.modulesportal.split.model.SplitData$$Parcelable.class.getClassLoader()));
    data.isSplitted = parcel .readInt() == 1;
    data.cloudCode = parcel .readString();
    data.bonusIssues = parcel .readInt();
    data.dividend = parcel .readInt();
    data.rightIssues = parcel .readInt();
    data.ratio = parcel .readDouble();
    // Mapping the written id to this object lets later references in the same parcel return it
    // without reading its fields again.
    identityMap .put(id, data);
    return data;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<SplitData$$Parcelable> CREATOR = new Parcelable.Creator<SplitData$$Parcelable>() {


    @Override
    public SplitData$$Parcelable createFromParcel(Parcel parcel) {
      return new SplitData$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public SplitData$$Parcelable[] newArray(int size) {
      return new SplitData$$Parcelable[size] ;
    }

  }
  ;

}
