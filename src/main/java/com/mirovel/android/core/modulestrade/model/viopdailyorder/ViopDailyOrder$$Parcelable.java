/*
 * Turns a ViopDailyOrder into Android Parcel data and back by writing every field in one fixed
 * order and reading them back in that same order. writeToParcel and CREATOR.createFromParcel each
 * start a new IdentityCollection and hand off to the static write and read, which take that
 * collection so nested objects share it. An order already handled in the same operation is sent as
 * its integer key alone, so repeated references come back as one instance. Strings, ints, doubles
 * and booleans use Parcel primitives, the enum goes by name, the map goes as a count then pairs,
 * FDate values use writeParcelable, and nested model objects use their own wrappers.
 */
package com.mirovel.android.core.modulestrade.model.viopdailyorder;

import android.os.Parcel;
import android.os.Parcelable;

import com.mirovel.android.core.configuration.model.Symbol$$Parcelable;
import com.mirovel.android.core.configuration.trademodel.feature.ViopConditionType$$Parcelable;
import com.mirovel.android.core.configuration.trademodel.feature.ViopOrderType$$Parcelable;
import com.mirovel.android.core.configuration.trademodel.feature.ViopPriceType$$Parcelable;
import com.mirovel.android.core.configuration.trademodel.feature.ViopValidityType$$Parcelable;
import com.mirovel.android.core.modulestrade.model.BuySellType;
import com.mirovel.android.core.modulestrade.model.TradePrice$$Parcelable;
import com.mirovel.android.core.utilities.date.FDate;

import java.util.HashMap;
import java.util.Map;

import org.parceler.IdentityCollection;
import org.parceler.MapsUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ViopDailyOrder$$Parcelable
    implements Parcelable, ParcelWrapper<com.mirovel.android.core.modulestrade.model.viopdailyorder.ViopDailyOrder>
{

  /**
   * The wrapped order exactly as the constructor received it; getParcel returns this same
   * reference.
   */
  private com.mirovel.android.core.modulestrade.model.viopdailyorder.ViopDailyOrder viopDailyOrder$$0;

  public ViopDailyOrder$$Parcelable(com.mirovel.android.core.modulestrade.model.viopdailyorder.ViopDailyOrder viopDailyOrder$$2) {
    viopDailyOrder$$0 = viopDailyOrder$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    // Each top-level write begins with an empty identity collection, so identity keys are shared
    // only within this one parcel operation.
    write(viopDailyOrder$$0, parcel$$0, flags, new IdentityCollection());
  }

  /**
   * Writes an identity int and then, only on the first visit to this instance in identityMap,
   * every field. The field order here must match read step for step. Adding, removing or moving a
   * write without the matching read shifts every later value.
   */
  public static void write(com.mirovel.android.core.modulestrade.model.viopdailyorder.ViopDailyOrder viopDailyOrder, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
    // getKey gives -1 when this instance has not yet been written in the current operation.
    int identity$$0 = identityMap$$0.getKey(viopDailyOrder);
    if (identity$$0 != -1) {
      // Already written, so only the key goes out and the reader maps it back to the instance it
      // already built. This keeps shared references shared and stops endless recursion when
      // objects refer back to this order.
      parcel$$1.writeInt(identity$$0);
    } else {
      // put registers the order and returns its new key. The key is written before the fields, so
      // any nested write that reaches this order again emits only the key.
      parcel$$1.writeInt(identityMap$$0.put(viopDailyOrder));
      Symbol$$Parcelable.write(viopDailyOrder.symbol, parcel$$1, flags, identityMap$$0);
      parcel$$1.writeString(viopDailyOrder.refNo);
      parcel$$1.writeString(viopDailyOrder.note);
      ViopOrderType$$Parcelable.write(viopDailyOrder.orderType, parcel$$1, flags, identityMap$$0);
      parcel$$1.writeString(viopDailyOrder.orderAccountNo);
      parcel$$1.writeString(viopDailyOrder.brokerStatusCode);
      parcel$$1.writeString(viopDailyOrder.code);
      parcel$$1.writeString(viopDailyOrder.cancelNote);
      parcel$$1.writeString(viopDailyOrder.executedPrice);
      parcel$$1.writeString(viopDailyOrder.refText);
      parcel$$1.writeString(viopDailyOrder.dealerCode);
      // Booleans are stored as 1 or 0; read treats only 1 as true.
      parcel$$1.writeInt(viopDailyOrder.isAfterHourSession ? 1 : 0);
      parcel$$1.writeString(viopDailyOrder.displayName);
      parcel$$1.writeString(viopDailyOrder.unitNumber);
      TradePrice$$Parcelable.write(viopDailyOrder.conditionPrice, parcel$$1, flags, identityMap$$0);
      parcel$$1.writeInt(viopDailyOrder.canModify ? 1 : 0);
      parcel$$1.writeString(viopDailyOrder.ownerChannelCode);
      parcel$$1.writeInt(viopDailyOrder.remainingAmount);
      // writeParcelable stores the object's class name with its data, so FDate must itself be
      // Parcelable; read loads it with this class's class loader.
      parcel$$1.writeParcelable(viopDailyOrder.orderTime, flags);
      TradePrice$$Parcelable.write(viopDailyOrder.price, parcel$$1, flags, identityMap$$0);
      parcel$$1.writeInt(viopDailyOrder.canDelete ? 1 : 0);
      parcel$$1.writeString(viopDailyOrder.channelCode);
      parcel$$1.writeInt(viopDailyOrder.amount);
      parcel$$1.writeString(viopDailyOrder.orderNo);
      parcel$$1.writeDouble(viopDailyOrder.cost);
      BuySellType buySellType$$1 = viopDailyOrder.buySellType;
      // The enum is stored by constant name, and a null enum as a null string. Renaming a
      // BuySellType constant makes parcels that hold the old name unreadable.
      parcel$$1.writeString(buySellType$$1 == null ? null : buySellType$$1.name());
      parcel$$1.writeString(viopDailyOrder.conditionContractSerialCode);
      parcel$$1.writeString(viopDailyOrder.focRefText);
      ViopPriceType$$Parcelable.write(viopDailyOrder.priceType, parcel$$1, flags, identityMap$$0);
      parcel$$1.writeInt(viopDailyOrder.pClose ? 1 : 0);
      parcel$$1.writeString(viopDailyOrder.executedCommissionAmount);
      parcel$$1.writeParcelable(viopDailyOrder.orderTransactionDate, flags);
      parcel$$1.writeString(viopDailyOrder.executedAmount);
      parcel$$1.writeString(viopDailyOrder.customerName);
      parcel$$1.writeString(viopDailyOrder.lastProcessDate);
      parcel$$1.writeString(viopDailyOrder.buySellTypeKey);
      // -1 marks a null map, while an empty map writes 0, so read can tell null apart from empty.
      if (viopDailyOrder.displayValues == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(viopDailyOrder.displayValues.size());
        // Entries go out in the map's iteration order, each key directly followed by its value.
        for (java.util.Map.Entry<String, String> map$$0$entryValue : viopDailyOrder.displayValues.entrySet()) {
          parcel$$1.writeString(map$$0$entryValue.getKey());
          parcel$$1.writeString(map$$0$entryValue.getValue());
        }
      }
      ViopValidityType$$Parcelable.write(viopDailyOrder.validityType, parcel$$1, flags, identityMap$$0);
      parcel$$1.writeParcelable(viopDailyOrder.transactionEndDate, flags);
      Symbol$$Parcelable.write(viopDailyOrder.conditionSymbol, parcel$$1, flags, identityMap$$0);
      parcel$$1.writeString(viopDailyOrder.investmentUnitNumber);
      ViopConditionType$$Parcelable.write(viopDailyOrder.conditionType, parcel$$1, flags, identityMap$$0);
      parcel$$1.writeString(viopDailyOrder.board);
      parcel$$1.writeString(viopDailyOrder.account);
      parcel$$1.writeString(viopDailyOrder.conditionContract);
      parcel$$1.writeString(viopDailyOrder.statusCode);
      parcel$$1.writeString(viopDailyOrder.status);
    }
  }

  @Override
  public com.mirovel.android.core.modulestrade.model.viopdailyorder.ViopDailyOrder getParcel() {
    return viopDailyOrder$$0;
  }

  /**
   * Rebuilds an order from data laid down by write. The leading int is the identity key: if the
   * collection already holds it, the stored instance is returned and no further data is consumed,
   * which matches the key-only branch of write.
   */
  public static com.mirovel.android.core.modulestrade.model.viopdailyorder.ViopDailyOrder read(Parcel parcel$$5, IdentityCollection identityMap$$1) {
    int identity$$2 = parcel$$5.readInt();
    if (identityMap$$1.containsKey(identity$$2)) {
      // A key that is reserved but not yet filled belongs to an object still under construction.
      // Meeting it here means a reference loop, so reading stops with ParcelerRuntimeException.
      if (identityMap$$1.isReserved(identity$$2)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.mirovel.android.core.modulestrade.model.viopdailyorder.ViopDailyOrder) identityMap$$1.get(identity$$2);
    }
    // The empty order is registered under a newly reserved slot before any field is read, so it is
    // already in the collection while the nested reads run.
    int reservation$$0 = identityMap$$1.reserve();
    // The protected no-argument constructor can be called here because this class is in the same
    // package.
    com.mirovel.android.core.modulestrade.model.viopdailyorder.ViopDailyOrder viopDailyOrder$$1 = new com.mirovel.android.core.modulestrade.model.viopdailyorder.ViopDailyOrder();
    identityMap$$1.put(reservation$$0, viopDailyOrder$$1);
    viopDailyOrder$$1.symbol = Symbol$$Parcelable.read(parcel$$5, identityMap$$1);
    viopDailyOrder$$1.refNo = parcel$$5.readString();
    viopDailyOrder$$1.note = parcel$$5.readString();
    viopDailyOrder$$1.orderType = ViopOrderType$$Parcelable.read(parcel$$5, identityMap$$1);
    viopDailyOrder$$1.orderAccountNo = parcel$$5.readString();
    viopDailyOrder$$1.brokerStatusCode = parcel$$5.readString();
    viopDailyOrder$$1.code = parcel$$5.readString();
    viopDailyOrder$$1.cancelNote = parcel$$5.readString();
    viopDailyOrder$$1.executedPrice = parcel$$5.readString();
    viopDailyOrder$$1.refText = parcel$$5.readString();
    viopDailyOrder$$1.dealerCode = parcel$$5.readString();
    // Any stored value other than 1 reads as false.
    viopDailyOrder$$1.isAfterHourSession = parcel$$5.readInt() == 1;
    viopDailyOrder$$1.displayName = parcel$$5.readString();
    viopDailyOrder$$1.unitNumber = parcel$$5.readString();
    viopDailyOrder$$1.conditionPrice = TradePrice$$Parcelable.read(parcel$$5, identityMap$$1);
    viopDailyOrder$$1.canModify = parcel$$5.readInt() == 1;
    viopDailyOrder$$1.ownerChannelCode = parcel$$5.readString();
    viopDailyOrder$$1.remainingAmount = parcel$$5.readInt();
    viopDailyOrder$$1.orderTime = parcel$$5.readParcelable(com.mirovel.android.core.modulestrade.model.viopdailyorder.ViopDailyOrder$$Parcelable.class.getClassLoader());
    viopDailyOrder$$1.price = TradePrice$$Parcelable.read(parcel$$5, identityMap$$1);
    viopDailyOrder$$1.canDelete = parcel$$5.readInt() == 1;
    viopDailyOrder$$1.channelCode = parcel$$5.readString();
    viopDailyOrder$$1.amount = parcel$$5.readInt();
    viopDailyOrder$$1.orderNo = parcel$$5.readString();
    viopDailyOrder$$1.cost = parcel$$5.readDouble();
    String string$$14 = parcel$$5.readString();
    // Enum.valueOf throws IllegalArgumentException if the stored name is not a current BuySellType
    // constant. string$$14 is reused below for the map keys.
    viopDailyOrder$$1.buySellType = string$$14 == null ? null : (BuySellType) Enum.valueOf(BuySellType.class, string$$14);
    viopDailyOrder$$1.conditionContractSerialCode = parcel$$5.readString();
    viopDailyOrder$$1.focRefText = parcel$$5.readString();
    viopDailyOrder$$1.priceType = ViopPriceType$$Parcelable.read(parcel$$5, identityMap$$1);
    viopDailyOrder$$1.pClose = parcel$$5.readInt() == 1;
    viopDailyOrder$$1.executedCommissionAmount = parcel$$5.readString();
    viopDailyOrder$$1.orderTransactionDate = parcel$$5.readParcelable(com.mirovel.android.core.modulestrade.model.viopdailyorder.ViopDailyOrder$$Parcelable.class.getClassLoader());
    viopDailyOrder$$1.executedAmount = parcel$$5.readString();
    viopDailyOrder$$1.customerName = parcel$$5.readString();
    viopDailyOrder$$1.lastProcessDate = parcel$$5.readString();
    viopDailyOrder$$1.buySellTypeKey = parcel$$5.readString();
    Map<String, String> map$$0;
    // A negative count restores a null map. A count of 3 reads three key/value pairs into a
    // HashMap whose capacity comes from MapsUtil.initialHashMapCapacity(3). If a key repeats, put
    // keeps the later value.
    int int$$0 = parcel$$5.readInt();
    if (int$$0 < 0) {
      map$$0 = null;
    } else {
      map$$0 = new HashMap<String, String>(MapsUtil.initialHashMapCapacity(int$$0));
      for (int int$$1 = 0; int$$1 < int$$0; int$$1++) {
        string$$14 = parcel$$5.readString();
        String string$$16;
        string$$16 = parcel$$5.readString();
        map$$0.put(string$$14, string$$16);
      }
    }
    viopDailyOrder$$1.displayValues = map$$0;
    viopDailyOrder$$1.validityType = ViopValidityType$$Parcelable.read(parcel$$5, identityMap$$1);
    viopDailyOrder$$1.transactionEndDate = parcel$$5.readParcelable(com.mirovel.android.core.modulestrade.model.viopdailyorder.ViopDailyOrder$$Parcelable.class.getClassLoader());
    viopDailyOrder$$1.conditionSymbol = Symbol$$Parcelable.read(parcel$$5, identityMap$$1);
    viopDailyOrder$$1.investmentUnitNumber = parcel$$5.readString();
    viopDailyOrder$$1.conditionType = ViopConditionType$$Parcelable.read(parcel$$5, identityMap$$1);
    viopDailyOrder$$1.board = parcel$$5.readString();
    viopDailyOrder$$1.account = parcel$$5.readString();
    viopDailyOrder$$1.conditionContract = parcel$$5.readString();
    viopDailyOrder$$1.statusCode = parcel$$5.readString();
    viopDailyOrder$$1.status = parcel$$5.readString();
    // Once all fields are read, the order is stored under the key taken from the parcel, so later
    // references to that key in the same read return this instance.
    identityMap$$1.put(identity$$2, viopDailyOrder$$1);
    return viopDailyOrder$$1;
  }

  @Override
  public int describeContents() {
    // 0 reports that the parcel carries no special objects such as file descriptors.
    return 0;
  }

  /**
   * Android uses CREATOR to rebuild the wrapper on the receiving side; getParcel then yields the
   * order.
   */
  public static final Parcelable.Creator<ViopDailyOrder$$Parcelable> CREATOR = new Parcelable.Creator<ViopDailyOrder$$Parcelable>() {
    @Override
    public ViopDailyOrder$$Parcelable[] newArray(int size) {
      return new ViopDailyOrder$$Parcelable[size];
    }

    @Override
    public ViopDailyOrder$$Parcelable createFromParcel(Parcel parcel$$2) {
      // Each top-level read uses a new identity collection, matching writeToParcel.
      return new ViopDailyOrder$$Parcelable(read(parcel$$2, new IdentityCollection()));
    }
  };
}
