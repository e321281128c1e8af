/*
 * Shows one market's symbols in a RecyclerView with two user-chosen columns, driven by
 * MarketSymbolListHelper. The constructor reads the market, sets up the adapter, shows progress
 * and asks for the column list. onScreenResume starts the helper's polling loop and onScreenPause
 * stops it. Each list update feeds the adapter and shows the content; a column choice is saved
 * through the helper by index and applied to the adapter at once. The market also supplies the
 * banner id and the list event name.
 */
package com.mirovel.android.mynet.view.mypageandmarket.market;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.mirovel.android.core.configuration.model.ColumnList;
import com.mirovel.android.core.configuration.model.FieldDefinition;
import com.mirovel.android.core.configuration.model.Market;
import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.modulesportal.marketandmypage.marketsymbollist.MarketSymbolListCallback;
import com.mirovel.android.core.modulesportal.marketandmypage.marketsymbollist.MarketSymbolListHelper;
import com.mirovel.android.core.modulesportal.marketandmypage.model.SymbolDataItem;
import com.mirovel.android.core.utilities.request.model.RequestInfo;
import com.mirovel.android.core.utilities.request.model.ResponseInfo;
import com.mirovel.android.core.view.screenview.ScreenProperties;
import com.mirovel.android.mynet.model.ads.MynetBannerHelper;
import com.mirovel.android.mynet.model.flurry.FlurryHelper;
import com.mirovel.android.mynet.view.base.BaseScreenView;
import com.mirovel.android.mynet.view.columnselect.ColumnSelectView;
import com.mirovel.android.mynet.view.cv.MynetToolbar;
import com.mirovel.android.mynet.view.mypageandmarket.symbollist.SymbolDataAdapter;
import com.mirovel.android.mynet.view.symboldetail.SymbolDetailScreen;

import java.util.List;

import cv.StateLayout;

import mynet.finans.mobile.R;

import org.parceler.Parcels;

/**
 * The symbols of the market passed under EXTRAS_MARKET, with the two selectable columns. Symbol
 * data is polled only while the screen is shown; a tap opens the symbol's detail.
 */
public class MarketListScreen extends BaseScreenView {

    @BindView(R.id.screenMarketList_mynetToolbar)
    MynetToolbar toolbar;
    @BindView(R.id.screenMarketList_columnSelectView)
    ColumnSelectView columnSelectView;
    @BindView(R.id.screenMarketList_stateLayout)
    StateLayout stateLayout;
    @BindView(R.id.screenMarketList_recyclerView)
    RecyclerView recyclerView;

    /**
     * Set once in the constructor and used later for the banner id, the screen event and the
     * detail screen's extras.
     */
    private Market market;
    private SymbolDataAdapter symbolDataAdapter;
    private MarketSymbolListHelper marketSymbolListHelper;

    public MarketListScreen(ScreenProperties properties, Bundle extras) {
        super(properties, extras);

        setContentAndBind(R.layout.screen_market_list);

        // The screen needs extras carrying EXTRAS_MARKET, because the market is used right away
        // for the toolbar title.
        market = Parcels.unwrap(extras.getParcelable("EXTRAS_MARKET"));
        toolbar.setTitle(market.getName());
        toolbar.setNavigationToBack();
        columnSelectView.setCallback(columnCallback);

        // The adapter is set up before the helper is created, so any callback from the helper
        // finds it ready.
        symbolDataAdapter = new SymbolDataAdapter(getActivity());
        symbolDataAdapter.setCallback(symbolDataCallback);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(symbolDataAdapter);

        // Progress stays until the first symbol list or an error arrives.
        stateLayout.setStateProgress();
        marketSymbolListHelper = MarketSymbolListHelper.create(market, this, marketSymbolListCallback);
        // Column choices come back through onColumnList, which fills the column selector.
        marketSymbolListHelper.requestColumnList();
    }

    @Override
    public void onScreenResume() {
        super.onScreenResume();
        // Polling starts on each resume, so returning from the detail screen restarts it.
        marketSymbolListHelper.requestLoop();
    }

    @Override
    public void onScreenPause() {
        // The loop is stopped first, so no polls run while the screen is paused.
        marketSymbolListHelper.stopLoop();
        super.onScreenPause();
    }

    @Override
    public boolean isParentScreen() {
        return false;
    }

    @Override
    protected String getScreenBannerId() {
        return MynetBannerHelper.getIdByMarket(market);
    }

    @Override
    public void sendScreenEvent() {
        eventScreenList(market.getName());
    }

    private SymbolDataAdapter.Callback symbolDataCallback = new SymbolDataAdapter.Callback() {
        @Override
        public void onClick(Symbol symbol) {
            FlurryHelper.eventAction("Piyasalar Symbol Click", "symbol_name", symbol.getCode());
            // The symbol travels wrapped by Parceler under EXTRAS_SYMBOL, and the market name goes
            // under EXTRAS_IS_DETAIL_EVENT.
            history().goTo(SymbolDetailScreen.class)
                    .withExtraParcelable("EXTRAS_SYMBOL", Parcels.wrap(symbol))
                    .withExtraString("EXTRAS_IS_DETAIL_EVENT", market.getName())
                    .commit();
        }
    };

    private MarketSymbolListCallback marketSymbolListCallback = new MarketSymbolListCallback() {
        @Override
        public void onSymbolListUpdate(ResponseInfo responseInfo, List<SymbolDataItem> list) {
            // Each poll result goes to updateData, then every row is redrawn and the content is
            // shown.
            symbolDataAdapter.updateData(list);
            symbolDataAdapter.notifyDataSetChanged();
            stateLayout.setStateContent();
        }

        @Override
        public void onColumnList(ColumnList columnList) {
            columnSelectView.updateColumnList(columnList);
        }

        @Override
        public void onStart(RequestInfo requestInfo) {
        }

        @Override
        public void onError(ResponseInfo responseInfo) {
            stateLayout.setStateContent();
            // The sequential error count is passed to the dialog helper along with the result.
            getDialogHelper().showAlertDialog(responseInfo.getRequestResult(), responseInfo.getErrorCountSequential());
        }
    };

    private ColumnSelectView.Callback columnCallback = new ColumnSelectView.Callback() {
        @Override
        public void onFirstColumnChanged(FieldDefinition fieldDefinition) {
            // Index 0 is the first column. The choice is saved, the adapter's key is changed, and
            // all rows are redrawn, so the new column shows without waiting for the next poll.
            marketSymbolListHelper.saveColumn(0, fieldDefinition);
            symbolDataAdapter.setFirstColumnKey(fieldDefinition.getKey());
            symbolDataAdapter.notifyDataSetChanged();
        }

        @Override
        public void onSecondColumnChanged(FieldDefinition fieldDefinition) {
            // Index 1 is the second column, handled the same way as the first.
            marketSymbolListHelper.saveColumn(1, fieldDefinition);
            symbolDataAdapter.setSecondColumnKey(fieldDefinition.getKey());
            symbolDataAdapter.notifyDataSetChanged();
        }
    };
}
