/*
 * Moves a StockDailyOrder through an Android Parcel by writing each field in a fixed order and
 * reading them back in exactly that order. Nested Symbol, TradePrice, StockValidityType and
 * StockOrderType values go through the static write and read of their own wrappers with the same
 * IdentityCollection. As a result, an object referenced twice within one order is written once and
 * read back as one instance. FDate values travel as plain Parcelables, BuySellType as its name,
 * booleans as 1 or 0, and displayValues as a size followed by key and value pairs.
 */
package com.mirovel.android.core.modulestrade.model.stockdailyorder;

import android.os.Parcel;
import android.os.Parcelable;

import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.configuration.model.Symbol$$Parcelable;
import com.mirovel.android.core.configuration.trademodel.feature.StockOrderType;
import com.mirovel.android.core.configuration.trademodel.feature.StockOrderType$$Parcelable;
import com.mirovel.android.core.configuration.trademodel.feature.StockValidityType;
import com.mirovel.android.core.configuration.trademodel.feature.StockValidityType$$Parcelable;
import com.mirovel.android.core.modulestrade.model.BuySellType;
import com.mirovel.android.core.modulestrade.model.TradePrice;
import com.mirovel.android.core.modulestrade.model.TradePrice$$Parcelable;
import com.mirovel.android.core.utilities.date.FDate;

import java.util.HashMap;
import java.util.Map;

import org.parceler.IdentityCollection;
import org.parceler.MapsUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class StockDailyOrder$$Parcelable implements Parcelable, ParcelWrapper<StockDailyOrder> {
    /**
     * Android looks up CREATOR to rebuild the wrapper; it runs read with a fresh identity map and
     * wraps the result.
     */
    public static final Parcelable.Creator<StockDailyOrder$$Parcelable> CREATOR = new Parcelable.Creator<StockDailyOrder$$Parcelable>() {
        @Override
        public StockDailyOrder$$Parcelable createFromParcel(Parcel parcel) {
            return new StockDailyOrder$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public StockDailyOrder$$Parcelable[] newArray(int size) {
            return new StockDailyOrder$$Parcelable[size];
        }
    };

    /**
     * Order being carried; writeToParcel serializes it and getParcel returns it on the receiving
     * side.
     */
    private StockDailyOrder stockDailyOrder$$0;

    public StockDailyOrder$$Parcelable(StockDailyOrder stockDailyOrder) {
        this.stockDailyOrder$$0 = stockDailyOrder;
    }

    @Override
    public int describeContents() {
        // 0 because nothing written here is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(this.stockDailyOrder$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(StockDailyOrder order, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(order);
        // A known instance is written as its earlier key and nothing more, which matches the early
        // return in read for a key already in the map.
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        // put assigns this order a new key, and read later binds the rebuilt order to that key.
        parcel.writeInt(identityMap.put(order));
        // Passing the same identityMap lets nested objects share keys with the order and with each
        // other.
        Symbol$$Parcelable.write(order.symbol, parcel, flags, identityMap);
        parcel.writeString(order.refNo);
        parcel.writeString(order.code);
        // Worked case: if executedPrice and price are the same TradePrice, this call writes key k
        // plus its fields and the later call for price writes only k, so after read both fields
        // point to one instance again.
        TradePrice$$Parcelable.write(order.executedPrice, parcel, flags, identityMap);
        // Parcel's own Parcelable handling writes the class name, or a null marker for a null
        // date, so read can recreate the FDate or return null.
        parcel.writeParcelable(order.endDate, flags);
        parcel.writeString(order.displayName);
        // Booleans become 1 or 0; read treats only 1 as true.
        parcel.writeInt(order.canModify ? 1 : 0);
        parcel.writeString(order.orderSellShort);
        parcel.writeInt(order.remainingAmount);
        parcel.writeInt(order.canModifyAmount ? 1 : 0);
        parcel.writeString(order.sellShortCover);
        parcel.writeDouble(order.executedVolume);
        parcel.writeString(order.parentCode);
        TradePrice$$Parcelable.write(order.price, parcel, flags, identityMap);
        parcel.writeString(order.accountNo);
        parcel.writeInt(order.canValidityMod ? 1 : 0);
        parcel.writeInt(order.canDelete ? 1 : 0);
        parcel.writeString(order.aStatus);
        parcel.writeString(order.sellShortType);
        parcel.writeString(order.serialType);
        parcel.writeInt(order.amount);
        parcel.writeString(order.imkbRefNo);
        // The enum travels by name and null becomes a null string; on read, a name unknown to
        // BuySellType makes Enum.valueOf throw IllegalArgumentException.
        parcel.writeString(order.buySellType == null ? null : order.buySellType.name());
        parcel.writeParcelable(order.valor, flags);
        parcel.writeInt(order.visibleAmount);
        parcel.writeInt(order.executedAmount);
        parcel.writeString(order.orgRefNo);
        parcel.writeString(order.chainRefNo);
        parcel.writeString(order.chainOrgRefNo);
        parcel.writeDouble(order.volume);
        parcel.writeInt(order.isPeriodic ? 1 : 0);
        StockValidityType$$Parcelable.write(order.validityType, parcel, flags, identityMap);
        // -1 marks a null map, distinct from 0 for an empty one; otherwise the size comes first so
        // read knows how many key and value pairs follow.
        if (order.displayValues == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(order.displayValues.size());
            for (Map.Entry<String, String> entry : order.displayValues.entrySet()) {
                parcel.writeString(entry.getKey());
                parcel.writeString(entry.getValue());
            }
        }
        parcel.writeInt(order.canModifyPrice ? 1 : 0);
        parcel.writeInt(order.canChain ? 1 : 0);
        StockOrderType$$Parcelable.write(order.stockOrderType, parcel, flags, identityMap);
        parcel.writeString(order.shortName);
        parcel.writeParcelable(order.orderDate, flags);
        parcel.writeParcelable(order.startDate, flags);
        parcel.writeString(order.status);
        parcel.writeString(order.statusCode);
        // hasParent is last on both sides; any new field must be added at the same position in
        // write and in read.
        parcel.writeInt(order.hasParent ? 1 : 0);
    }

    @Override
    public StockDailyOrder getParcel() {
        return this.stockDailyOrder$$0;
    }

    public static StockDailyOrder read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        // A key already in the map means this order was written earlier in the same parcel, so the
        // existing instance is returned and no fields are read for it.
        if (identityMap.containsKey(identity)) {
            // A reserved key belongs to an object still being built higher up the read stack, so
            // returning it would expose a half-filled instance.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (StockDailyOrder) identityMap.get(identity);
        }
        // The new order is stored under a reservation before the nested reads run against the same
        // map, and it is bound to its written key only at the end.
        int reservation = identityMap.reserve();
        StockDailyOrder order = new StockDailyOrder();
        identityMap.put(reservation, order);
        Symbol symbol = Symbol$$Parcelable.read(parcel, identityMap);
        order.symbol = symbol;
        String refNo = parcel.readString();
        order.refNo = refNo;
        String code = parcel.readString();
        order.code = code;
        TradePrice executedPrice = TradePrice$$Parcelable.read(parcel, identityMap);
        order.executedPrice = executedPrice;
        // This class's class loader resolves the FDate class name that writeParcelable recorded.
        FDate endDate = (FDate) parcel.readParcelable(StockDailyOrder$$Parcelable.class.getClassLoader());
        order.endDate = endDate;
        String displayName = parcel.readString();
        order.displayName = displayName;
        int canModify = parcel.readInt();
        order.canModify = canModify == 1;
        String orderSellShort = parcel.readString();
        order.orderSellShort = orderSellShort;
        int remainingAmount = parcel.readInt();
        order.remainingAmount = remainingAmount;
        int canModifyAmount = parcel.readInt();
        order.canModifyAmount = canModifyAmount == 1;
        String sellShortCover = parcel.readString();
        order.sellShortCover = sellShortCover;
        double executedVolume = parcel.readDouble();
        order.executedVolume = executedVolume;
        String parentCode = parcel.readString();
        order.parentCode = parentCode;
        TradePrice price = TradePrice$$Parcelable.read(parcel, identityMap);
        order.price = price;
        String accountNo = parcel.readString();
        order.accountNo = accountNo;
        int canValidityMod = parcel.readInt();
        order.canValidityMod = canValidityMod == 1;
        int canDelete = parcel.readInt();
        order.canDelete = canDelete == 1;
        String aStatus = parcel.readString();
        order.aStatus = aStatus;
        String sellShortType = parcel.readString();
        order.sellShortType = sellShortType;
        String serialType = parcel.readString();
        order.serialType = serialType;
        int amount = parcel.readInt();
        order.amount = amount;
        String imkbRefNo = parcel.readString();
        order.imkbRefNo = imkbRefNo;
        String buySellType = parcel.readString();
        // valueOf needs exactly the string that name() produced on the writing side.
        order.buySellType = buySellType == null ? null : Enum.valueOf(BuySellType.class, buySellType);
        FDate valor = (FDate) parcel.readParcelable(StockDailyOrder$$Parcelable.class.getClassLoader());
        order.valor = valor;
        int visibleAmount = parcel.readInt();
        order.visibleAmount = visibleAmount;
        int executedAmount = parcel.readInt();
        order.executedAmount = executedAmount;
        String orgRefNo = parcel.readString();
        order.orgRefNo = orgRefNo;
        String chainRefNo = parcel.readString();
        order.chainRefNo = chainRefNo;
        String chainOrgRefNo = parcel.readString();
        order.chainOrgRefNo = chainOrgRefNo;
        double volume = parcel.readDouble();
        order.volume = volume;
        int isPeriodic = parcel.readInt();
        order.isPeriodic = isPeriodic == 1;
        StockValidityType validityType = StockValidityType$$Parcelable.read(parcel, identityMap);
        order.validityType = validityType;
        // A negative size marks a null map
        int displayValuesSize = parcel.readInt();
        // For a negative size the map stays null and the loop below runs zero times, so put is
        // never called on null.
        HashMap<String, String> displayValues = displayValuesSize < 0 ? null : new HashMap<String, String>(MapsUtil.initialHashMapCapacity(displayValuesSize));
        for (int index = 0; index < displayValuesSize; index++) {
            String key = parcel.readString();
            String value = parcel.readString();
            displayValues.put(key, value);
        }
        order.displayValues = displayValues;
        int canModifyPrice = parcel.readInt();
        order.canModifyPrice = canModifyPrice == 1;
        int canChain = parcel.readInt();
        order.canChain = canChain == 1;
        StockOrderType stockOrderType = StockOrderType$$Parcelable.read(parcel, identityMap);
        order.stockOrderType = stockOrderType;
        String shortName = parcel.readString();
        order.shortName = shortName;
        FDate orderDate = (FDate) parcel.readParcelable(StockDailyOrder$$Parcelable.class.getClassLoader());
        order.orderDate = orderDate;
        FDate startDate = (FDate) parcel.readParcelable(StockDailyOrder$$Parcelable.class.getClassLoader());
        order.startDate = startDate;
        String status = parcel.readString();
        order.status = status;
        String statusCode = parcel.readString();
        order.statusCode = statusCode;
        int hasParent = parcel.readInt();
        order.hasParent = hasParent == 1;
        // The written key is bound to the order only after every field is read, so later
        // references to that key in the parcel resolve to this finished instance.
        identityMap.put(identity, order);
        return order;
    }
}
