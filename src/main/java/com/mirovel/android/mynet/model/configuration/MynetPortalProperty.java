/*
 * Portal property with two more values persisted in the StorageManager: the suggested symbol list
 * under SP_SUGGESTED_SYMBOLS and the MynetAds under SP_MYNET_ADS. Each getter reads straight from
 * storage, and each save overwrites the value under the same key.
 */
package com.mirovel.android.mynet.model.configuration;

import com.mirovel.android.core.configuration.PortalProperty;
import com.mirovel.android.core.utilities.storage.SessionDataManager;
import com.mirovel.android.core.utilities.storage.StorageManager;
import com.mirovel.android.mynet.model.ads.MynetAds;
import com.mirovel.android.mynet.model.symbolsearch.SuggestedSymbolList;

public class MynetPortalProperty extends PortalProperty {

    public MynetPortalProperty(StorageManager storageManager, SessionDataManager sessionDataManager, int requestConnectTimeOut, int requestReadTimeOut) {
        super(storageManager, sessionDataManager, requestConnectTimeOut, requestReadTimeOut);
    }

    public SuggestedSymbolList getSuggestedSymbolList() {
        SuggestedSymbolList suggestedSymbolList = storageManager.get(SuggestedSymbolList.class, "SP_SUGGESTED_SYMBOLS", null);

        // On the first read nothing is stored yet, so an empty list is created and saved. Later
        // reads return the stored list, and this getter never returns null.
        if (suggestedSymbolList == null) {
            suggestedSymbolList = SuggestedSymbolList.createEmpty();
            saveSuggestedSymbolList(suggestedSymbolList);
        }

        return suggestedSymbolList;
    }

    public void saveSuggestedSymbolList(SuggestedSymbolList suggestedSymbolList) {
        storageManager.put(SuggestedSymbolList.class, "SP_SUGGESTED_SYMBOLS", suggestedSymbolList);
    }

    public void saveMynetAds(MynetAds mynetAds) {
        storageManager.put(MynetAds.class, "SP_MYNET_ADS", mynetAds);
    }

    public MynetAds getMynetAds() {
        // Unlike the symbol list, this returns null when nothing is stored, for example before any
        // check-status response carried mynetAds.
        return storageManager.get(MynetAds.class, "SP_MYNET_ADS", null);
    }
}
