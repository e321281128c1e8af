/*
 * Carries a TraderDefinitionBasic across an Android Parcel through Parceler's ParcelWrapper and
 * IdentityCollection. write flattens seven fields in a fixed order and read restores them in
 * exactly that order. The identity map lets an instance that has already been written be sent
 * again as a single integer key, which read resolves back to the same object.
 */
package com.mirovel.android.core.configuration.trademodel;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class TraderDefinitionBasic$$Parcelable
    implements Parcelable, ParcelWrapper<com.mirovel.android.core.configuration.trademodel.TraderDefinitionBasic>
{

  private com.mirovel.android.core.configuration.trademodel.TraderDefinitionBasic traderDefinitionBasic;

  /**
   * Android calls this to rebuild the wrapper from a parcel; each call starts a fresh
   * IdentityCollection, so identity keys only match within one parcel read.
   */
  @SuppressWarnings("UnusedDeclaration")
  public static final Parcelable.Creator<TraderDefinitionBasic$$Parcelable> CREATOR = new Parcelable.Creator<TraderDefinitionBasic$$Parcelable>() {


    public TraderDefinitionBasic$$Parcelable createFromParcel(android.os.Parcel parcel) {
      return new TraderDefinitionBasic$$Parcelable(read(parcel, new IdentityCollection()));
    }

    public TraderDefinitionBasic$$Parcelable[] newArray(int size) {
      return new TraderDefinitionBasic$$Parcelable[size];
    }

  };

  public TraderDefinitionBasic$$Parcelable(com.mirovel.android.core.configuration.trademodel.TraderDefinitionBasic wrapped) {
    traderDefinitionBasic = wrapped;
  }

  public void writeToParcel(android.os.Parcel parcel, int flags) {
    write(traderDefinitionBasic, parcel, flags, new IdentityCollection());
  }

  /**
   * If the instance is already in identityMap, only its key is written. Otherwise a new key is
   * written first, followed by the fields. The field order here has to match read line for line,
   * or the strings land in the wrong fields.
   */
  public static void write(com.mirovel.android.core.configuration.trademodel.TraderDefinitionBasic definition, android.os.Parcel parcel, int flags, IdentityCollection identityMap) {
    int identity = identityMap.getKey(definition);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(identityMap.put(definition));
      parcel.writeString(definition.name);
      // The boolean is sent as an int, 1 for true and 0 for false, and read turns it back with ==
      // 1.
      parcel.writeInt(definition.isWebLogin ? 1 : 0);
      parcel.writeString(definition.id);
      parcel.writeString(definition.iconURL);
      parcel.writeString(definition.webLoginUrl);
      parcel.writeString(definition.webLoginKey);
      parcel.writeString(definition.listIconURL);
    }
  }

  public com.mirovel.android.core.configuration.trademodel.TraderDefinitionBasic getParcel() {
    return traderDefinitionBasic;
  }

  /**
   * A known key returns the object already built for it. A key that is still reserved means this
   * instance is in the middle of being built, so the method throws instead of recursing. Otherwise
   * it reserves a slot, creates the object with the package-visible no-argument constructor, and
   * fills the fields in write's order.
   */
  public static com.mirovel.android.core.configuration.trademodel.TraderDefinitionBasic read(android.os.Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.mirovel.android.core.configuration.trademodel.TraderDefinitionBasic) identityMap.get(identity);
    }
    int reserve = identityMap.reserve();
    com.mirovel.android.core.configuration.trademodel.TraderDefinitionBasic definition;
    definition = new com.mirovel.android.core.configuration.trademodel.TraderDefinitionBasic();
    identityMap.put(reserve, definition);
    definition.name = parcel.readString();
    definition.isWebLogin = parcel.readInt() == 1;
    definition.id = parcel.readString();
    definition.iconURL = parcel.readString();
    definition.webLoginUrl = parcel.readString();
    definition.webLoginKey = parcel.readString();
    definition.listIconURL = parcel.readString();
    // Stores the object under the key read from the parcel, so later references to that key
    // resolve to this instance.
    identityMap.put(identity, definition);
    return definition;
  }

  public int describeContents() {
    return 0;
  }

}
