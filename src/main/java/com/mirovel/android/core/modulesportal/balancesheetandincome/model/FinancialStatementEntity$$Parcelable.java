/*
 * Wraps a FinancialStatementEntity so it can travel in an Android Parcel as its description and
 * value strings. write and read each share one IdentityCollection per operation: every entity is
 * preceded by an int key, and an entity already seen in the same operation is written as that key
 * alone and rebuilt as the same object on read. Android uses CREATOR to turn a parcel back into
 * the wrapper, and each read starts with a fresh IdentityCollection.
 */
package com.mirovel.android.core.modulesportal.balancesheetandincome.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class FinancialStatementEntity$$Parcelable implements Parcelable, ParcelWrapper<FinancialStatementEntity> {

  private FinancialStatementEntity financialStatementEntity$$0;

  public FinancialStatementEntity$$Parcelable(FinancialStatementEntity financialStatementEntity$$2) {
    financialStatementEntity$$0 = financialStatementEntity$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$1, int flags) {
    // A new IdentityCollection per top-level write means keys are shared only within this one
    // write.
    write(financialStatementEntity$$0, parcel$$1, flags, new IdentityCollection());
  }

  public static void write(FinancialStatementEntity financialStatementEntity$$2, Parcel parcel$$3, int flags, IdentityCollection identityCollection$$1) {
    // The code treats -1 as not yet written; for example, the same entity written twice gives key,
    // description and value the first time and only the key the second time.
    int identity$$1 = identityCollection$$1.getKey(financialStatementEntity$$2);
    if (identity$$1 != -1) {
      parcel$$3.writeInt(identity$$1);
    } else {
      identity$$1 = identityCollection$$1.put(financialStatementEntity$$2);
      parcel$$3.writeInt(identity$$1);
      // This field order must match the reads in read, since Parcel data carries no field names.
      parcel$$3.writeString(financialStatementEntity$$2.description);
      parcel$$3.writeString(financialStatementEntity$$2.value);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public FinancialStatementEntity getParcel() {
    return financialStatementEntity$$0;
  }

  public static final Parcelable.Creator<FinancialStatementEntity$$Parcelable> CREATOR = new Parcelable.Creator<FinancialStatementEntity$$Parcelable>() {
    @Override
    public FinancialStatementEntity$$Parcelable createFromParcel(Parcel parcel$$2) {
      return new FinancialStatementEntity$$Parcelable(read(parcel$$2, new IdentityCollection()));
    }

    @Override
    public FinancialStatementEntity$$Parcelable[] newArray(int size) {
      return new FinancialStatementEntity$$Parcelable[size];
    }
  };

  public static FinancialStatementEntity read(Parcel parcel$$4, IdentityCollection identityCollection$$2) {
    int identity$$2 = parcel$$4.readInt();
    // For a known key, an entry that is only reserved means the object is still being built, which
    // is reported as a loop; otherwise the instance from an earlier read is returned.
    if (identityCollection$$2.containsKey(identity$$2)) {
      if (identityCollection$$2.isReserved(identity$$2)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (FinancialStatementEntity) identityCollection$$2.get(identity$$2);
    }
    // Reserves a slot and fills it with the new object before its fields are read, then also
    // registers the object under the key from the parcel so later occurrences of that key resolve
    // to it.
    int key$$201 = identityCollection$$2.reserve();
    FinancialStatementEntity financialStatementEntity$$1 = new FinancialStatementEntity();
    identityCollection$$2.put(key$$201, financialStatementEntity$$1);
    financialStatementEntity$$1.description = parcel$$4.readString();
    financialStatementEntity$$1.value = parcel$$4.readString();
    identityCollection$$2.put(identity$$2, financialStatementEntity$$1);
    return financialStatementEntity$$1;
  }
}
