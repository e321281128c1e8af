/*
 * Reads trade configuration from a StorageManager, one fixed key per getter. It covers trader,
 * portfolio and daily order definitions plus the stock and VIOP order, price, validity and
 * condition types. Every getter passes an explicit null fallback and writes nothing back. Stock
 * and VIOP variants of the same definition type live under separate keys.
 */
package com.mirovel.android.core.configuration;

import com.mirovel.android.core.configuration.trademodel.DailyOrderTabDefinitionList;
import com.mirovel.android.core.configuration.trademodel.PortfolioDefinition;
import com.mirovel.android.core.configuration.trademodel.TraderDefinition;
import com.mirovel.android.core.configuration.trademodel.feature.StockOrderTypeDefinition;
import com.mirovel.android.core.configuration.trademodel.feature.StockValidityTypeDefinition;
import com.mirovel.android.core.configuration.trademodel.feature.ViopConditionTypeDefinition;
import com.mirovel.android.core.configuration.trademodel.feature.ViopOrderTypeDefinition;
import com.mirovel.android.core.configuration.trademodel.feature.ViopPriceTypeDefinition;
import com.mirovel.android.core.configuration.trademodel.feature.ViopValidityTypeDefinition;
import com.mirovel.android.core.utilities.storage.SessionDataManager;
import com.mirovel.android.core.utilities.storage.StorageManager;

public class TradeProperty {
    protected StorageManager storageManager;

    protected TradeProperty(StorageManager storageManager, SessionDataManager sessionDataManager, boolean checkLogoutOnCheckStatusBind){
        this.storageManager = storageManager;
    }

    /**
     * Static factory that forwards every argument to the protected constructor.
     */
    public static TradeProperty create(StorageManager storageManager, SessionDataManager sessionDataManager, boolean checkLogoutOnCheckStatusBind){
        return new TradeProperty(storageManager, sessionDataManager, checkLogoutOnCheckStatusBind);
    }

    public TraderDefinition getTraderDefinition(String traderId){

        // Each trader has its own entry, keyed by appending the id to the prefix, so id 42 reads
        // SP_TRADER_DEFINITION_SINGLE42. A null id is concatenated as the text null, giving
        // SP_TRADER_DEFINITION_SINGLEnull.
        return storageManager.get(TraderDefinition.class,"SP_TRADER_DEFINITION_SINGLE"+ traderId, null);

    }

    /**
     * Stock and VIOP portfolio definitions share the PortfolioDefinition type, so the key alone
     * decides which is returned. The two daily order getters pair the same way.
     */
    public PortfolioDefinition getStockPortfolioDefinition() {
        return storageManager.get(PortfolioDefinition.class,"SP_STOCK_PORTFOLIO_DEFINITION", null);
    }




    public PortfolioDefinition getViopPortfolioDefinition() {
        return storageManager.get(PortfolioDefinition.class,"SP_VIOP_PORTFOLIO_DEFINITION", null);
    }


    public DailyOrderTabDefinitionList getStockDailyOrderDefinition() {
        return storageManager.get(DailyOrderTabDefinitionList.class,"SP_STOCK_DAILY_ORDER_DEFINITION", null);
    }

    public DailyOrderTabDefinitionList getViopDailyOrderDefinition() {
        return storageManager.get(DailyOrderTabDefinitionList.class,"SP_VIOP_DAILY_ORDER_DEFINITION", null);
    }

    /**
     * Stock has order and validity types, and VIOP adds price and condition types, each under its
     * own key and class.
     */
    public StockOrderTypeDefinition getStockOrderTypes(){
        return storageManager.get(StockOrderTypeDefinition.class, "SP_STOCK_ORDER_TYPES", null);
    }


    public StockValidityTypeDefinition getStockValidityTypes(){
        return storageManager.get(StockValidityTypeDefinition.class, "SP_STOCK_VALIDITIY_TYPES", null);
    }

    public ViopOrderTypeDefinition getViopOrderTypes(){
        return storageManager.get(ViopOrderTypeDefinition.class, "SP_VIOP_ORDER_TYPES", null);
    }

    public ViopPriceTypeDefinition getViopPriceTypes(){
        return storageManager.get(ViopPriceTypeDefinition.class, "SP_VIOP_PRICE_TYPES", null);
    }

    public ViopValidityTypeDefinition getViopValidityTypes(){
        return storageManager.get(ViopValidityTypeDefinition.class, "SP_VIOP_VALIDITY_TYPES", null);
    }

    public ViopConditionTypeDefinition getViopConditionTypes(){
        return storageManager.get(ViopConditionTypeDefinition.class, "SP_VIOP_CONDITION_TYPES", null);
    }

}
