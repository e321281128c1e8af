/*
 * Flattens a PriceSteps into an Android Parcel and rebuilds it. Each nested PriceStep and
 * TradePrice goes through its own write or read method with the same IdentityCollection. The
 * layout is positional: scalars, then each list as a count followed by its elements, with -1
 * marking a null list. read must therefore consume values in exactly the order write emits them,
 * and adding a field means changing both methods at the matching position.
 */
package com.mirovel.android.core.modulestrade.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PriceSteps$$Parcelable
    implements Parcelable,
        ParcelWrapper<PriceSteps>
{

  private PriceSteps priceSteps$$0;

  public PriceSteps$$Parcelable(PriceSteps priceSteps$$2) {
    priceSteps$$0 = priceSteps$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(priceSteps$$0, parcel$$0, flags, new IdentityCollection());
  }

  /**
   * An instance already in the collection is written as its key alone, so one PriceSteps
   * referenced twice in a parcel is stored once.
   */
  public static void write(PriceSteps priceSteps$$1, Parcel parcel$$1, int flags, IdentityCollection identityCollection$$0) {
    int identity$$0 = identityCollection$$0.getKey(priceSteps$$1);
    if (identity$$0 != -1) {
      parcel$$1.writeInt(identity$$0);
    } else {
      parcel$$1.writeInt(identityCollection$$0.put(priceSteps$$1));
      // Order: buy, floor, ceil and sell prices, the band list, the trade price list, middle
      // price, daily percentage, the partial list, the band string, digit count, last price and
      // minimum step. read below mirrors it.
      parcel$$1.writeDouble(priceSteps$$1.buyPrice);
      parcel$$1.writeDouble(priceSteps$$1.floorPrice);
      parcel$$1.writeDouble(priceSteps$$1.ceilPrice);
      parcel$$1.writeDouble(priceSteps$$1.sellPrice);
      // -1 separates a null list from an empty one, which writes 0 and no elements.
      if (priceSteps$$1.priceStepList == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(priceSteps$$1.priceStepList.size());
        for (PriceStep priceStep$$3 : priceSteps$$1.priceStepList) {
          // Passing the same IdentityCollection lets a PriceStep that occurs more than once be
          // written in full only the first time.
          PriceStep$$Parcelable.write(priceStep$$3, parcel$$1, flags, identityCollection$$0);
        }
      }
      if (priceSteps$$1.tradePriceList == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(priceSteps$$1.tradePriceList.size());
        for (TradePrice tradePrice$$5 : priceSteps$$1.tradePriceList) {
          TradePrice$$Parcelable.write(tradePrice$$5, parcel$$1, flags, identityCollection$$0);
        }
      }
      parcel$$1.writeDouble(priceSteps$$1.middlePrice);
      parcel$$1.writeDouble(priceSteps$$1.dailyPercentage);
      if (priceSteps$$1.tradePricePartialList == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(priceSteps$$1.tradePricePartialList.size());
        for (TradePrice tradePrice$$6 : priceSteps$$1.tradePricePartialList) {
          TradePrice$$Parcelable.write(tradePrice$$6, parcel$$1, flags, identityCollection$$0);
        }
      }
      parcel$$1.writeString(priceSteps$$1.priceStepsString);
      parcel$$1.writeInt(priceSteps$$1.digitCount);
      parcel$$1.writeDouble(priceSteps$$1.lastPrice);
      parcel$$1.writeDouble(priceSteps$$1.minPriceStep);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public PriceSteps getParcel() {
    return priceSteps$$0;
  }

  /**
   * Each top-level unparcel starts a fresh IdentityCollection, so keys only mean something within
   * a single parcel.
   */
  public static final Parcelable.Creator<PriceSteps$$Parcelable> CREATOR = new Parcelable.Creator<PriceSteps$$Parcelable>() {
    @Override
    public PriceSteps$$Parcelable createFromParcel(Parcel parcel$$0) {
      return new PriceSteps$$Parcelable(read(parcel$$0, new IdentityCollection()));
    }

    @Override
    public PriceSteps$$Parcelable[] newArray(int size) {
      return new PriceSteps$$Parcelable[size];
    }
  };

  /**
   * Uses the same key check and reservation as PriceStep$$Parcelable.read. The object is reserved
   * before its lists are read, so nested references back to it fail instead of looping.
   */
  public static PriceSteps read(Parcel parcel$$2, IdentityCollection identityCollection$$1) {
    int identity$$1 = parcel$$2.readInt();
    if (identityCollection$$1.containsKey(identity$$1)) {
      if (identityCollection$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (PriceSteps) identityCollection$$1.get(identity$$1);
    }
    PriceSteps priceSteps$$3;
    int reservation$$0 = identityCollection$$1.reserve();
    priceSteps$$3 = new PriceSteps();
    identityCollection$$1.put(reservation$$0, priceSteps$$3);
    priceSteps$$3.buyPrice = parcel$$2.readDouble();
    priceSteps$$3.floorPrice = parcel$$2.readDouble();
    priceSteps$$3.ceilPrice = parcel$$2.readDouble();
    priceSteps$$3.sellPrice = parcel$$2.readDouble();
    // A negative count restores null; otherwise exactly that many PriceStep records follow back to
    // back. For example, a count of 2 reads two bands and a count of 0 yields an empty list.
    int int$$0 = parcel$$2.readInt();
    ArrayList<PriceStep> priceStepList$$7 = null;
    if (int$$0 < 0) {
      priceStepList$$7 = null;
    } else {
      priceStepList$$7 = new ArrayList<PriceStep>(int$$0);
      for (int int$$1 = 0;int$$1 < int$$0;int$$1++) {
        priceStepList$$7.add(PriceStep$$Parcelable.read(parcel$$2, identityCollection$$1));
      }
    }
    priceSteps$$3.priceStepList = priceStepList$$7;
    int int$$2 = parcel$$2.readInt();
    ArrayList<TradePrice> tradePriceList$$10 = null;
    if (int$$2 < 0) {
      tradePriceList$$10 = null;
    } else {
      tradePriceList$$10 = new ArrayList<TradePrice>(int$$2);
      for (int int$$3 = 0;int$$3 < int$$2;int$$3++) {
        tradePriceList$$10.add(TradePrice$$Parcelable.read(parcel$$2, identityCollection$$1));
      }
    }
    // tradePriceList is restored as stored and is not rebuilt from the bands, so the restored
    // prices match what was parcelled even if bands and prices disagree.
    priceSteps$$3.tradePriceList = tradePriceList$$10;
    priceSteps$$3.middlePrice = parcel$$2.readDouble();
    priceSteps$$3.dailyPercentage = parcel$$2.readDouble();
    int int$$4 = parcel$$2.readInt();
    ArrayList<TradePrice> tradePricePartialList$$13 = null;
    if (int$$4 < 0) {
      tradePricePartialList$$13 = null;
    } else {
      tradePricePartialList$$13 = new ArrayList<TradePrice>(int$$4);
      for (int int$$5 = 0;int$$5 < int$$4;int$$5++) {
        tradePricePartialList$$13.add(TradePrice$$Parcelable.read(parcel$$2, identityCollection$$1));
      }
    }
    priceSteps$$3.tradePricePartialList = tradePricePartialList$$13;
    priceSteps$$3.priceStepsString = parcel$$2.readString();
    priceSteps$$3.digitCount = parcel$$2.readInt();
    priceSteps$$3.lastPrice = parcel$$2.readDouble();
    priceSteps$$3.minPriceStep = parcel$$2.readDouble();
    // Registers the completed object under its parcel key so later references resolve to this
    // instance.
    identityCollection$$1.put(identity$$1, priceSteps$$3);
    return priceSteps$$3;
  }

}
