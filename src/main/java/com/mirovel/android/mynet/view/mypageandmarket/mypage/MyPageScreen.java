/*
 * Shows the user's personal symbol list with live values, two user-chosen columns, a symbol search
 * box and a license notice. MyPageHelper drives the data. requestColumnList in the constructor
 * fills ColumnSelectView, requestLoop on resume sends symbol updates to SymbolDataAdapter until
 * stopLoop on pause, and column choices are saved back through the helper. Each change typed in
 * the search box goes to MynetSymbolSearchHelper, whose results feed the auto-complete list.
 * Submitting a search or tapping a row opens SymbolDetailScreen. The edit menu item and the
 * empty-state button open MyPageEditScreen.
 */
package com.mirovel.android.mynet.view.mypageandmarket.mypage;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mirovel.android.core.MirovelCore;
import com.mirovel.android.core.configuration.model.ColumnList;
import com.mirovel.android.core.configuration.model.FieldDefinition;
import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.modulesportal.marketandmypage.model.SymbolDataItem;
import com.mirovel.android.core.modulesportal.marketandmypage.mypage.MyPageCallback;
import com.mirovel.android.core.modulesportal.marketandmypage.mypage.MyPageHelper;
import com.mirovel.android.core.modulesportal.marketandmypage.mypage.SimpleMyPageCallback;
import com.mirovel.android.core.modulesportal.symbolsearch.EmptyResultPolicy;
import com.mirovel.android.core.modulesportal.symbolsearch.SymbolSearchItem;
import com.mirovel.android.core.modulesportal.symbolsearch.SymbolSearchProperty;
import com.mirovel.android.core.modulesportal.symbolsearch.SymbolSearchResponse;
import com.mirovel.android.core.utilities.request.model.ResponseInfo;
import com.mirovel.android.core.view.screenview.ScreenProperties;
import com.mirovel.android.mynet.model.configuration.MynetUserProperty;
import com.mirovel.android.mynet.model.flurry.FlurryHelper;
import com.mirovel.android.mynet.model.symbolsearch.MynetSymbolSearchHelper;
import com.mirovel.android.mynet.model.user.data.User;
import com.mirovel.android.mynet.view.base.BaseCheckStatusScreenView;
import com.mirovel.android.mynet.view.columnselect.ColumnSelectView;
import com.mirovel.android.mynet.view.cv.MynetToolbar;
import com.mirovel.android.mynet.view.license.inapp.list.InAppProductListScreen;
import com.mirovel.android.mynet.view.mypageandmarket.symbollist.SymbolDataAdapter;
import com.mirovel.android.mynet.view.symboldetail.SymbolDetailScreen;
import com.mirovel.android.mynet.view.symbolsearch.SymbolSearchAutoCompleteViewProcessor;
import com.mirovel.android.mynet.view.user.UserLoginScreen;

import cv.FontAutoCompleteTextView;
import cv.StateLayout;

import java.util.ArrayList;
import java.util.List;

import mynet.finans.mobile.R;

import org.parceler.Parcels;

public class MyPageScreen extends BaseCheckStatusScreenView {

    //region Binding
    @BindView(R.id.screenMyPage_columnSelectView)
    ColumnSelectView columnSelectView;
    @BindView(R.id.screenMyPage_stateLayout)
    StateLayout stateLayout;
    @BindView(R.id.screenMyPage_recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.screenMyPage_mynetToolbar)
    MynetToolbar mynetToolbar;
    @BindView(R.id.screenMyPage_autoCompleteTextView_search)
    FontAutoCompleteTextView autoCompleteTextView;
    //endregion

    //region Fields
    private SymbolDataAdapter symbolDataAdapter;
    private MyPageHelper myPageHelper;
    private MynetSymbolSearchHelper mynetSymbolSearchHelper;
    private SymbolSearchAutoCompleteViewProcessor symbolSearchAutoCompleteViewProcessor;
    /**
     * The license notice views are bound like the ones above. checkLicenseInfoMessage shows or
     * hides the notice.
     */
    @BindView(R.id.screenMyPage_layout_license)
    View view_license;
    @BindView(R.id.layoutLicense_textView_description)
    TextView textView_licensDesc;
    //endregion

    //region Constructor
    public MyPageScreen(ScreenProperties properties, Bundle extras) {
        super(properties, extras);

        // Must precede all view use below, since the bound fields are null until then.
        setContentAndBind(R.layout.screen_my_page);

        mynetToolbar.setTitle(R.string.Sayfam);

        // Both the edit menu item and the empty-state button lead to onEditClicked.
        View.OnClickListener clickListener = view -> onEditClicked();
        mynetToolbar.addMenuItem(R.drawable.icon_my_page_edit, clickListener);
        columnSelectView.setCallback(columnCallback);

        symbolDataAdapter = new SymbolDataAdapter(getActivity());
        symbolDataAdapter.setCallback(symbolDataRecyclerViewCallback);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(symbolDataAdapter);
        // myPageCallback is already set by its field initializer. The helper also receives this
        // screen.
        myPageHelper = MyPageHelper.createDefault(this, myPageCallback);
        // Only the column list is requested here. Symbol values start with requestLoop in
        // onScreenResume.
        myPageHelper.requestColumnList();


        mynetSymbolSearchHelper = MynetSymbolSearchHelper.create(symbolSearchHelperCallback);
        SymbolSearchProperty symbolSearchProperty = mynetSymbolSearchHelper.searchProperty();
        // Search requests begin from the first typed character.
        symbolSearchProperty.setMinLength(1);
        symbolSearchProperty.setEmptyResultPolicy(EmptyResultPolicy.RETURN_ALL);

        symbolSearchAutoCompleteViewProcessor = new SymbolSearchAutoCompleteViewProcessor(getActivity(), autoCompleteTextView);
        symbolSearchAutoCompleteViewProcessor.setCallback(autoCompleteCallback);
        // Focus moves from the search box to the list, so the screen does not open with the search
        // box focused.
        autoCompleteTextView.clearFocus();
        recyclerView.requestFocus();
    }

    //endregion

    //region LifeCycle
    @Override
    public void onScreenPause() {
        // Stops the update loop before the parent pause, so no updates reach the hidden screen.
        // onScreenResume restarts it.
        myPageHelper.stopLoop();
        super.onScreenPause();
    }

    @Override
    public void onCheckStatusFinish() {
        // The license notice is refreshed both when the inherited status check finishes and on
        // each resume.
        checkLicenseInfoMessage();
    }

    @Override
    public void onScreenResume() {
        super.onScreenResume();
        checkLicenseInfoMessage();
        myPageHelper.requestLoop();
    }
    //endregion

    //region Business
    @Override
    public void sendScreenEvent() {
        eventScreen(R.string.Sayfam);
    }

    private void checkLicenseInfoMessage() {
        String licenseDesc = MirovelCore.portal().getServerInfo().getLicenseDesc();
        // A non-empty description is shown with the notice. An empty one hides the notice with
        // GONE, so the notice takes up no space.
        if (!licenseDesc.isEmpty()) {
            textView_licensDesc.setText(licenseDesc);
            view_license.setVisibility(View.VISIBLE);

        } else {
            view_license.setVisibility(View.GONE);
        }

    }

    @OnClick(R.id.layoutLicense_textView_buyLicense)
    public void onClickLicense() {
        User user = ((MynetUserProperty) MirovelCore.user()).getMynetUser();
        // A signed-in user, meaning the user is not empty, goes to the product list. Everyone else
        // is sent to the login screen first.
        if (!User.isEmpty(user)) {
            history().goTo(InAppProductListScreen.class).commit();
        } else {
            history().goTo(UserLoginScreen.class).commit();
        }
    }
    //endregion

    //region RecyclerView - Listeners
    private SymbolDataAdapter.Callback symbolDataRecyclerViewCallback = new SymbolDataAdapter.Callback() {
        @Override
        public void onClick(Symbol symbol) {
            // Logs an analytics action with the symbol code before navigating.
            FlurryHelper.eventAction("Sayfam Symbol Click", "symbol_name", symbol.getCode());
            // Passes the symbol and this screen's title as the detail event string. The search
            // submit path does the same.
            history().goTo(SymbolDetailScreen.class)
                    .withExtraParcelable("EXTRAS_SYMBOL", Parcels.wrap(symbol))
                    .withExtraString("EXTRAS_IS_DETAIL_EVENT", getString(R.string.Sayfam))
                    .commit();
        }
    };
    //endregion

    //region MyPage - Listeners
    private MyPageCallback myPageCallback = new SimpleMyPageCallback() {
        @Override
        public void onSymbolListUpdate(ResponseInfo responseInfo, List<SymbolDataItem> symbolDataItemList) {
            // A null or empty update is ignored, so the table keeps its last rows. An empty page
            // is handled by onMyPageEmpty instead.
            if (symbolDataItemList != null && !symbolDataItemList.isEmpty()) {
                symbolDataAdapter.updateData(symbolDataItemList);
                symbolDataAdapter.notifyDataSetChanged();
                // Switches the state layout to the list, replacing the empty message if it was
                // showing.
                stateLayout.setStateContent();
            }
        }

        @Override
        public void onColumnList(ColumnList columnList) {
            columnSelectView.updateColumnList(columnList);
        }

        @Override
        public void onError(ResponseInfo responseInfo) {
            // Hands the request result and the count of consecutive errors to the dialog helper.
            getDialogHelper().showAlertDialog(responseInfo.getRequestResult(), responseInfo.getErrorCountSequential());
        }


        @Override
        public void onMyPageEmpty() {
            // The empty state shows an image, a title and a message, plus a button that opens the
            // edit screen.
            StateLayout.MessageStateBuilder stateBuilder = stateLayout.setStateMessage();
            stateBuilder.image(R.drawable.icon_my_page_empty);
            stateBuilder.title("Favoriniz Yok Mu?");
            stateBuilder.message(getLabelString(R.string.label_error_mypage_empty));
            stateBuilder.positiveLabel("Sayfanızı Düzenleyin");
            stateBuilder.positiveOnClick(view -> onEditClicked());
        }
    };
    //endregion

    //region ColumnSelectView
    private ColumnSelectView.Callback columnCallback = new ColumnSelectView.Callback() {
        @Override
        public void onFirstColumnChanged(FieldDefinition fieldDefinition) {
            // Index 0 saves the first column choice. The adapter then gets the new field key, and
            // every row is redrawn to show it.
            myPageHelper.saveColumn(0, fieldDefinition);
            symbolDataAdapter.setFirstColumnKey(fieldDefinition.getKey());
            symbolDataAdapter.notifyDataSetChanged();
        }

        @Override
        public void onSecondColumnChanged(FieldDefinition fieldDefinition) {
            // Same steps as the first column, using index 1 and the second column key.
            myPageHelper.saveColumn(1, fieldDefinition);
            symbolDataAdapter.setSecondColumnKey(fieldDefinition.getKey());
            symbolDataAdapter.notifyDataSetChanged();
        }
    };
    //endregion

    //region AutoCompleteTextView
    private SymbolSearchAutoCompleteViewProcessor.Callback autoCompleteCallback = new SymbolSearchAutoCompleteViewProcessor.Callback() {
        @Override
        public void onTextChanged(String text) {
            // Each text change starts a search. Results come back through
            // symbolSearchHelperCallback.
            mynetSymbolSearchHelper.requestSearch(text);
        }

        @Override
        public void onSearchClick(String text, List<SymbolSearchItem> list) {

            // Only the first result is opened. An empty list, or a null first item, navigates
            // nowhere after the back press and keyboard hide.
            onBackPressed();
            hideKeyboard();
            if (!list.isEmpty() && list.get(0) != null) {
                history().goTo(SymbolDetailScreen.class)
                        .withExtraParcelable("EXTRAS_SYMBOL", Parcels.wrap(list.get(0)))
                        .withExtraString("EXTRAS_IS_DETAIL_EVENT", getString(R.string.Sayfam))
                        .commit();
            }
        }
    };
    private MynetSymbolSearchHelper.Callback symbolSearchHelperCallback = new MynetSymbolSearchHelper.Callback() {
        @Override
        public void onSearchComplete(List<SymbolSearchItem> list, SymbolSearchResponse symbolSearchResponse) {
            // Calls the base callback behaviour before updating the list.
            super.onSearchComplete(list, symbolSearchResponse);
            // A null or empty result is replaced with a new empty list, so the processor always
            // gets a non-null list. The list is paired with the query echoed in the response; for
            // example, typing "A" updates the list for query "A".
            if (list == null || list.isEmpty()) {
                symbolSearchAutoCompleteViewProcessor.updateList(symbolSearchResponse.getQuery(), new ArrayList<>());
            } else {
                symbolSearchAutoCompleteViewProcessor.updateList(symbolSearchResponse.getQuery(), list);
            }
        }
    };

    @Override
    protected String getScreenBannerId() {
        // Fixed banner id string for this screen's banner slot.
        return "/28687765/10_Mobil_Finans_App_Android_SayfamSmart_1";
    }

    private void onEditClicked() {
        // Reached from the toolbar edit item and from the empty-state button.
        history().goTo(MyPageEditScreen.class).commit();
    }
    //endregion
}
