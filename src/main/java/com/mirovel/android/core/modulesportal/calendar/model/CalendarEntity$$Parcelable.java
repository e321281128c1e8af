/*
 * Carries a CalendarEntity through an Android Parcel by flattening it into a fixed sequence of
 * ints, strings and nested parcelables, then rebuilding it by reading the same sequence back.
 * write and read each use one IdentityCollection for the whole operation, so an entity that has
 * already been written is sent again only as its identity number and is restored as the same
 * instance. Children are handled by the same two methods calling themselves, so every field must
 * be read in exactly the order it was written.
 */
package com.mirovel.android.core.modulesportal.calendar.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.mirovel.android.core.utilities.date.FDate;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class CalendarEntity$$Parcelable implements Parcelable, ParcelWrapper<CalendarEntity> {

  /**
   * The wrapped entity, set by the constructor or by createFromParcel and handed back unchanged by
   * getParcel.
   */
  private CalendarEntity calendarEntity$$0;
  public static final Parcelable.Creator<CalendarEntity$$Parcelable> CREATOR = new Parcelable.Creator<CalendarEntity$$Parcelable>() { 
      

      @Override
      public CalendarEntity$$Parcelable createFromParcel(Parcel parcel) {
          // A fresh IdentityCollection for each parcel means identity numbers only match up
          // instances within this one parcel.
          return new CalendarEntity$$Parcelable(read(parcel, new IdentityCollection()));
      }

      @Override
      public CalendarEntity$$Parcelable[] newArray(int size) {
        return new CalendarEntity$$Parcelable[size];
      }
    };

  public CalendarEntity$$Parcelable(CalendarEntity calendarEntity) {
    calendarEntity$$0 = calendarEntity;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(calendarEntity$$0, parcel, flags, new IdentityCollection());
  }

  public static void write(CalendarEntity calendarEntity, Parcel parcel, int flags, IdentityCollection identityMap) {
    // getKey gives -1 for an entity not yet recorded; any other value means it was already written
    // earlier in this parcel, so only its number is written and read resolves that number to the
    // existing object.
    int identity = identityMap.getKey(calendarEntity);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      // put records the entity and returns the number written ahead of its fields, which read
      // later uses to recognise repeat references.
      identity = identityMap.put(calendarEntity);
      parcel.writeInt(identity);
      parcel.writeParcelable(calendarEntity.date, flags);
      // Enums are written by constant name, and null as a null string; read restores them with
      // Enum.valueOf, which throws if the name matches no constant.
      parcel.writeString(calendarEntity.country == null ? null : calendarEntity.country.name());
      parcel.writeParcelable(calendarEntity.lastUpdateDate, flags);
      parcel.writeString(calendarEntity.importance != null ? calendarEntity.importance.name() : null);
      parcel.writeInt(calendarEntity.groupId);
      parcel.writeString(calendarEntity.periodName);
      // A count of -1 marks a null list and 0 an empty one; for example, two children write 2,
      // then each child in full, or only its number if it was already written.
      if (calendarEntity.childList == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(calendarEntity.childList.size());
        for (CalendarEntity child : calendarEntity.childList) {
          write(child, parcel, flags, identityMap);
        }
      }
      parcel.writeInt(calendarEntity.countryId);
      parcel.writeParcelable(calendarEntity.sentDate, flags);
      parcel.writeString(calendarEntity.countryCode);
      parcel.writeInt(calendarEntity.id);
      parcel.writeString(calendarEntity.event);
      parcel.writeInt(calendarEntity.periodId);
      parcel.writeString(calendarEntity.actual);
      parcel.writeInt(calendarEntity.marketEffect);
      // Booleans are written as 1 or 0, and read treats only 1 as true.
      parcel.writeInt(calendarEntity.visible ? 1 : 0);
      parcel.writeString(calendarEntity.previous);
      parcel.writeInt(calendarEntity.descId);
      parcel.writeString(calendarEntity.tsiString);
      parcel.writeString(calendarEntity.forecast);
      parcel.writeInt(calendarEntity.hasInfo ? 1 : 0);
      parcel.writeString(calendarEntity.flagUrl);
      parcel.writeInt(calendarEntity.parentId);
      parcel.writeInt(calendarEntity.kriter);
      parcel.writeInt(calendarEntity.tsiInt);
      parcel.writeInt(calendarEntity.hasChild ? 1 : 0);
      parcel.writeInt(calendarEntity.sendStatus);
      parcel.writeString(calendarEntity.countryName);
      parcel.writeString(calendarEntity.detail);
      parcel.writeString(calendarEntity.commentary);
      parcel.writeInt(calendarEntity.status ? 1 : 0);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public CalendarEntity getParcel() {
    return calendarEntity$$0;
  }

  public static CalendarEntity read(Parcel parcel, IdentityCollection identityMap) {
    // The leading int is either a number already in the map, meaning a repeat reference, or a new
    // identity followed by the full field sequence.
    int identity = parcel.readInt();
    if (identityMap.containsKey(identity)) {
      // A number that is still only reserved points to an entity whose reading has not finished,
      // so returning it would give a half-built object; reading stops with an exception instead.
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (CalendarEntity) identityMap.get(identity);
    } else {
      // The new object is put under a reserved key before any field or child is read, and under
      // the identity from the parcel only after every field is set.
      int tempIdentity = identityMap.reserve();
      // The no-arg constructor leaves defaults; unlike the JSON constructor it derives nothing, so
      // every value, including hasInfo and the time-adjusted date, comes straight from the parcel.
      CalendarEntity calendarEntity = new CalendarEntity();
      identityMap.put(tempIdentity, calendarEntity);
      calendarEntity.date = (FDate)parcel.readParcelable(CalendarEntity$$Parcelable.class.getClassLoader());
      String countryName = parcel.readString();
      calendarEntity.country = countryName == null ? null : Enum.valueOf(Country.class, countryName);
      calendarEntity.lastUpdateDate = (FDate)parcel.readParcelable(CalendarEntity$$Parcelable.class.getClassLoader());
      String importanceName = parcel.readString();
      calendarEntity.importance = importanceName == null ? null : Enum.valueOf(Importance.class, importanceName);
      calendarEntity.groupId = parcel.readInt();
      calendarEntity.periodName = parcel.readString();
      int childCount = parcel.readInt();
      ArrayList<CalendarEntity> childList;
      // A negative count restores null rather than an empty list, which keeps the difference that
      // write recorded.
      if (childCount < 0) {
        childList = null;
      } else {
          childList = new ArrayList<CalendarEntity>(childCount);
          for (int i = 0; i < childCount; i++) {
              // Children are read with the same map, so a child written only by number resolves to
              // the instance already built.
              childList.add(read(parcel, identityMap));
          }
      }
      calendarEntity.childList = childList;
      calendarEntity.countryId = parcel.readInt();
      calendarEntity.sentDate = (FDate)parcel.readParcelable(CalendarEntity$$Parcelable.class.getClassLoader());
      calendarEntity.countryCode = parcel.readString();
      calendarEntity.id = parcel.readInt();
      calendarEntity.event = parcel.readString();
      calendarEntity.periodId = parcel.readInt();
      calendarEntity.actual = parcel.readString();
      calendarEntity.marketEffect = parcel.readInt();
      calendarEntity.visible = parcel.readInt() == 1;
      calendarEntity.previous = parcel.readString();
      calendarEntity.descId = parcel.readInt();
      calendarEntity.tsiString = parcel.readString();
      calendarEntity.forecast = parcel.readString();
      calendarEntity.hasInfo = parcel.readInt() == 1;
      calendarEntity.flagUrl = parcel.readString();
      calendarEntity.parentId = parcel.readInt();
      calendarEntity.kriter = parcel.readInt();
      calendarEntity.tsiInt = parcel.readInt();
      calendarEntity.hasChild = parcel.readInt() == 1;
      calendarEntity.sendStatus = parcel.readInt();
      calendarEntity.countryName = parcel.readString();
      calendarEntity.detail = parcel.readString();
      calendarEntity.commentary = parcel.readString();
      calendarEntity.status = parcel.readInt() == 1;
      // Registering under the parcel's identity lets later references in this parcel return this
      // same object.
      identityMap.put(identity, calendarEntity);
      return calendarEntity;
    }
  }

}
