/*
 * Lets a PortfolioSubItem travel through an Android Parcel via Parceler. write puts an identity
 * key first and then valueEur, valueUsd, name, type and value. read reads the key and either
 * returns an instance already rebuilt under it, or creates a new PortfolioSubItem and reads the
 * same five fields in the same order. One IdentityCollection is shared across a whole write or
 * read, so a repeated reference to one instance becomes just its key.
 */
package com.mirovel.android.core.modulestrade.model.portfolio;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

@SuppressWarnings("unchecked")
public class PortfolioSubItem$$Parcelable
    implements Parcelable, ParcelWrapper<PortfolioSubItem>
{

  /**
   * Item carried by this wrapper, set by the constructor and returned by getParcel.
   */
  private PortfolioSubItem portfolioSubItem$$0;
  public final static Parcelable.Creator<PortfolioSubItem$$Parcelable> CREATOR=new Parcelable.Creator<PortfolioSubItem$$Parcelable> (){
    
    public PortfolioSubItem$$Parcelable createFromParcel(Parcel parcel) {
      // A fresh identity map per top-level read means keys in the parcel refer only to objects
      // from this same record.
      return new PortfolioSubItem$$Parcelable(read(parcel, new IdentityCollection()));
    }
    
    public PortfolioSubItem$$Parcelable[] newArray(int size) {
      return new PortfolioSubItem$$Parcelable[size] ;
    }
  }
  ;

  public PortfolioSubItem$$Parcelable(PortfolioSubItem portfolioSubItem) {
    portfolioSubItem$$0 = portfolioSubItem;
  }

  
  public int describeContents() {
    return 0;
  }

  
  public void writeToParcel(Parcel parcel, int flags) {
    write(portfolioSubItem$$0, parcel, flags, new IdentityCollection());
  }

  public static void write(PortfolioSubItem portfolioSubItem, Parcel parcel, int flags, IdentityCollection identityMap) {
    // -1 means not written yet; a repeat reference writes only its earlier key and none of the
    // fields.
    int identity = identityMap .getKey(portfolioSubItem);
    if (identity != (-1)) {
      parcel .writeInt(identity);
    } else {
      parcel .writeInt(identityMap .put(portfolioSubItem));
      String valueEur = portfolioSubItem .valueEur;
      if (valueEur != null) {
        parcel .writeString(valueEur);
      } else {
        // A null string is still written so that read keeps its position; readString returns it as
        // null.
        parcel .writeString(null);
      }
      String valueUsd = portfolioSubItem .valueUsd;
      if (valueUsd != null) {
        parcel .writeString(valueUsd);
      } else {
        parcel .writeString(null);
      }
      String name = portfolioSubItem .name;
      if (name != null) {
        parcel .writeString(name);
      } else {
        parcel .writeString(null);
      }
      // The wire order (valueEur, valueUsd, name, type, value) differs from the field declaration
      // order, and read has to follow this order, not the class layout.
      parcel .writeInt(portfolioSubItem .type);
      String value = portfolioSubItem .value;
      if (value != null) {
        parcel .writeString(value);
      } else {
        parcel .writeString(null);
      }
    }
  }

  
  public PortfolioSubItem getParcel() {
    return portfolioSubItem$$0;
  }

  public static PortfolioSubItem read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel .readInt();
    if (identityMap .containsKey(identity)) {
      // A reserved key belongs to an instance still being built, so returning it would hand out a
      // half-filled object; Parceler throws instead.
      if (identityMap .isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      } else {
        return ((PortfolioSubItem) identityMap .get(identity));
      }
    } else {
      PortfolioSubItem portfolioSubItem;
      int reservation = identityMap .reserve();
      portfolioSubItem = new PortfolioSubItem();
      identityMap .put(reservation, portfolioSubItem);
      portfolioSubItem .valueEur = parcel .readString();
      portfolioSubItem .valueUsd = parcel .readString();
      portfolioSubItem .name = parcel .readString();
      portfolioSubItem .type = parcel .readInt();
      portfolioSubItem .value = parcel .readString();
      identityMap .put(identity, portfolioSubItem);
      return portfolioSubItem;
    }
  }

}
