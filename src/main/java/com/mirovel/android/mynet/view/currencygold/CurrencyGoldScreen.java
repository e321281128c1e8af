/*
 * Shows a menu with a currency entry and a gold entry. Tapping either entry logs a category-click
 * event, then opens WebViewScreen with a title, a URL looked up by key from MirovelCore.url() and
 * a banner id. The constructor binds the layout before it sets the toolbar title, because toolbar
 * is assigned only by that binding. getScreenBannerId and sendScreenEvent give this screen its own
 * banner id and event name.
 */
package com.mirovel.android.mynet.view.currencygold;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.OnClick;

import com.mirovel.android.core.MirovelCore;
import com.mirovel.android.core.view.screenview.ScreenProperties;
import com.mirovel.android.mynet.model.flurry.FlurryHelper;
import com.mirovel.android.mynet.view.base.BaseScreenView;
import com.mirovel.android.mynet.view.cv.MynetToolbar;
import com.mirovel.android.mynet.view.webview.WebViewScreen;

import mynet.finans.mobile.R;

public class CurrencyGoldScreen extends BaseScreenView {

    @BindView(R.id.screenCurrencyGold_toolbar)
    MynetToolbar toolbar;

    public CurrencyGoldScreen(ScreenProperties screenProperties, Bundle extras) {
        super(screenProperties, extras);
        setContentAndBind(R.layout.screen_currncy_gold);
        toolbar.setTitle(R.string.Doviz___Altin);
    }

    @Override
    public void sendScreenEvent() {
        // The event name comes from the same string resource as the toolbar title.
        eventScreen(R.string.Doviz___Altin);
    }

    @OnClick(R.id.screenCurrencyGold_linearLayout_currency)
    public void onCurrencyClick() {
        // The category_name value is the localized string, so the logged value depends on the
        // device language.
        FlurryHelper.eventAction("DovizAltin Category Click", "category_name", getString(R.string.Doviz));
        // The URL is looked up under a key at click time, so it reflects the current configuration
        // rather than a value fixed at construction.
        history().goTo(WebViewScreen.class)
                .withExtraString("EXTRAS_TITLE", getString(R.string.Doviz))
                .withExtraString("EXTRAS_URL", MirovelCore.url().getURL("mynetCurrencyURL"))
                .withExtraString("EXTRAS_BANNER_ID", "YOUR_CURRENCY_DETAIL_BANNER_ID")
                .commit();
    }

    @OnClick(R.id.screenCurrencyGold_linearLayout_gold)
    public void onGoldClick() {
        FlurryHelper.eventAction("DovizAltin Category Click", "category_name", getString(R.string.Altin));
        history().goTo(WebViewScreen.class)
                .withExtraString("EXTRAS_TITLE", getString(R.string.Altin))
                .withExtraString("EXTRAS_URL", MirovelCore.url().getURL("mynetGoldURL"))
                .withExtraString("EXTRAS_BANNER_ID", "YOUR_GOLD_DETAIL_BANNER_ID")
                .commit();
    }

    @Override
    protected String getScreenBannerId()
    {
        return "YOUR_CURRENCY_GOLD_LIST_BANNER_ID";
    }
}
