/*
 * Shows live market depth for one symbol in a pinned-section list, driven by a helper that polls
 * and reports through a callback. The constructor reads the depth type, symbol, permission and
 * transaction flag from the extras. It then sets the toolbar title and creates the helper only if
 * a symbol was passed. Polling starts on resume and stops on pause. Each result goes through the
 * callback, which updates the adapter and then shows content, a licence prompt or a one-time
 * connection alert.
 */
package com.mirovel.android.mynet.view.symboldepth;

import android.os.Bundle;

import butterknife.BindView;

import com.mirovel.android.core.MirovelCore;
import com.mirovel.android.core.configuration.model.ModulePermission;
import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.modulesportal.symboldepth.helper.SymbolDepthCallback;
import com.mirovel.android.core.modulesportal.symboldepth.helper.SymbolDepthHelper;
import com.mirovel.android.core.modulesportal.symboldepth.model.SymbolDepth;
import com.mirovel.android.core.modulesportal.symboldepth.model.SymbolDepthType;
import com.mirovel.android.core.utilities.request.RequestResult;
import com.mirovel.android.core.view.dialog.MirovelDialogBuilder;
import com.mirovel.android.core.view.screenview.ScreenProperties;
import com.mirovel.android.mynet.model.configuration.MynetUserProperty;
import com.mirovel.android.mynet.model.user.data.User;
import com.mirovel.android.mynet.view.base.BaseScreenView;
import com.mirovel.android.mynet.view.cv.MynetToolbar;
import com.mirovel.android.mynet.view.license.inapp.list.InAppProductListScreen;
import com.mirovel.android.mynet.view.user.UserLoginScreen;

import cv.StateLayout;

import de.halfbit.pinnedsection.PinnedSectionListView;

import mynet.finans.mobile.R;

import org.parceler.Parcels;

@SuppressWarnings({"ResourceType", "FieldCanBeLocal", "InfiniteLoopStatement"})
public class SymbolDepthScreen extends BaseScreenView {
    @BindView(R.id.screenSymbolDepth_mynetToolbar)
    MynetToolbar mynetToolbar;

    @BindView(R.id.screenSymbolDepth_stateLayout)
    StateLayout stateLayout;

    @BindView(R.id.screenSymbolDepth_listView_list)
    PinnedSectionListView listView_list;

    // Single adapter for the screen's lifetime; each poll result replaces its data.
    private SymbolDepthAdapter symbolDepthAdapter;
    private SymbolDepthType symbolDepthType;
    private String title;
    // Defaults to true when the extra is absent; false hides transaction rows by emptying that
    // list in each result.
    private boolean showTransaction;
    private Symbol symbol;
    private ModulePermission modulePermission;
    private SymbolDepthHelper symbolDepthHelper;
    // Keeps the connection alert to one showing per run of failures; a successful result resets
    // it.
    private boolean alertDialogShown = false;

    public SymbolDepthScreen(ScreenProperties screenProperties, Bundle extras) {
        super(screenProperties, extras);

        setContentAndBind(R.layout.screen_symbol_depth);

        // Permission is later passed to the helper's loop; without extras it stays null.
        if (extras != null)
            modulePermission = Parcels.unwrap(extras.getParcelable("EXTRAS_MODULE_PERMISSION"));

        // The list stays behind a progress state until the first callback switches the layout to
        // content or a message.
        stateLayout.setStateProgress();
        symbolDepthAdapter = new SymbolDepthAdapter(getContext());
        listView_list.setAdapter(symbolDepthAdapter);

        mynetToolbar.setNavigationToBack();
        mynetToolbar.hideLogo();

        if (extras != null) {
            symbolDepthType = (SymbolDepthType) extras.getSerializable("EXTRAS_DEPTH_TYPE");
            title = getString(R.string.DERINLIK);
            // Starts from the general depth title and swaps it for the two named depth types; any
            // other type keeps the default.
            if (symbolDepthType == SymbolDepthType.DUZEY_1_PLUS)
                title = getString(R.string.DUZEY_1_);
            else if (symbolDepthType == SymbolDepthType.DUZEY_2)
                title = getString(R.string.DUZEY_2);

            mynetToolbar.setTitle(title);

            if (extras.containsKey("EXTRAS_SYMBOL")) {
                symbol = (Symbol) Parcels.unwrap(extras.getParcelable("EXTRAS_SYMBOL"));

                // The callback field is already initialised here, because instance field
                // initialisers run before the rest of the constructor body. Without a symbol extra
                // no helper exists and resume and pause do nothing.
                symbolDepthHelper = SymbolDepthHelper.create(symbol, symbolDepthType, this, symbolDepthCallback);
            }

            showTransaction = extras.getBoolean("EXTRAS_SHOW_TRANSACTION", true);
        }
    }

    @Override
    public void sendScreenEvent() {
        eventScreen(mynetToolbar.getTitle());
    }

    @Override
    public void onScreenResume() {
        super.onScreenResume();

        // Polling runs only while the screen is resumed, paired with stopLoop on pause.
        if (symbolDepthHelper != null)
            symbolDepthHelper.requestLoop(modulePermission);
    }

    @Override
    public void onScreenPause() {
        super.onScreenPause();

        if (symbolDepthHelper != null)
            symbolDepthHelper.stopLoop();
    }

    @Override
    public boolean isParentScreen() {
        return false;
    }

    // Receives each polling result; onStart does nothing.
    private SymbolDepthCallback symbolDepthCallback = new SymbolDepthCallback() {
        @Override
        public void onStart() {
        }

        @Override
        public void onComplete(RequestResult requestResult, SymbolDepth symbolDepth) {
            System.currentTimeMillis();

            // Emptying the transaction list before the update makes getCount omit the transaction
            // rows and their header, since it then counts only levels.
            if (!showTransaction)
                symbolDepth.getSymbolDepthTransactionItemList().clear();

            // The adapter is updated before the result is checked, so data is passed on even for
            // unauthorised or failed results.
            symbolDepthAdapter.updateData(symbolDepth);

            // An unauthorised result replaces the list with a message and a purchase button
            // instead of content.
            if (requestResult == RequestResult.NOT_AUTHORIZED) {
                String notPermissionMessage = getLabelString(R.string.depth_not_permitted);
                // If the label lookup gives back the same text as the plain resource string, a
                // fixed message is used in its place.
                if(notPermissionMessage.equals(getString(R.string.depth_not_permitted))){
                    notPermissionMessage = "Derinlik hizmeti alabileceğiniz bir lisansınız bulunmamaktadır.";
                }

                StateLayout.MessageStateBuilder login = stateLayout.setStateMessage();
                login.message(notPermissionMessage);
                login.positiveLabel(getString(R.string.Lisans_Satin_Al));
                // Users who are not empty are sent to the product list; otherwise the button leads
                // to login first.
                login.positiveOnClick(view -> {
                    User user = ((MynetUserProperty) MirovelCore.user()).getMynetUser();
                    if (!User.isEmpty(user)) {
                        history().goTo(InAppProductListScreen.class).commit();
                    } else {
                        history().goTo(UserLoginScreen.class).commit();
                    }
                });
            } else {
                stateLayout.setStateContent();

                // Any result other than success or unauthorised still shows content, but it also
                // raises the alert the first time in a row of such results.
                if (requestResult != RequestResult.SUCCESS) {
                    if (!alertDialogShown) {
                        alertDialogShown = true;

                        ((MirovelDialogBuilder.Alert) dialog().alert().
                                title(R.string.Mynet_Finans)
                                .content(R.string.Uygulama_calismak_icin_internet___)
                                .positive(R.string.Kapat))
                                .show();
                    }

                } else
                    alertDialogShown = false;
            }
        }
    };
}
