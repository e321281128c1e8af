/*
 * Wraps a SearchMarket for passing through an Android Parcel, using the same identity scheme as
 * the other wrappers. An object already written in the current IdentityCollection is written as
 * its key only; otherwise a new key is written, followed by name and id. read reverses this and
 * returns a previously rebuilt instance when a key repeats.
 */
package com.mirovel.android.core.configuration.model;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class SearchMarket$$Parcelable
    implements Parcelable, ParcelWrapper<com.mirovel.android.core.configuration.model.SearchMarket>
{

  private com.mirovel.android.core.configuration.model.SearchMarket searchMarket$$0;

  public SearchMarket$$Parcelable(com.mirovel.android.core.configuration.model.SearchMarket searchMarket$$2) {
    searchMarket$$0 = searchMarket$$2;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
    write(searchMarket$$0, parcel$$0, flags, new org.parceler.IdentityCollection());
  }

  /**
   * Writes name before id. read must consume them in the same order, or the two strings swap.
   */
  public static void write(com.mirovel.android.core.configuration.model.SearchMarket searchMarket$$1, android.os.Parcel parcel$$1, int flags$$0, org.parceler.IdentityCollection identityCollection$$0) {
    int identity$$0 = identityCollection$$0.getKey(searchMarket$$1);
    if (identity$$0 != -1) {
      parcel$$1.writeInt(identity$$0);
    } else {
      parcel$$1.writeInt(identityCollection$$0.put(searchMarket$$1));
      parcel$$1.writeString(searchMarket$$1.name);
      parcel$$1.writeString(searchMarket$$1.id);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public com.mirovel.android.core.configuration.model.SearchMarket getParcel() {
    return searchMarket$$0;
  }

  public static com.mirovel.android.core.configuration.model.SearchMarket read(android.os.Parcel parcel$$2, org.parceler.IdentityCollection identityCollection$$1) {
    // A key already present returns the stored instance. A reserved key means the object is still
    // being built further up, and reading aborts with ParcelerRuntimeException.
    int identity$$1 = parcel$$2.readInt();
    if (identityCollection$$1.containsKey(identity$$1)) {
      if (identityCollection$$1.isReserved(identity$$1)) {
        throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.mirovel.android.core.configuration.model.SearchMarket) identityCollection$$1.get(identity$$1);
    }
    com.mirovel.android.core.configuration.model.SearchMarket searchMarket$$3;
    int key$$0 = identityCollection$$1.reserve();
    // Uses the no-argument constructor, which sets both fields to "" before they are overwritten
    // from the parcel.
    searchMarket$$3 = new com.mirovel.android.core.configuration.model.SearchMarket();
    identityCollection$$1.put(key$$0, searchMarket$$3);
    searchMarket$$3.name = parcel$$2.readString();
    searchMarket$$3.id = parcel$$2.readString();
    identityCollection$$1.put(identity$$1, searchMarket$$3);
    return searchMarket$$3;
  }

  /**
   * Each createFromParcel call starts a fresh IdentityCollection, so repeated references are only
   * shared within one parcel.
   */
  public static final Parcelable.Creator<SearchMarket$$Parcelable> CREATOR = new Parcelable.Creator<SearchMarket$$Parcelable>() {


    @Override
    public SearchMarket$$Parcelable createFromParcel(android.os.Parcel parcel$$3) {
      return new SearchMarket$$Parcelable(read(parcel$$3, new org.parceler.IdentityCollection()));
    }

    @Override
    public SearchMarket$$Parcelable[] newArray(int size) {
      return new SearchMarket$$Parcelable[size];
    }
  };}
