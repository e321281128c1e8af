/*
 * Shows the list of market categories and opens the symbol list of a market when one is tapped.
 * The constructor binds the views first. It then creates a MarketListHelper whose callback copies
 * each delivered list into this screen's own list and hands that list to the recycler view. The
 * list is requested in the constructor and again on every resume. A tap logs an analytics action
 * and navigates to MarketListScreen, with the market wrapped as a Parcelable under
 * "EXTRAS_MARKET".
 */
package com.mirovel.android.mynet.view.mypageandmarket.market;

import android.os.Bundle;

import butterknife.BindView;

import com.mirovel.android.core.configuration.model.Market;
import com.mirovel.android.core.modulesportal.marketandmypage.marketlist.MarketListCallback;
import com.mirovel.android.core.modulesportal.marketandmypage.marketlist.MarketListHelper;
import com.mirovel.android.core.utilities.collections.DefaultArrayList;
import com.mirovel.android.core.view.screenview.ScreenProperties;
import com.mirovel.android.mynet.model.flurry.FlurryHelper;
import com.mirovel.android.mynet.view.base.BaseScreenView;
import com.mirovel.android.mynet.view.cv.MynetToolbar;

import java.util.List;

import mynet.finans.mobile.R;

import org.parceler.Parcels;

public class MarketNameListScreen extends BaseScreenView {

    //region Binding
    @BindView(R.id.screenMarketNameList_marketListRecyclerView)
    MarketNameListRecyclerView marketNameListRecyclerView;
    @BindView(R.id.screenMarketNameList_mynetToolbar)
    MynetToolbar toolbar;


    //endregion

    //region Fields
    private MarketListHelper marketListHelper;
    /**
     * The screen's own copy of the markets. The callback clears and refills it in place, so the
     * recycler view is always given the same list object.
     */
    private List<Market> marketList;
    //endregion

    //region Constructor
    public MarketNameListScreen(ScreenProperties properties, Bundle extras) {
        super(properties, extras);
        // Must run before the toolbar and recycler view are used, because the bound fields are
        // null until binding.
        setContentAndBind(R.layout.screen_market_name_list);
        toolbar.setTitle(R.string.Piyasalar);
        // The listener field is set by its initializer, which runs right after the super
        // constructor and before this body, so it is not null here.
        marketNameListRecyclerView.setOnItemClickListener(listener);
        this.marketList = new DefaultArrayList<>(Market.EMPTY);
        this.marketListHelper = MarketListHelper.create(marketListCallback);
        // The helper must be created before this request, because the result arrives through
        // marketListCallback.
        marketListHelper.requestMarketList();
    }
    //endregion

    //region LifeCycle
    @Override
    public void onScreenResume() {
        super.onScreenResume();
        marketListHelper.requestMarketList();
        // Redraws the rows from the list currently held, before the new request's result arrives.
        marketNameListRecyclerView.notifyDataSetChanged();
    }
    //endregion

    //region Business
    @Override
    public void sendScreenEvent() {
        eventScreen(R.string.Piyasalar);
    }

    //endregion

    //region RecyclerView - Listeners
    private MarketListCallback marketListCallback = new MarketListCallback() {
        @Override
        public void onMarketList(List<Market> marketList) {
            // The parameter shadows the field, so the field is reached through
            // MarketNameListScreen.this. The field is cleared and then filled with the new items,
            // so old entries never remain.
            MarketNameListScreen.this.marketList.clear();
            MarketNameListScreen.this.marketList.addAll(marketList);
            marketNameListRecyclerView.updateList(MarketNameListScreen.this.marketList);
        }
    };

    /**
     * A lambda implementation of OnMarketNameListClickListener, receiving the tapped Market.
     */
    private OnMarketNameListClickListener listener = market -> {
        FlurryHelper.eventAction("Piyasalar Category Click", "category_name", market.getName());
        Bundle bundle = new Bundle();
        // Parcels.wrap lets Parceler put the Market into the Bundle as a Parcelable.
        bundle.putParcelable("EXTRAS_MARKET", Parcels.wrap(market));
        history().goTo(MarketListScreen.class).withExtras(bundle).commit();
    };
    //endregion

    @Override
    protected String getScreenBannerId() {
        // Fixed banner id string for this screen's banner slot.
        return "/28687765/10_Mobil_Finans_App_Android_TabPiyasalarAnaSayfaListeSmart_1";
    }

}
