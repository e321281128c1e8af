/*
 * Writes a SmartSignalSecurity and everything it holds into a Parcel and reads it back. One
 * IdentityCollection is passed through the nested Symbol and SmartSignal writers, so a shared
 * instance anywhere in the tree is emitted once and restored as the same object. writeToParcel and
 * CREATOR each start a new map, and the static write and read serve callers that already hold one.
 * Field order is market, symbol, buy sum, sell sum, exchange, value, signal map, group, and read
 * follows it exactly.
 */
package com.mirovel.android.core.modulesportal.smartsignals.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.mirovel.android.core.configuration.model.Symbol$$Parcelable;

import java.util.HashMap;
import java.util.Map;

import org.parceler.IdentityCollection;
import org.parceler.MapsUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

@SuppressWarnings("unchecked")
public class SmartSignalSecurity$$Parcelable
    implements Parcelable, ParcelWrapper<com.mirovel.android.core.modulesportal.smartsignals.model.SmartSignalSecurity>
{

  private com.mirovel.android.core.modulesportal.smartsignals.model.SmartSignalSecurity smartSignalSecurity;

  public SmartSignalSecurity$$Parcelable(com.mirovel.android.core.modulesportal.smartsignals.model.SmartSignalSecurity security) {
    smartSignalSecurity = security;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(smartSignalSecurity, parcel, flags, new IdentityCollection());
  }

  public static void write(com.mirovel.android.core.modulesportal.smartsignals.model.SmartSignalSecurity security, Parcel parcel, int flags, IdentityCollection identityMap) {
    int id = identityMap .getKey(security);
    // If the security was already seen under this map, only its id is written, and read returns
    // the object already stored for that id.
    if (id != -1) {
      parcel .writeInt(id);
    } else {
      id = identityMap .put(security);
      parcel .writeInt(id);
      parcel .writeString(security.market);
      Symbol$$Parcelable.write(security.symbol, parcel, flags, identityMap);
      parcel .writeInt(security.buySignalSum);
      parcel .writeInt(security.sellSignalSum);
      parcel .writeString(security.exchange);
      parcel .writeDouble(security.value);
      // A size of -1 marks a null map, keeping it apart from an empty map, which writes 0 and no
      // entries.
      if (security.smartSignalMap == null) {
        parcel .writeInt(-1);
      } else {
        parcel .writeInt(security.smartSignalMap.size());
        // Each entry is its key string followed by the signal. The signal writer may emit just an
        // id if that signal instance already appeared anywhere in this parcel.
        for (Map.Entry<String, com.mirovel.android.core.modulesportal.smartsignals.model.SmartSignal> entry : security.smartSignalMap.entrySet()) {
          parcel .writeString(entry .getKey());
          SmartSignal$$Parcelable.write(entry .getValue(), parcel, flags, identityMap);
        }
      }
      parcel .writeString(security.group);
    }
  }

  @Override
  public com.mirovel.android.core.modulesportal.smartsignals.model.SmartSignalSecurity getParcel() {
    return smartSignalSecurity;
  }

  public static com.mirovel.android.core.modulesportal.smartsignals.model.SmartSignalSecurity read(Parcel parcel, IdentityCollection identityMap) {
    com.mirovel.android.core.modulesportal.smartsignals.model.SmartSignalSecurity security;
    int id = parcel .readInt();
    if (identityMap .containsKey(id)) {
      if (identityMap .isReserved(id)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.mirovel.android.core.modulesportal.smartsignals.model.SmartSignalSecurity) identityMap .get(id);
    }
    int reservedId = identityMap .reserve();
    security = new com.mirovel.android.core.modulesportal.smartsignals.model.SmartSignalSecurity();
    // Registering the object before reading nested values lets a back-reference to it from the
    // symbol or a signal resolve to this instance instead of tripping the reserved-slot check.
    identityMap .put(reservedId, security);
    security.market = parcel .readString();
    security.symbol = Symbol$$Parcelable.read(parcel, identityMap);
    security.buySignalSum = parcel .readInt();
    security.sellSignalSum = parcel .readInt();
    security.exchange = parcel .readString();
    security.value = parcel .readDouble();
    int mapSize = parcel .readInt();
    HashMap<String, com.mirovel.android.core.modulesportal.smartsignals.model.SmartSignal> map;
    if (mapSize < 0) {
      map = null;
    } else {
      // The rebuilt map is a HashMap sized by MapsUtil for mapSize entries, so the insertion order
      // a LinkedHashMap had before writing is not kept.
      map = new HashMap<String, com.mirovel.android.core.modulesportal.smartsignals.model.SmartSignal>(MapsUtil.initialHashMapCapacity(mapSize));
      for (int i = 0; i < mapSize; i++) {
        String key;
        key = parcel .readString();
        com.mirovel.android.core.modulesportal.smartsignals.model.SmartSignal element;
        element = SmartSignal$$Parcelable.read(parcel, identityMap);
        map .put(key, element);
      }
    }
    security.smartSignalMap = map;
    security.group = parcel .readString();
    // Mapping the id read from the parcel to this object lets later references in the same parcel
    // resolve to it without reading its fields again.
    identityMap .put(id, security);
    return security;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<SmartSignalSecurity$$Parcelable> CREATOR = new Parcelable.Creator<SmartSignalSecurity$$Parcelable>() {


    @Override
    public SmartSignalSecurity$$Parcelable createFromParcel(Parcel parcel) {
      return new SmartSignalSecurity$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public SmartSignalSecurity$$Parcelable[] newArray(int size) {
      return new SmartSignalSecurity$$Parcelable[size] ;
    }

  }
  ;

}
