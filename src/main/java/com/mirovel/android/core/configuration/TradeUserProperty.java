/*
 * Tracks the logged-in trade user under a time limit. The user object sits in secure storage,
 * while the login flag, login time in epoch seconds, timeout and last selected trader id are plain
 * storage entries. getTradeUser checks expiry on every read and clears the user, login time and
 * flag once the timeout passes. isTradeUserLogin also needs the TradeProperty definition of the
 * last selected trader.
 */
package com.mirovel.android.core.configuration;

import com.mirovel.android.core.configuration.trademodel.TradeUser;
import com.mirovel.android.core.configuration.trademodel.TraderDefinition;
import com.mirovel.android.core.utilities.storage.SessionDataManager;
import com.mirovel.android.core.utilities.storage.StorageManager;

public class TradeUserProperty {
    protected TradeProperty tradeProperty;
    protected StorageManager storageManager;
    protected int defaultTimeOutInMinutes;

    protected TradeUserProperty(TradeProperty tradeProperty, StorageManager storageManager, SessionDataManager sessionDataManager, int timeOutInMinutes){
        this.tradeProperty = tradeProperty;
        this.storageManager = storageManager;
        this.defaultTimeOutInMinutes = timeOutInMinutes;
        // Keeps only 61 to 299 minutes; anything else, such as 45 or 300, becomes 120, giving a
        // default timeout of 7200 seconds.
        if(defaultTimeOutInMinutes <= 60 || defaultTimeOutInMinutes >=300 ){
            defaultTimeOutInMinutes = 120;
        }
    }

    public static TradeUserProperty create(TradeProperty tradeProperty, StorageManager storageManager, SessionDataManager sessionDataManager, int timeOutInMinutes){
        return new TradeUserProperty(tradeProperty, storageManager, sessionDataManager, timeOutInMinutes);
    }

    public TradeUser getTradeUser(){
        boolean isLogin = storageManager.get(Boolean.class, "PDATA_TRADE_USER_IS_LOGIN", Boolean.valueOf(false));
        if(isLogin){
            TradeUser tradeUser = getTradeUserFromStorage(storageManager,"PDATA_TRADE_USER");
            if(!TradeUser.isEmpty(tradeUser)){
                long loginTime = storageManager.get(Long.class, "PDATA_TRADE_USER_LOGIN_TIME", Long.valueOf(0));
                long tradeTimeout = this.getTradeTimeout();
                // Login time is in seconds, compared against the clock divided by 1000, with a
                // 10-second grace, so with login at 1000 and timeout 7200 the user expires once
                // the clock passes 8210.
                if(((loginTime + tradeTimeout + 10) < System.currentTimeMillis()/1000)){
                    // The cleared object is still returned below, so an expired read gives a
                    // cleared user rather than TradeUser.EMPTY.
                    tradeUser.clear();
                    removeTradeUserFromStorage(storageManager,"PDATA_TRADE_USER");
                    storageManager.remove(Long.class,"PDATA_TRADE_USER_LOGIN_TIME");
                    storageManager.put(Boolean.class, "PDATA_TRADE_USER_IS_LOGIN", false);
                }
            }else {
                // An empty stored user is overwritten with EMPTY while the login flag stays true.
                putTradeUserToStorage(storageManager,"PDATA_TRADE_USER",TradeUser.EMPTY);
            }
            return tradeUser;
        }
        return TradeUser.EMPTY;
    }

    public TradeUser getTradeUserFromStorage(StorageManager storageManager, String key){
        return storageManager.getSecure(TradeUser.class, key, TradeUser.EMPTY);
    }

    public void putTradeUserToStorage(StorageManager storageManager, String key, TradeUser tradeUser){
        storageManager.putSecure(TradeUser.class, key, tradeUser);
    }

    public void removeTradeUserFromStorage(StorageManager storageManager, String key){
        // Overwrites the secure entry with EMPTY rather than deleting the key.
        storageManager.putSecure(TradeUser.class, key, TradeUser.EMPTY);
    }

    public void unsetTradeUser(){
        // Goes through getTradeUser first, which may already have expired and cleared the user,
        // then clears unconditionally.
        TradeUser tradeUser = getTradeUser();
        tradeUser.clear();
        removeTradeUserFromStorage(storageManager,"PDATA_TRADE_USER");
        storageManager.remove(Long.class,"PDATA_TRADE_USER_LOGIN_TIME");
        storageManager.put(Boolean.class, "PDATA_TRADE_USER_IS_LOGIN", false);
    }

    public TraderDefinition getSelectedTraderDefiniton(){
        return tradeProperty.getTraderDefinition(this.getLastSelectedTraderId());
    }

    public String getLastSelectedTraderId(){
        return storageManager.get(String.class, "PDATA_LAST_SELECTED_TRADER", "");
    }

    public boolean  isTradeUserLogin(){
        return !TradeUser.isEmpty(this.getTradeUser()) && !TraderDefinition.isEmpty(this.getSelectedTraderDefiniton());
    }

    public long getTradeTimeout(){
        // A stored value is taken as seconds; without one, the clamped minute default times 60 is
        // used, so 120 minutes gives 7200.
        return storageManager.get(Long.class, "PDATA_TRADE_TIMEOUT_IN_SECONDS", Long.valueOf(defaultTimeOutInMinutes *60));
    }

    public boolean getLogoutOnBackground() {
        return storageManager.get(Boolean.class, "PDATA_TRADE_LOGOUT_ON_BACKGROUND", Boolean.FALSE);
    }

}
