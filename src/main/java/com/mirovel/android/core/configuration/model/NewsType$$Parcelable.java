/*
 * Wraps a NewsType so it can be passed through an Android Parcel. The wrapper writes the fields in
 * a fixed order and reads them back in the same order into a new instance. Each object is written
 * once per IdentityCollection: the first time, it gets a fresh key followed by its fields; later
 * references write only the key, so read can return the instance it has already rebuilt.
 * writeToParcel and CREATOR each start a new IdentityCollection. The static write and read methods
 * take one as a parameter, so other wrappers can share it for nested objects.
 */
package com.mirovel.android.core.configuration.model;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class NewsType$$Parcelable
    implements Parcelable, ParcelWrapper<com.mirovel.android.core.configuration.model.NewsType>
{

  private com.mirovel.android.core.configuration.model.NewsType newsType$$0;

  public NewsType$$Parcelable(com.mirovel.android.core.configuration.model.NewsType newsType$$2) {
    newsType$$0 = newsType$$2;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
    write(newsType$$0, parcel$$0, flags, new org.parceler.IdentityCollection());
  }

  /**
   * The field order here is sources, postParameters, id, category, desc, and read must use exactly
   * the same order. Reordering or adding a field on only one side shifts every later value.
   */
  public static void write(com.mirovel.android.core.configuration.model.NewsType newsType$$1, android.os.Parcel parcel$$1, int flags$$0, org.parceler.IdentityCollection identityCollection$$0) {
    int identity$$0 = identityCollection$$0.getKey(newsType$$1);
    if (identity$$0 != -1) {
      parcel$$1.writeInt(identity$$0);
    } else {
      parcel$$1.writeInt(identityCollection$$0.put(newsType$$1));
      // A null list is written as size -1 so read can restore null rather than an empty list. For
      // example, ["a","b"] is written as 2, "a", "b".
      if (newsType$$1.sources == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(newsType$$1.sources.size());
        for (java.lang.String string$$0 : newsType$$1.sources) {
          parcel$$1.writeString(string$$0);
        }
      }
      parcel$$1.writeParcelable(newsType$$1.postParameters, flags$$0);
      parcel$$1.writeString(newsType$$1.id);
      parcel$$1.writeString(newsType$$1.category);
      parcel$$1.writeString(newsType$$1.desc);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public com.mirovel.android.core.configuration.model.NewsType getParcel() {
    return newsType$$0;
  }

  /**
   * The first int is the identity key. A key already seen returns the stored instance. A key still
   * marked reserved means an object refers back to one whose construction has not finished, and
   * reading aborts.
   */
  public static com.mirovel.android.core.configuration.model.NewsType read(android.os.Parcel parcel$$2, org.parceler.IdentityCollection identityCollection$$1) {
    int identity$$2 = parcel$$2.readInt();
    if (identityCollection$$1.containsKey(identity$$2)) {
      if (identityCollection$$1.isReserved(identity$$2)) {
        throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.mirovel.android.core.configuration.model.NewsType) identityCollection$$1.get(identity$$2);
    }
    com.mirovel.android.core.configuration.model.NewsType newsType$$3;
    // The new instance is registered under a reserved key before its fields are read, then stored
    // under the parcel's identity key once it is complete.
    int key$$0 = identityCollection$$1.reserve();
    newsType$$3 = new com.mirovel.android.core.configuration.model.NewsType();
    identityCollection$$1.put(key$$0, newsType$$3);
    java.util.ArrayList<java.lang.String> list$$0;
    int int$$0 = parcel$$2.readInt();
    // Any negative count, such as the -1 written for a null sources list, produces null.
    if (int$$0 < 0) {
      list$$0 = null;
    } else {
      list$$0 = new java.util.ArrayList<java.lang.String>(int$$0);
      for (int int$$1 = 0; int$$1 < int$$0; int$$1++) {
        list$$0.add(parcel$$2.readString());
      }
    }
    newsType$$3.sources = list$$0;
    // This wrapper's class loader is passed so readParcelable can load the class of the stored
    // post parameter list.
    newsType$$3.postParameters = (com.mirovel.android.core.utilities.collections.IndexedList<com.mirovel.android.core.utilities.model.NameValue>) parcel$$2.readParcelable(NewsType$$Parcelable.class.getClassLoader());
    newsType$$3.id = parcel$$2.readString();
    newsType$$3.category = parcel$$2.readString();
    newsType$$3.desc = parcel$$2.readString();
    identityCollection$$1.put(identity$$2, newsType$$3);
    return newsType$$3;
  }

  /**
   * Android uses this to rebuild the wrapper from a Parcel. Each call starts a fresh
   * IdentityCollection, so shared references are only resolved within one parcel read.
   */
  public static final Parcelable.Creator<NewsType$$Parcelable> CREATOR = new Parcelable.Creator<NewsType$$Parcelable>() {


    @Override
    public NewsType$$Parcelable createFromParcel(android.os.Parcel parcel$$3) {
      return new NewsType$$Parcelable(read(parcel$$3, new org.parceler.IdentityCollection()));
    }

    @Override
    public NewsType$$Parcelable[] newArray(int size) {
      return new NewsType$$Parcelable[size];
    }
  };}
