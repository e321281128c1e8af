/*
 * Shows the live detail of one market symbol: a header with code, description, last price, change
 * percentage and direction colors, a line chart, a tabbed pager whose second page lists related
 * news, and buttons for alarm, my-page membership, depth, comments, technical analysis and license
 * purchase. The constructor reads the bundle extras to build a SymbolDetailHelper wired to
 * symbolDetailCallback. The helper's request loop runs between onScreenResume and onScreenPause.
 * Its callbacks store the result in the shared symbolDetail field, refresh the header through
 * update, and push data to the chart and pager processors. Click handlers read that field and
 * return early until the first result arrives, and related news is fetched through News3ListHelper
 * when the news page is first selected.
 */
package com.mirovel.android.mynet.view.symboldetail;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.mirovel.android.core.MirovelCore;
import com.mirovel.android.core.configuration.model.Group;
import com.mirovel.android.core.configuration.model.ModulePermission;
import com.mirovel.android.core.configuration.model.ModulePermissionType;
import com.mirovel.android.core.configuration.model.NewsType;
import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.modulesportal.news3.helper.News3ListCallback;
import com.mirovel.android.core.modulesportal.news3.helper.News3ListHelper;
import com.mirovel.android.core.modulesportal.news3.model.News3Entity;
import com.mirovel.android.core.modulesportal.news3.request.News3ListRequestType;
import com.mirovel.android.core.modulesportal.symboldepth.model.SymbolDepthType;
import com.mirovel.android.core.modulesportal.symboldetail.SymbolDetailCallback;
import com.mirovel.android.core.modulesportal.symboldetail.SymbolDetailHelper;
import com.mirovel.android.core.modulesportal.symboldetail.model.SymbolDetail;
import com.mirovel.android.core.modulesportal.symboldetail.model.SymbolGraphData;
import com.mirovel.android.core.utilities.collections.IndexedList;
import com.mirovel.android.core.utilities.model.NameValue;
import com.mirovel.android.core.utilities.request.model.RequestInfo;
import com.mirovel.android.core.utilities.request.model.ResponseInfo;
import com.mirovel.android.core.utilities.string.StringUtilities;
import com.mirovel.android.core.view.linechart.LineChart;
import com.mirovel.android.core.view.screenview.ScreenProperties;
import com.mirovel.android.mynet.model.ads.MynetBannerHelper;
import com.mirovel.android.mynet.model.configuration.MynetUserProperty;
import com.mirovel.android.mynet.model.user.data.User;
import com.mirovel.android.mynet.view.alarm.AlarmAddScreen;
import com.mirovel.android.mynet.view.base.BaseCheckStatusScreenView;
import com.mirovel.android.mynet.view.license.inapp.list.InAppProductListScreen;
import com.mirovel.android.mynet.view.news.detail.NewsDetailScreen;
import com.mirovel.android.mynet.view.symboldepth.SymbolDepthScreen;
import com.mirovel.android.mynet.view.symboldetail.chart.LineChartViewProcessor;
import com.mirovel.android.mynet.view.technicalanalysis.TechnicalAnalysisActivity;
import com.mirovel.android.mynet.view.user.UserLoginScreen;
import com.mirovel.android.mynet.view.webview.WebViewScreen;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import cv.StateLayout;

import java.util.List;

import mynet.finans.mobile.R;

import org.parceler.Parcels;

/**
 * Extends the check-status base screen, and the onCheckStatusFinish override re-evaluates the
 * license banner once that check ends.
 */
public class SymbolDetailScreen extends BaseCheckStatusScreenView {

    /**
     * Chart-only state layout, switched by the graph callbacks independently of stateLayout, which
     * covers the screen and moves from progress to content when symbol data completes.
     */
    @BindView(R.id.screenSymbolDetail_stateLayout_chartState)
    StateLayout stateLayout_chartState;
    @BindView(R.id.screenSymbolDetail_stateLayout)
    StateLayout stateLayout;
    @BindView(R.id.screenSymbolDetail_imageView_alarm)
    ImageView imageView_alarm;
    @BindView(R.id.screenSymbolDetail_imageView_addRemove)
    ImageView imageView_addRemove;
    @BindView(R.id.screenSymbolDetail_textView_code)
    TextView textView_symbolCode;
    @BindView(R.id.screenSymbolDetail_textView_desc)
    TextView textView_symbolDescription;
    @BindView(R.id.screenSymbolDetail_textView_last)
    TextView textView_last;
    @BindView(R.id.screenSymbolDetail_textView_time)
    TextView textView_time;
    @BindView(R.id.screenSymbolDetail_textView_changePercentage)
    TextView textView_changePercentage;
    @BindView(R.id.screenSymbolDetail_lineChart)
    LineChart lineChart;
    @BindView(R.id.screenSymbolDetail_viewPager)
    ViewPager viewPager;
    @BindView(R.id.screenSymbolDetail_tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.screenSymbolDetail_appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.screenSymbolDetail_imageView_direction)
    ImageView imageView_direction;
    @BindView(R.id.screenSymbolDetail_frameLayout_direction)
    ViewGroup viewGroup_direction;
    /**
     * Filled by checkLicenseInfoMessage and shown inside view_license.
     */
    @BindView(R.id.layoutLicense_textView_description)
    TextView textView_licensDesc;
    @BindView(R.id.screenSymbolDetail_button_depth1Plus)
    Button button_depth1Plus;
    @BindView(R.id.screenSymbolDetail_button_comments)
    Button button_comments;
    @BindView(R.id.screenSymbolDetail_layout_license)
    View view_license;


    /**
     * The callbacks dereference these processors; they are assigned in the constructor, and the
     * request loop only starts later in onScreenResume.
     */
    private LineChartViewProcessor lineChartViewProcessor;
    private ViewPagerViewProcessor viewPagerViewProcessor;

    private SymbolDetailHelper symbolDetailHelper;
    /**
     * Receives both symbol data and graph data responses from the helper; every handler here only
     * touches views and the shared symbolDetail field.
     */
    private SymbolDetailCallback symbolDetailCallback = new SymbolDetailCallback() {

        @Override
        protected void onSymbolDataStart(RequestInfo request) {
        }

        @Override
        protected void onSymbolDataComplete(ResponseInfo response, SymbolDetail symbolDetail, boolean isSuccess) {
            // Stored here as well as in update because click handlers and getScreenBannerId read
            // this field.
            SymbolDetailScreen.this.symbolDetail = symbolDetail;
            // The success flag is passed as isStaticChanged, so chart digit count, alarm icon and
            // comments button are reconfigured only on successful responses, while prices and
            // colors refresh on every completion.
            update(symbolDetail, isSuccess);
            viewPagerViewProcessor.setHasNews(symbolDetail.hasNews());
            viewPagerViewProcessor.updateSymbolDetail(symbolDetail);
            // Page 1 is the news page; switching to it from page 0 fires onPageSelected, which
            // makes the one-time news request.
            if (isForRelatedNews && isSuccess) {
                viewPager.setCurrentItem(1);
            }
            // Replaces the progress state set at the end of the constructor.
            stateLayout.setStateContent();
        }

        @Override
        protected void onSymbolDataFail(ResponseInfo responseInfo, String result) {
            // Fail and error paths show the same alert, passing the response's consecutive-error
            // count along with the request result.
            getDialogHelper().showAlertDialog(responseInfo.getRequestResult(), responseInfo.getErrorCountSequential());
        }

        @Override
        protected void onSymbolDataError(ResponseInfo response) {
            getDialogHelper().showAlertDialog(response.getRequestResult(), response.getErrorCountSequential());
        }

        @Override
        protected void onGraphDataStart(RequestInfo request) {
            stateLayout_chartState.setStateProgress();
        }

        @Override
        protected void onGraphDataComplete(ResponseInfo response, List<SymbolGraphData> symbolGraphDataList) {

            // A null or empty list counts as no data rather than as content.
            if (symbolGraphDataList != null && symbolGraphDataList.size() > 0) {
                stateLayout_chartState.setStateContent();

                lineChartViewProcessor.showContent(symbolGraphDataList);

            } else {
                // Routes the empty case through the error handler with a synthetic success
                // response, so empty data and request errors show the same fixed chart message.
                onGraphDataError(ResponseInfo.createSuccess());
            }
        }

        @Override
        protected void onGraphDataError(ResponseInfo response) {
            stateLayout_chartState.setStateMessage().message("Grafik verisi bulunmamaktadır.");
        }

        @Override
        protected void onGraphNotPermitted(boolean isBetweenTime, String message) {
            // Shows the message supplied with the not-permitted callback in the chart area instead
            // of a chart.
            stateLayout_chartState.setStateMessage().message(message);
        }
    };


    private SymbolDetail symbolDetail;
    /**
     * Opens the news detail screen for a tapped row, passing the entity, a title and, for two
     * known sources, a news type.
     */
    private SymbolDetailNewsAdapter.SymbolDetailNewsListCallback symbolDetailNewsListCallback = new SymbolDetailNewsAdapter.SymbolDetailNewsListCallback() {
        @Override
        public void onNewsClick(News3Entity news3Entity) {

            Bundle bundle = new Bundle();
            // The source string picks the type id put in EXTRAS_NEWS_TYPE; a row with any other
            // source gets no EXTRAS_NEWS_TYPE extra at all.
            if ("FRKS".equals(news3Entity.getSource())) {
                bundle.putParcelable("EXTRAS_NEWS_TYPE", Parcels.wrap(NewsType.create("4", "", new IndexedList<NameValue>())));
            } else if ("KAP".equals(news3Entity.getSource())) {
                bundle.putParcelable("EXTRAS_NEWS_TYPE", Parcels.wrap(NewsType.create("14", "", new IndexedList<NameValue>())));
            }
            bundle.putParcelable("EXTRAS_NEWS_ENTITY", Parcels.wrap(news3Entity));
            // The title is the loaded symbol's display code, not the news headline.
            bundle.putString("EXTRAS_NEWS_TITLE", symbolDetail.getDisplayCode());
            history().goTo(NewsDetailScreen.class).withExtras(bundle).commit();
        }

    };


    //region Related News

    private News3ListHelper news3ListHelper;
    /**
     * Completion replaces the news page list; start and error do nothing, so a failed request
     * leaves the page unchanged.
     */
    private News3ListCallback news3ListCallback = new News3ListCallback() {
        @Override
        public void onStart(RequestInfo requestInfo, News3ListRequestType news3ListRequestType) {
        }

        @Override
        public void onComplete(ResponseInfo responseInfo, News3ListRequestType news3ListRequestType, List<News3Entity> news3EntityList, boolean isListChange) {
            viewPagerViewProcessor.updateNewsList(news3EntityList);
        }

        @Override
        public void onError(ResponseInfo responseInfo, News3ListRequestType news3ListRequestType) {
        }
    };
    // Related news are requested only the first time their tab is opened
    private boolean isFirst = true;
    /**
     * Keeps the app bar in step with the selected tab and triggers the lazy news request.
     */
    private ViewPager.OnPageChangeListener symbolDetailViewPagerPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {

            switch (position) {
                case 0: {
                    // Page 0 expands the app bar, with animation, so the header and chart are
                    // visible again.
                    appBarLayout.setExpanded(true, true);
                }
                break;
                case 1: {
                    // Page 1 collapses the app bar; the isFirst flag is cleared before the request
                    // so later visits do not repeat it.
                    appBarLayout.setExpanded(false, true);
                    if (isFirst) {
                        isFirst = false;
                        requestNews3();
                    }
                }
                break;
            }
        }


        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    /**
     * Only set when the screen is opened with a full Symbol parcel; getScreenBannerId falls back
     * to it before detail data exists.
     */
    private Symbol symbol;
    /**
     * Prefix for the screen event name, defaulting to empty.
     */
    private String fromScreenName;

    /**
     * True when the caller wants the news tab; it collapses the app bar at once and selects page 1
     * after a successful symbol load.
     */
    private boolean isForRelatedNews;

    /**
     * Builds the helper from whichever extra is present, then configures views; binding must come
     * first because the extras handling writes to bound views.
     */
    public SymbolDetailScreen(ScreenProperties properties, Bundle data) {
        super(properties, data);

        setContentAndBind(R.layout.screen_symbol_detail);

        // The keys are checked in order and only the first present one creates the helper: a full
        // Symbol parcel, a plain code, or a code from a notification.
        if (data != null) {
            if (data.containsKey("EXTRAS_SYMBOL")) {
                symbol = Parcels.unwrap(data.getParcelable("EXTRAS_SYMBOL"));
                symbolDetailHelper = SymbolDetailHelper.create(symbol, this, symbolDetailCallback);
                // With a full Symbol the code and description are shown immediately, before any
                // detail data arrives.
                textView_symbolCode.setText(symbol.getDisplayCode());
                textView_symbolDescription.setText(symbol.getDisplayDesc());

            } else if (data.containsKey("EXTRAS_SYMBOL_CODE")) {
                // The code-based paths differ only in the final boolean passed to create, false
                // here and true for the notification key.
                symbolDetailHelper = SymbolDetailHelper.create(data.getString("EXTRAS_SYMBOL_CODE"), this, symbolDetailCallback, false);

            } else if (data.containsKey("EXTRAS_SYMBOL_CODE_FROM_NOTIFICATION")) {
                symbolDetailHelper = SymbolDetailHelper.create(data.getString("EXTRAS_SYMBOL_CODE_FROM_NOTIFICATION"), this, symbolDetailCallback, true);
            }

            isForRelatedNews = data.getBoolean("EXTRAS_FOR_RELATED_NEWS", false);

            if (isForRelatedNews) {
                // Collapsed without animation because the screen is still being built.
                appBarLayout.setExpanded(false);
            }

            // The helper is created here, but it requests nothing until requestNews3 configures
            // and starts it.
            news3ListHelper = News3ListHelper.create(this, news3ListCallback);
            news3ListHelper.setCallback(news3ListCallback);

            // Read as a string despite the key name, and used by sendScreenEvent as the event name
            // prefix.
            fromScreenName = data.getString("EXTRAS_IS_DETAIL_EVENT", "");
        }

        // The add/remove icon appears only when the helper allows adding to my page; its image
        // then reflects whether the symbol is already there.
        if (symbolDetailHelper.canAddToMyPage()) {
            imageView_addRemove.setVisibility(View.VISIBLE);
            if (symbolDetailHelper.canAddToMyPage() && symbolDetailHelper.isInMyPage()) {
                setButtonToRemove();
            } else if (symbolDetailHelper.canAddToMyPage()) {
                setButtonToAdd();
            }
        } else {
            imageView_addRemove.setVisibility(View.GONE);
        }

        lineChartViewProcessor = new LineChartViewProcessor(lineChart);
        viewPagerViewProcessor = new ViewPagerViewProcessor(viewPager, symbolDetailNewsListCallback);

        // Tabs take their titles and count from the pager, and the page listener drives app bar
        // state and the lazy news request.
        tabLayout.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(symbolDetailViewPagerPageChangeListener);

        // The whole screen shows progress until the first symbol data completion calls
        // setStateContent.
        stateLayout.setStateProgress();

    }

    @Override
    public void onScreenResume() {
        super.onScreenResume();
        // The license banner is re-checked on every resume as well as after the status check
        // finishes.
        checkLicenseInfoMessage();
        // Starts the helper's request loop on resume; onScreenPause stops it, so requests run only
        // while the screen is resumed.
        if (symbolDetailHelper != null)
            symbolDetailHelper.requestLoop();
    }

    @Override
    public void onScreenPause() {
        super.onScreenPause();
        if (symbolDetailHelper != null)
            symbolDetailHelper.stopLoop();
    }

    @Override
    public void onCheckStatusFinish() {
        checkLicenseInfoMessage();
    }

    @Override
    protected String getScreenBannerId() {
        // Prefers the loaded detail's group and serial code, falls back to the Symbol extra, and
        // returns an empty string when the screen was opened by code and no data has arrived yet.
        if (symbolDetail != null) {
            return MynetBannerHelper.getDetailIdByGroup(symbolDetail.getGroupId(), symbolDetail.getSerialCode());
        } else if (symbol != null) {
            return MynetBannerHelper.getDetailIdByGroup(symbol.getGroupId(), symbol.getSerialCode());
        }
        return "";
    }

    @Override
    public void sendScreenEvent() {
        // With the default empty prefix the event name is " Sembol", with a leading space.
        eventScreenDetail(fromScreenName + " Sembol");
    }

    private void setButtonToAdd() {

        // Add state: shown when the symbol is not in my page, with a matching accessibility
        // description.
        imageView_addRemove.setImageResource(R.drawable.icon_symbol_detail_add);
        imageView_addRemove.setContentDescription("Sayfama Ekle");
    }

    private void setButtonToRemove() {

        // Remove state: shown once the symbol is in my page.
        imageView_addRemove.setImageResource(R.drawable.icon_symbol_detail_remove);
        imageView_addRemove.setContentDescription("Sayfamdan Çıkar");
    }

    //region Layout

    private void checkLicenseInfoMessage() {

        // A non-empty license description shows the license area with that text; an empty one
        // hides the whole area.
        String message = MirovelCore.portal().getServerInfo().getLicenseDesc();

        if (!message.isEmpty()) {
            textView_licensDesc.setText(message);
            view_license.setVisibility(View.VISIBLE);
        } else {
            view_license.setVisibility(View.GONE);
        }
    }

    /**
     * Refreshes header values from a detail; isStaticChanged gates the parts that depend on
     * permissions, group and digit count.
     */
    public void update(SymbolDetail symbolDetail, boolean isStaticChanged) {

        this.symbolDetail = symbolDetail;

        textView_symbolCode.setText(symbolDetail.getDisplayCode());
        textView_symbolDescription.setText(symbolDetail.getDisplayDesc());
        textView_last.setText(symbolDetail.getLastPrice());
        // The percent sign is prefixed, so a difference of "1.25" is shown as "%1.25".
        textView_changePercentage.setText("%" + symbolDetail.getPercentageDailyDifference());
        // The time label comes from the first data row's subtitle; with no rows the previous text
        // stays.
        if (symbolDetail.getSymbolDetailDataList().size() > 0) {
            textView_time.setText(symbolDetail.getSymbolDetailDataList().get(0).getSubTitle());
        }

        // The update direction sets the direction box background and arrow, while the daily change
        // direction below colors only the percentage text, so the two can differ.
        switch (symbolDetail.getUpdateDirection()) {
            case POSITIVE: {
                viewGroup_direction.setBackgroundResource(R.color.symbol_row_value_background_up);
                imageView_direction.setBackgroundResource(R.drawable.icon_value_up);
            }
            break;
            case NEGATIVE: {
                viewGroup_direction.setBackgroundResource(R.color.symbol_row_value_background_down);
                imageView_direction.setBackgroundResource(R.drawable.icon_value_down);
            }
            break;
            case NEUTRAL: {
                viewGroup_direction.setBackgroundResource(R.color.symbol_row_value_background_same);
                imageView_direction.setBackgroundResource(R.drawable.icon_value_same);
            }
            break;
            default:
        }

        // Günlük Değişim Rengi

        switch (symbolDetail.getDailyChangeDirection()) {
            case POSITIVE: {
                textView_changePercentage.setTextColor(ContextCompat.getColor(getContext(), R.color.darkish_green));
            }
            break;
            case NEGATIVE: {
                textView_changePercentage.setTextColor(ContextCompat.getColor(getContext(), R.color.rust_red));
            }
            break;
            case NEUTRAL: {
                textView_changePercentage.setTextColor(ContextCompat.getColor(getContext(), R.color.text_color_primary));
            }
            break;
            default:
        }

        // Static parts change only with permissions, group or price precision, so they are skipped
        // on non-success refreshes.
        if (isStaticChanged) {

            lineChartViewProcessor.setDigitCount(symbolDetail.getDigitCount());

            if (!symbolDetail.getPermission(ModulePermissionType.ALARM).isShow()) {
                imageView_alarm.setVisibility(View.GONE);
            } else {
                imageView_alarm.setVisibility(View.VISIBLE);
            }

            // The comments button is hidden for any group other than BIST, and nothing here shows
            // it again once hidden.
            if(!symbolDetail.getGroupId().equals(Group.BIST.getId())){
                button_comments.setVisibility(View.GONE);
            }
        }

        // Depth 1+ visibility is checked on every update; a missing permission hides the button.
        ModulePermission depth1pPermission = symbolDetail.getPermission(ModulePermissionType.DEPTH_1P);
        if(depth1pPermission != null && depth1pPermission.isShow()){
            button_depth1Plus.setVisibility(View.VISIBLE);

        } else {
            button_depth1Plus.setVisibility(View.GONE);
        }

    }

    //endregion


    //region Click Event

    @OnClick(R.id.screenSymbolDetail_imageView_alarm)
    protected void onAddAlarmClick() {

        // Ignored until the first symbol data has been stored.
        if (symbolDetail == null) {
            return;
        }

        ModulePermission permission = symbolDetail.getPermission(ModulePermissionType.ALARM);
        // A permitted alarm opens the add screen with the detail, its permission and the last
        // price as the default price; otherwise the permission's warning is shown.
        if (permission.isPermitted()) {
            history().goTo(AlarmAddScreen.class)
                    .withExtraParcelable("EXTRAS_SYMBOL", Parcels.wrap(symbolDetail))
                    .withExtraParcelable("EXTRA_MODULE_PERMISSON", Parcels.wrap(symbolDetail.getPermission(ModulePermissionType.ALARM)))
                    .withExtraString("EXTRAS_PRICE", symbolDetail.getLastPrice())
                    .commit();
        } else {
            getDialogHelper().showAlertDialog(permission.getWarning());
        }
    }

    @OnClick(R.id.screenSymbolDetail_imageView_addRemove)
    protected void onAddRemoveClick() {

        // Toggles membership; a false return from addToMyPage is reported with the my-page limit
        // message and the icon stays in the add state.
        if (symbolDetailHelper.isInMyPage()) {
            symbolDetailHelper.removeFromMyPage();
            setButtonToAdd();
        } else {
            if (symbolDetailHelper.addToMyPage()) {
                setButtonToRemove();
            } else {
                getDialogHelper().showAlertDialog(R.string.mynet_error_mypage_limit);
            }
        }
    }

    @OnClick({R.id.screenSymbolDetail_button_depth1Plus})
    public void onClickDepth1Plus() {

        if (symbolDetail == null) {
            return;
        }

        ModulePermission permission = symbolDetail.getPermission(ModulePermissionType.DEPTH_1P);
        // A permitted user opens the depth screen at level 1+; otherwise a dialog shows the
        // warning and offers a license purchase.
        if (permission != null && permission.isPermitted()) {
            history().goTo(SymbolDepthScreen.class)
                    .withExtraSerializable("EXTRAS_DEPTH_TYPE", SymbolDepthType.DUZEY_1_PLUS)
                    .withExtraParcelable("EXTRAS_SYMBOL", Parcels.wrap(symbolDetail))
                    .withExtraParcelable("EXTRAS_MODULE_PERMISSION", Parcels.wrap(permission))
                    .commit();
        } else {

            dialog().alert()
                    .title(R.string.Mynet_Finans)
                    .content(permission.getWarning())
                    .positive(R.string.Lisans_Satin_Al, dialog -> {

                        // Logged-in users go to the product list, others to login first.
                        if (!User.isEmpty(((MynetUserProperty) MirovelCore.user()).getMynetUser())) {
                            history().goTo(InAppProductListScreen.class).commit();
                        } else {
                            history().goTo(UserLoginScreen.class).commit();
                        }

                    })
                    .show();
        }
    }


    @OnClick({R.id.screenSymbolDetail_button_comments})
    public void onClickComments() {
        if (symbolDetail == null) {
            return;
        }
        // Appends the symbol code as the ticker and a fixed type to the configured comments base
        // URL, for example code ABC gives base + "?ticker=ABC&type=hisse".
        String url = MirovelCore.url().getURL("mynetCommentsURL") +
                "?ticker=" + symbolDetail.getCode() + "&type=hisse";

        history().goTo(WebViewScreen.class)
                .withExtraString("EXTRAS_TITLE", getString(R.string.Yorumlar))
                .withExtraString("EXTRAS_URL", url)
                .withExtraBoolean("EXTRAS_IS_DETAIL_EVENT", false)
                .commit();

    }

    @OnClick(R.id.screenSymbolDetail_imageView_back)
    public void onClickBack() {
        getActivity().onBackPressed();
    }


    @OnClick(R.id.screenSymbolDetail_textView_licenseWarning)
    public void onClickLicense() {
        // Same routing as the purchase dialog: product list for a logged-in user, login otherwise.
        if (!User.isEmpty(((MynetUserProperty) MirovelCore.user()).getMynetUser())) {
            history().goTo(InAppProductListScreen.class).commit();
        } else {
            history().goTo(UserLoginScreen.class).commit();
        }
    }

    //endregion


    @OnClick(R.id.screenSymbolDetail_imageView_technicalAnalysis)
    public void onClickTechnicalAnalysis() {

        if (symbolDetail == null) {
            return;
        }

        ModulePermission permission = symbolDetail.getPermission(ModulePermissionType.TECHNICAL_ANALYSIS);

        if(permission.isPermitted()) {
            // Technical analysis is a separate Activity started through an Intent, not a screen
            // pushed on this history.
            Intent intent = new Intent(getContext(), TechnicalAnalysisActivity.class);
            // The detail is wrapped with Symbol.class so the Parceler wrapper is the one for the
            // Symbol type.
            intent.putExtra("EXTRAS_SYMBOL", Parcels.wrap(Symbol.class, symbolDetail));
            intent.putExtra("EXTRAS_PERMISSION", Parcels.wrap(symbolDetail.getPermission(ModulePermissionType.TECHNICAL_ANALYSIS)));
            getContext().startActivity(intent);
        } else {
            getDialogHelper().showAlertDialog(permission.getWarning());
        }
    }


    //region Related News Screen

    private void requestNews3() {

        Group.NewsProperty groupNewsProperty;

        // Derivatives with an underlying security show the news of the underlying symbol
        if (StringUtilities.notEmpty(symbolDetailHelper.getSymbol().getUnderlyingSecurity())
                && !symbolDetailHelper.getSymbol().getUnderlyingSecurity().equals("-")) {

            // The underlying symbol is looked up by code; its group supplies the news sources and
            // its code is the news filter.
            Symbol symbolUnderlying = MirovelCore.symbol().getSymbolByCode(symbolDetailHelper.getSymbol().getUnderlyingSecurity());
            groupNewsProperty = MirovelCore.portal().getGroupList().getById(symbolUnderlying.getGroupId()).getNewsProperty();
            news3ListHelper.options().setSymbols(symbolUnderlying.getCode());

        } else {
            // Without an underlying security, the symbol's own group and code are used.
            groupNewsProperty = MirovelCore.portal().getGroupList().getById(symbolDetailHelper.getSymbol().getGroupId()).getNewsProperty();
            news3ListHelper.options().setSymbols(symbolDetailHelper.getSymbol().getCode());
        }

        // Requests 15 items; sources are set only when the group has a news property, otherwise
        // the helper's existing options apply.
        news3ListHelper.options().setCount(15);
        if (groupNewsProperty != null) {
            news3ListHelper.options().setSources(groupNewsProperty.getSources());
        }

        // Starts the request; the list arrives in news3ListCallback.onComplete and goes to the
        // pager's news page.
        news3ListHelper.requestInit();
    }

    //endregion


    @Override
    public boolean isParentScreen() {
        return false;
    }
}
