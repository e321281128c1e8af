/*
 * Flattens a SmartSignal into an Android Parcel and rebuilds it. Parceler's IdentityCollection
 * ensures an instance met twice is written in full once and afterwards only as its int id. The
 * constructor holds the signal, and writeToParcel starts a fresh identity map and hands off to the
 * static write. CREATOR does the same with read, while enclosing wrappers call write and read
 * directly with their shared map. Read must take values in exactly the order write emits them: id,
 * name, type name, value.
 */
package com.mirovel.android.core.modulesportal.smartsignals.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

@SuppressWarnings("unchecked")
public class SmartSignal$$Parcelable
    implements Parcelable, ParcelWrapper<com.mirovel.android.core.modulesportal.smartsignals.model.SmartSignal>
{

  private com.mirovel.android.core.modulesportal.smartsignals.model.SmartSignal smartSignal;

  public SmartSignal$$Parcelable(com.mirovel.android.core.modulesportal.smartsignals.model.SmartSignal signal) {
    smartSignal = signal;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(smartSignal, parcel, flags, new IdentityCollection());
  }

  public static void write(com.mirovel.android.core.modulesportal.smartsignals.model.SmartSignal signal, Parcel parcel, int flags, IdentityCollection identityMap) {
    int id = identityMap .getKey(signal);
    // An id other than -1 means this instance was already written with the same map, so only the
    // back-reference id goes out. For example, a second map entry pointing at the same signal
    // costs one int.
    if (id != -1) {
      parcel .writeInt(id);
    } else {
      id = identityMap .put(signal);
      parcel .writeInt(id);
      parcel .writeString(signal.name);
      // The enum is written by its constant name, and a null type is kept as a null string.
      parcel .writeString(((signal.type == null)?null:signal.type.name()));
      parcel .writeDouble(signal.value);
    }
  }

  @Override
  public com.mirovel.android.core.modulesportal.smartsignals.model.SmartSignal getParcel() {
    return smartSignal;
  }

  public static com.mirovel.android.core.modulesportal.smartsignals.model.SmartSignal read(Parcel parcel, IdentityCollection identityMap) {
    com.mirovel.android.core.modulesportal.smartsignals.model.SmartSignal signal;
    int id = parcel .readInt();
    if (identityMap .containsKey(id)) {
      if (identityMap .isReserved(id)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.mirovel.android.core.modulesportal.smartsignals.model.SmartSignal) identityMap .get(id);
    }
    int reservedId = identityMap .reserve();
    signal = new com.mirovel.android.core.modulesportal.smartsignals.model.SmartSignal();
    // Storing the new object under the reserved slot before its fields are read lets a nested
    // back-reference get this same instance. The isReserved check above only trips for a slot that
    // is still reserved.
    identityMap .put(reservedId, signal);
    signal.name = parcel .readString();
    String typeName = parcel .readString();
    // Enum.valueOf throws IllegalArgumentException if the stored name matches no SmartSignalType
    // constant.
    com.mirovel.android.core.modulesportal.smartsignals.model.SmartSignalType type = (typeName == null)?null:(com.mirovel.android.core.modulesportal.smartsignals.model.SmartSignalType) Enum.valueOf(com.mirovel.android.core.modulesportal.smartsignals.model.SmartSignalType.class, typeName);
    signal.type = type;
    signal.value = parcel .readDouble();
    identityMap .put(id, signal);
    return signal;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<SmartSignal$$Parcelable> CREATOR = new Parcelable.Creator<SmartSignal$$Parcelable>() {


    @Override
    public SmartSignal$$Parcelable createFromParcel(Parcel parcel) {
      return new SmartSignal$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public SmartSignal$$Parcelable[] newArray(int size) {
      return new SmartSignal$$Parcelable[size] ;
    }

  }
  ;

}
