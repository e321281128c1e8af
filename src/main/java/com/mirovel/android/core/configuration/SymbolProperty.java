/*
 * Exposes the symbol catalog and trade instrument lists kept in a StorageManager. Each symbol
 * lookup re-reads the SymbolDefinitionList, with SymbolDefinitionList.EMPTY as fallback, and
 * delegates the search to that list, so results follow whatever was stored last. The trade stock
 * and contract lists are created and stored on first read when absent, while the VIOP board list
 * comes straight from storage.
 */
package com.mirovel.android.core.configuration;

import com.mirovel.android.core.configuration.model.Group;
import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.configuration.model.SymbolDefinitionList;
import com.mirovel.android.core.configuration.model.TradeContractList;
import com.mirovel.android.core.configuration.model.TradeStockList;
import com.mirovel.android.core.configuration.model.ViopBoardList;
import com.mirovel.android.core.utilities.storage.SessionDataManager;
import com.mirovel.android.core.utilities.storage.StorageManager;

import java.util.List;

public class SymbolProperty {

    protected StorageManager storageManager;

    protected SymbolProperty(StorageManager storageManager, SessionDataManager sessionDataManager){
        this.storageManager = storageManager;
    }

    public static SymbolProperty create(StorageManager storageManager, SessionDataManager sessionDataManager){
        return new SymbolProperty(storageManager,sessionDataManager);
    }

    public List<Symbol> getList() {
        return this.getSymbolList().getList();
    }

    /**
     * Resolves the group to its id and defers to the string overload; a null group throws
     * NullPointerException at getId().
     */
    public List<Symbol> getByGroup(Group group){
        return this.getByGroup(group.getId());
    }

    public List<Symbol> getByGroup(String groupId){
        return this.getSymbolList().getListByGroup(groupId);
    }

    public Symbol getSymbolByCode(String code){
        return this.getSymbolList().getByCode(code);
    }

    public Symbol getSymbolByCloudCode(String cloudCode){
        return this.getSymbolList().getByCloudCode(cloudCode);
    }

    public Symbol getSymbolByMobileCode(String code){
        return this.getSymbolList().getByMobileCode(code);
    }

    /**
     * Same as the two-argument form with checkInvestLogo set to false.
     */
    public Symbol searchSymbolWithCode(String code){
        return this.searchSymbolWithCode(code, false);
    }
    public Symbol searchSymbolWithCode(String code, boolean checkInvestLogo){
        return this.getSymbolList().searchSymbolWithCode(code, checkInvestLogo);
    }

    /**
     * The varargs serials arrive as an array, empty when the caller passes none, and are forwarded
     * to the list unchanged.
     */
    public Symbol searchSymbolWithCodeAndSerial(String code, String... serials){
        return this.getSymbolList().searchSymbolWithCodeAndSerial(code, serials);
    }

    /**
     * Single point of access for the catalog; no copy is cached between calls.
     */
    private SymbolDefinitionList getSymbolList(){
        return storageManager.get(SymbolDefinitionList.class, "PD_SYMBOL_LIST", SymbolDefinitionList.EMPTY);
    }

    public TradeStockList getTradeStockList(){
        TradeStockList tradeStockList = storageManager.get(TradeStockList.class, "SP_TRADE_STOCK_LIST");
        // A null read creates and stores a fresh TradeStockList, so the next call finds the stored
        // one; getTradeContractList follows the same pattern under its own key.
        if(tradeStockList == null){
            tradeStockList = TradeStockList.create();
            storageManager.put(TradeStockList.class, "SP_TRADE_STOCK_LIST", tradeStockList);
        }
        return tradeStockList;
    }

    public TradeContractList getTradeContractList(){
        TradeContractList tradeContractList = storageManager.get(TradeContractList.class, "SP_TRADE_CONTRACT_LIST");
        if(tradeContractList == null){
            tradeContractList = TradeContractList.create();
            storageManager.put(TradeContractList.class, "SP_TRADE_CONTRACT_LIST", tradeContractList);
        }
        return tradeContractList;
    }

    public ViopBoardList getViopBoardList(){
        return storageManager.get(ViopBoardList.class, "SP_VIOP_BOARD_LIST");
    }

    public boolean isSymbolListEmpty(){
        return SymbolDefinitionList.isEmpty(this.getSymbolList());
    }
}
