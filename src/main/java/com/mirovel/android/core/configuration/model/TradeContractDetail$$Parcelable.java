/*
 * Wraps a TradeContractDetail so it can travel in an Android Parcel, and rebuilds it on the other
 * side. write puts an identity key first, then either stops (the object was already written) or
 * emits every field in a fixed order. read consumes exactly that order and hands nested depth
 * levels, trade prices, price steps and the depth permission to their own wrappers with the same
 * IdentityCollection, so an instance reached twice comes back as one instance. writeToParcel and
 * CREATOR are the entry points Android calls, and each starts a new collection.
 */
package com.mirovel.android.core.configuration.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.mirovel.android.core.base.ValueDirection;
import com.mirovel.android.core.utilities.date.FDate;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class TradeContractDetail$$Parcelable implements Parcelable, ParcelWrapper<TradeContractDetail> {

  /**
   * The wrapped model: given to the constructor before writing, or built by CREATOR after reading,
   * and handed out by getParcel.
   */
  private TradeContractDetail tradeContractDetail$$0;

  public TradeContractDetail$$Parcelable(TradeContractDetail tradeContractDetail$$2) {
    tradeContractDetail$$0 = tradeContractDetail$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    // A new identity collection per top-level write means back-references only link objects
    // reached from this one call; createFromParcel mirrors this on the reading side.
    write(tradeContractDetail$$0, parcel$$0, flags, new IdentityCollection());
  }

  /**
   * Fields go out in the exact order read takes them back, one for one. Adding, removing or moving
   * a line here without the same change in read shifts every later value into the wrong field.
   */
  public static void write(TradeContractDetail tradeContractDetail$$1, Parcel parcel$$1, int flags, IdentityCollection identity$$0) {
    int identity = identity$$0.getKey(tradeContractDetail$$1);
    // A key other than -1 means this instance was already written through the same collection, for
    // example the same object reached twice, so only its key is written and read returns the
    // earlier instance.
    if (identity != -1) {
      parcel$$1.writeInt(identity);
    } else {
      // A new object gets a key first, then all of its fields.
      identity = identity$$0.put(tradeContractDetail$$1);
      parcel$$1.writeInt(identity);
      parcel$$1.writeDouble(tradeContractDetail$$1.buyPrice);
      parcel$$1.writeDouble(tradeContractDetail$$1.floorPrice);
      parcel$$1.writeDouble(tradeContractDetail$$1.ceilPrice);
      // Booleans are written as 1 or 0, and read treats only 1 as true.
      parcel$$1.writeInt(tradeContractDetail$$1.isPermitted ? 1 : 0);
      // A null list is written as count -1 and reads back as null; an empty list is written as 0
      // and reads back as an empty list, so the two stay distinct.
      if (tradeContractDetail$$1.symbolDepthLevelList == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(tradeContractDetail$$1.symbolDepthLevelList.size());
        for (com.mirovel.android.core.modulesportal.symboldepth.model.SymbolDepthLevel symbolDepthLevel$$1 : tradeContractDetail$$1.symbolDepthLevelList) {
          // Each level goes through its own wrapper with the shared identity collection, so a
          // level shared with another object is written once.
          com.mirovel.android.core.modulesportal.symboldepth.model.SymbolDepthLevel$$Parcelable.write(symbolDepthLevel$$1, parcel$$1, flags, identity$$0);
        }
      }
      parcel$$1.writeInt(tradeContractDetail$$1.hasDepth ? 1 : 0);
      parcel$$1.writeDouble(tradeContractDetail$$1.sellPrice);
      parcel$$1.writeDouble(tradeContractDetail$$1.dailyDifference);
      // Nested objects are written inline at this point through their own wrappers, which write
      // their own identity keys.
      com.mirovel.android.core.modulestrade.model.TradePrice$$Parcelable.write(tradeContractDetail$$1.buyTradePrice, parcel$$1, flags, identity$$0);
      com.mirovel.android.core.modulestrade.model.TradePrice$$Parcelable.write(tradeContractDetail$$1.lastTradePrice, parcel$$1, flags, identity$$0);
      parcel$$1.writeString(tradeContractDetail$$1.lastUpdate);
      parcel$$1.writeString(tradeContractDetail$$1.warning);
      com.mirovel.android.core.configuration.model.ModulePermission$$Parcelable.write(tradeContractDetail$$1.depthPermission, parcel$$1, flags, identity$$0);
      parcel$$1.writeInt(tradeContractDetail$$1.depthSize);
      parcel$$1.writeDouble(tradeContractDetail$$1.dailyDifferencePercentage);
      com.mirovel.android.core.modulestrade.model.TradePrice$$Parcelable.write(tradeContractDetail$$1.sellTradePrice, parcel$$1, flags, identity$$0);
      com.mirovel.android.core.modulestrade.model.PriceSteps$$Parcelable.write(tradeContractDetail$$1.priceSteps, parcel$$1, flags, identity$$0);
      ValueDirection valueDirection$$0 = tradeContractDetail$$1.dailyChangeDirection;
      // The enum travels as its constant name, and null stays null; read uses Enum.valueOf, which
      // throws for a name that has no matching constant.
      parcel$$1.writeString(valueDirection$$0 == null ? null : valueDirection$$0.name());
      parcel$$1.writeDouble(tradeContractDetail$$1.lastPrice);
      parcel$$1.writeString(tradeContractDetail$$1.underlyingSecurity);
      parcel$$1.writeString(tradeContractDetail$$1.futureOpsiyonType);
      // FDate uses its own Parcelable form and is read back with this wrapper's class loader.
      parcel$$1.writeParcelable(tradeContractDetail$$1.expireDate, flags);
      parcel$$1.writeString(tradeContractDetail$$1.type);
      parcel$$1.writeString(tradeContractDetail$$1.board);
      parcel$$1.writeString(tradeContractDetail$$1.putCall);
      // Boxed numbers use a marker: -1 for null, otherwise 1 followed by the value, so a
      // strikePrice of 12.5 becomes the int 1 and then the double 12.5.
      if (tradeContractDetail$$1.strikePrice == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(1);
        parcel$$1.writeDouble(tradeContractDetail$$1.strikePrice);
      }
      parcel$$1.writeString(tradeContractDetail$$1.code);
      parcel$$1.writeString(tradeContractDetail$$1.riskLevel);
      parcel$$1.writeString(tradeContractDetail$$1.historicalCode);
      parcel$$1.writeString(tradeContractDetail$$1.groupId);
      parcel$$1.writeString(tradeContractDetail$$1.description);
      parcel$$1.writeString(tradeContractDetail$$1.serialCode);
      parcel$$1.writeString(tradeContractDetail$$1.searchDescription);
      parcel$$1.writeString(tradeContractDetail$$1.issuer);
      parcel$$1.writeString(tradeContractDetail$$1.cloudCode);
      parcel$$1.writeString(tradeContractDetail$$1.displayDesc);
      parcel$$1.writeString(tradeContractDetail$$1.fcmNewsAlarmCode);
      parcel$$1.writeString(tradeContractDetail$$1.mobileCode);
      parcel$$1.writeString(tradeContractDetail$$1.displayCode);
      parcel$$1.writeString(tradeContractDetail$$1.symbolLastPrice);
      parcel$$1.writeString(tradeContractDetail$$1.symbolDailyDifferencePercentage);
      parcel$$1.writeString(tradeContractDetail$$1.searchCode);
      parcel$$1.writeString(tradeContractDetail$$1.searchDisplayCode);
      parcel$$1.writeString(tradeContractDetail$$1.putOrCall);
      // The cast makes Java pick the underlyingSecurity field as declared in Symbol. It is a
      // separate slot from the one written above only if a class between Symbol and
      // TradeContractDetail declares a field of that name; otherwise the same value is written
      // twice, and read restores it twice in the same positions.
      parcel$$1.writeString(((Symbol) tradeContractDetail$$1).underlyingSecurity);
      parcel$$1.writeString(tradeContractDetail$$1.continuousCode);
      parcel$$1.writeString(tradeContractDetail$$1.priceAlarmCode);
      parcel$$1.writeString(tradeContractDetail$$1.searchDisplayDescription);
      if (tradeContractDetail$$1.digitCount == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(1);
        parcel$$1.writeInt(tradeContractDetail$$1.digitCount);
      }
      parcel$$1.writeString(tradeContractDetail$$1.searchMarketId);
      // Same rule as for underlyingSecurity: the board field as declared in Symbol, at a fixed
      // position that read mirrors.
      parcel$$1.writeString(((Symbol) tradeContractDetail$$1).board);
      parcel$$1.writeString(tradeContractDetail$$1.newsAlarmCode);
    }
  }

  @Override
  public int describeContents() {
    // None of the written values is a file descriptor, so no content flags are reported.
    return 0;
  }

  @Override
  public TradeContractDetail getParcel() {
    return tradeContractDetail$$0;
  }

  public static final Parcelable.Creator<TradeContractDetail$$Parcelable> CREATOR = new Creator<TradeContractDetail$$Parcelable>() {
    @Override
    public TradeContractDetail$$Parcelable createFromParcel(Parcel parcel$$3) {
      // Reading starts a new identity collection, matching the one writeToParcel started, so keys
      // from the parcel line up with keys seen here.
      return new TradeContractDetail$$Parcelable(read(parcel$$3, new IdentityCollection()));
    }

    @Override
    public TradeContractDetail$$Parcelable[] newArray(int size) {
      return new TradeContractDetail$$Parcelable[size];
    }
  };

  /**
   * Reads one record in write's order, or returns an instance already read through the same
   * collection when the key is known.
   */
  public static TradeContractDetail read(Parcel parcel$$4, IdentityCollection identity$$1) {
    int identity$$2 = parcel$$4.readInt();
    if (identity$$1.containsKey(identity$$2)) {
      // A key that is known but still only reserved belongs to an object whose reading has not
      // finished; rather than hand back a half-filled object, reading stops with an exception.
      if (identity$$1.isReserved(identity$$2)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (TradeContractDetail) identity$$1.get(identity$$2);
    }
    // The empty instance is stored under a newly reserved key before any field is read, so nested
    // reads that refer back to it can get this instance. The no-argument constructor also builds a
    // default depth permission, which the depthPermission read below replaces.
    int key$$0 = identity$$1.reserve();
    TradeContractDetail tradeContractDetail$$3 = new TradeContractDetail();
    identity$$1.put(key$$0, tradeContractDetail$$3);
    tradeContractDetail$$3.buyPrice = parcel$$4.readDouble();
    tradeContractDetail$$3.floorPrice = parcel$$4.readDouble();
    tradeContractDetail$$3.ceilPrice = parcel$$4.readDouble();
    tradeContractDetail$$3.isPermitted = parcel$$4.readInt() == 1;
    int int$$0 = parcel$$4.readInt();
    List<com.mirovel.android.core.modulesportal.symboldepth.model.SymbolDepthLevel> list$$0;
    // A negative count restores null. Otherwise a plain ArrayList is filled, not the
    // DefaultArrayList that TradeContractDetail creates itself.
    if (int$$0 < 0) {
      list$$0 = null;
    } else {
      list$$0 = new ArrayList<com.mirovel.android.core.modulesportal.symboldepth.model.SymbolDepthLevel>();
      for (int i$$0 = 0; i$$0 < int$$0; i$$0++) {
        com.mirovel.android.core.modulesportal.symboldepth.model.SymbolDepthLevel symbolDepthLevel$$0;
        symbolDepthLevel$$0 = com.mirovel.android.core.modulesportal.symboldepth.model.SymbolDepthLevel$$Parcelable.read(parcel$$4, identity$$1);
        list$$0.add(symbolDepthLevel$$0);
      }
    }
    tradeContractDetail$$3.symbolDepthLevelList = list$$0;
    tradeContractDetail$$3.hasDepth = parcel$$4.readInt() == 1;
    tradeContractDetail$$3.sellPrice = parcel$$4.readDouble();
    tradeContractDetail$$3.dailyDifference = parcel$$4.readDouble();
    tradeContractDetail$$3.buyTradePrice = com.mirovel.android.core.modulestrade.model.TradePrice$$Parcelable.read(parcel$$4, identity$$1);
    tradeContractDetail$$3.lastTradePrice = com.mirovel.android.core.modulestrade.model.TradePrice$$Parcelable.read(parcel$$4, identity$$1);
    tradeContractDetail$$3.lastUpdate = parcel$$4.readString();
    tradeContractDetail$$3.warning = parcel$$4.readString();
    tradeContractDetail$$3.depthPermission = com.mirovel.android.core.configuration.model.ModulePermission$$Parcelable.read(parcel$$4, identity$$1);
    tradeContractDetail$$3.depthSize = parcel$$4.readInt();
    tradeContractDetail$$3.dailyDifferencePercentage = parcel$$4.readDouble();
    tradeContractDetail$$3.sellTradePrice = com.mirovel.android.core.modulestrade.model.TradePrice$$Parcelable.read(parcel$$4, identity$$1);
    tradeContractDetail$$3.priceSteps = com.mirovel.android.core.modulestrade.model.PriceSteps$$Parcelable.read(parcel$$4, identity$$1);
    String string$$0 = parcel$$4.readString();
    // A null string restores a null direction. Otherwise the name must match a ValueDirection
    // constant, or Enum.valueOf throws IllegalArgumentException.
    tradeContractDetail$$3.dailyChangeDirection = string$$0 == null ? null : (ValueDirection) Enum.valueOf(ValueDirection.class, string$$0);
    tradeContractDetail$$3.lastPrice = parcel$$4.readDouble();
    tradeContractDetail$$3.underlyingSecurity = parcel$$4.readString();
    tradeContractDetail$$3.futureOpsiyonType = parcel$$4.readString();
    tradeContractDetail$$3.expireDate = (FDate) parcel$$4.readParcelable(TradeContractDetail$$Parcelable.class.getClassLoader());
    tradeContractDetail$$3.type = parcel$$4.readString();
    tradeContractDetail$$3.board = parcel$$4.readString();
    tradeContractDetail$$3.putCall = parcel$$4.readString();
    int int$$1 = parcel$$4.readInt();
    Double double$$0;
    // The -1 marker from write means null; any other marker is followed by the double itself.
    if (int$$1 < 0) {
      double$$0 = null;
    } else {
      double$$0 = parcel$$4.readDouble();
    }
    tradeContractDetail$$3.strikePrice = double$$0;
    tradeContractDetail$$3.code = parcel$$4.readString();
    tradeContractDetail$$3.riskLevel = parcel$$4.readString();
    tradeContractDetail$$3.historicalCode = parcel$$4.readString();
    tradeContractDetail$$3.groupId = parcel$$4.readString();
    tradeContractDetail$$3.description = parcel$$4.readString();
    tradeContractDetail$$3.serialCode = parcel$$4.readString();
    tradeContractDetail$$3.searchDescription = parcel$$4.readString();
    tradeContractDetail$$3.issuer = parcel$$4.readString();
    tradeContractDetail$$3.cloudCode = parcel$$4.readString();
    tradeContractDetail$$3.displayDesc = parcel$$4.readString();
    tradeContractDetail$$3.fcmNewsAlarmCode = parcel$$4.readString();
    tradeContractDetail$$3.mobileCode = parcel$$4.readString();
    tradeContractDetail$$3.displayCode = parcel$$4.readString();
    tradeContractDetail$$3.symbolLastPrice = parcel$$4.readString();
    tradeContractDetail$$3.symbolDailyDifferencePercentage = parcel$$4.readString();
    tradeContractDetail$$3.searchCode = parcel$$4.readString();
    tradeContractDetail$$3.searchDisplayCode = parcel$$4.readString();
    tradeContractDetail$$3.putOrCall = parcel$$4.readString();
    ((Symbol) tradeContractDetail$$3).underlyingSecurity = parcel$$4.readString();
    tradeContractDetail$$3.continuousCode = parcel$$4.readString();
    tradeContractDetail$$3.priceAlarmCode = parcel$$4.readString();
    tradeContractDetail$$3.searchDisplayDescription = parcel$$4.readString();
    int int$$2 = parcel$$4.readInt();
    Integer integer$$0;
    // Same marker rule as strikePrice: -1 means null, otherwise an int value follows.
    if (int$$2 < 0) {
      integer$$0 = null;
    } else {
      integer$$0 = parcel$$4.readInt();
    }
    tradeContractDetail$$3.digitCount = integer$$0;
    tradeContractDetail$$3.searchMarketId = parcel$$4.readString();
    ((Symbol) tradeContractDetail$$3).board = parcel$$4.readString();
    tradeContractDetail$$3.newsAlarmCode = parcel$$4.readString();
    // The instance is also registered under the key taken from the parcel, so later
    // back-references carrying that key return this object.
    identity$$1.put(identity$$2, tradeContractDetail$$3);
    return tradeContractDetail$$3;
  }
}
