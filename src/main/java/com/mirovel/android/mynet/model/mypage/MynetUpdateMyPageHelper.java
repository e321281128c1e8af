/*
 * Runs a one-time update that makes sure the user's my-page symbol list includes the gold symbol.
 * updateMyPage() reads a stored boolean flag. If the flag is not set, it uses a background task to
 * scan the list, look up the gold symbol and append it when it is missing, then rewrites and saves
 * the list. The task sets the flag only after saving, so later calls do nothing. Callers obtain
 * instances through create(), which wires the three dependencies through the component.
 */
package com.mirovel.android.mynet.model.mypage;

import com.mirovel.android.core.MirovelCore;
import com.mirovel.android.core.base.BaseHelper;
import com.mirovel.android.core.base.FLog;
import com.mirovel.android.core.configuration.SymbolProperty;
import com.mirovel.android.core.configuration.UserProperty;
import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.utilities.storage.StorageManager;

import java.util.ArrayList;
import java.util.List;

public class MynetUpdateMyPageHelper extends BaseHelper {

    private UserProperty userProperty;
    private StorageManager storageManager;
    private SymbolProperty symbolProperty;

    protected MynetUpdateMyPageHelper(UserProperty userProperty, StorageManager storageManager, SymbolProperty symbolProperty) {
        this.storageManager = storageManager;
        this.userProperty = userProperty;
        this.symbolProperty = symbolProperty;
    }

    public static MynetUpdateMyPageHelper create(){
        return DaggerMynetUpdateMyPageComponent.builder()
                .mirovelCoreModule(MirovelCore.module())
                .build().get();
    }

    public void updateMyPage(){

        // The flag defaults to false when it was never stored, so the first call on fresh storage
        // schedules the update.
        if(!storageManager.get(Boolean.class, "SP_MYPAGE_UPDATED_209", Boolean.FALSE)){

            backgroundCall(() -> {

                FLog.i("MynetUpdateMyPageHelper", "updateMyPage()");

                boolean isContainsGold = false;

                for(int i = 0; i < userProperty.getUserMyPage().size(); i++){

                    Symbol symbol = userProperty.getUserMyPage().get(i);

                    // The match is on a substring, so any code containing "XGLD" counts as gold,
                    // for example "XGLD2".
                    if(symbol.getCode().contains("XGLD")){
                        isContainsGold = true;
                    }

                }

                FLog.i("MynetUpdateMyPageHelper", "isContainsGold: " + isContainsGold);

                // This copy goes into a new ArrayList, so its entries survive the clear() below
                // and the gold symbol can be appended to it.
                List<Symbol> myPageList = new ArrayList<>(userProperty.getUserMyPage().getAsList());

                Symbol goldSymbol = symbolProperty.getSymbolByMobileCode("XGLD");

                // The symbol is appended only if the list had no gold entry and the lookup found a
                // non-empty symbol; for example, [A, B] with no gold entry becomes [A, B, gold].
                if(!isContainsGold && !Symbol.isEmpty(goldSymbol)){
                    myPageList.add(goldSymbol);
                }

                FLog.i("MynetUpdateMyPageHelper", "GoldSymbol: " + goldSymbol.getDisplayCode() + " - " + goldSymbol);
                FLog.i("MynetUpdateMyPageHelper", "NewMyPageList: " + myPageList);

                // Clearing and then re-adding the copy keeps the original order with the gold
                // symbol at the end.
                userProperty.getUserMyPage().clear();
                userProperty.getUserMyPage().addList(myPageList);

                // The flag is stored only after the save, so if anything earlier in the task
                // throws, the flag stays false and the next call tries again.
                userProperty.saveUserMyPageList();
                storageManager.put(Boolean.class, "SP_MYPAGE_UPDATED_209", Boolean.TRUE);

            });

        }

    }

}
