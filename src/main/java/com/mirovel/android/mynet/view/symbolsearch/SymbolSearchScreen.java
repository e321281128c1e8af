/*
 * Lets the user add symbols to and remove them from the set held by a MyPageEditHelper, from
 * either the search results or the popular list. Taps on a row and on its add/remove button take
 * the same path: the item's own isInMyPage flag picks remove or add, is updated to match, and the
 * affected list is then refreshed. The contains providers read that same flag, so each list shows
 * every item's current state.
 */
package com.mirovel.android.mynet.view.symbolsearch;

import android.os.Bundle;

import com.mirovel.android.core.modulesportal.marketandmypage.mypageedit.MyPageEditHelper;
import com.mirovel.android.core.modulesportal.symbolsearch.SymbolSearchItem;
import com.mirovel.android.core.view.screenview.ScreenProperties;

import mynet.finans.mobile.R;

public class SymbolSearchScreen extends BaseSymbolSearchScreen {

    private MyPageEditHelper myPageEditHelper;

    @Override
    public void sendScreenEvent() {
        eventScreen(R.string.Sembol_Ekle);
    }

    public SymbolSearchScreen(ScreenProperties properties, Bundle extras) {
        super(properties, extras);
        mynetToolbar.setTitle(R.string.Sembol_Ekle);
        // The helper's change listener is an empty lambda, so this screen ignores what the helper
        // reports and relies on the flag set in addRemoveSymbolSearchItem.
        myPageEditHelper = MyPageEditHelper.create(symbolSearchItems -> {});
    }

    @Override
    protected void symbolClicked(SymbolSearchItem item) {
    	addRemoveClick(item);
    }

    @Override
    protected void addRemoveClick(SymbolSearchItem symbolSearchItem) {
        addRemoveSymbolSearchItem(symbolSearchItem);
        notifyList();
    }

    @Override
    protected void popularSymbolClicked(SymbolSearchItem symbolSearchItem) {
        popularAddRemoveClicked(symbolSearchItem);
    }

    @Override
    protected void popularAddRemoveClicked(SymbolSearchItem symbolSearchItem) {
        addRemoveSymbolSearchItem(symbolSearchItem);
        notifyPopularList();
    }

    /**
     * Removal always clears the flag. Adding sets it only when add returns true; otherwise the
     * item stays out and an alert is shown, so the flag never marks a symbol the helper refused.
     */
    private void addRemoveSymbolSearchItem(SymbolSearchItem symbolSearchItem) {
        if (symbolSearchItem.isInMyPage()) {
            myPageEditHelper.remove(symbolSearchItem);
            symbolSearchItem.setInMyPage(false);
        } else {
            if (myPageEditHelper.add(symbolSearchItem)) {
                symbolSearchItem.setInMyPage(true);
            } else {
                getDialogHelper().showAlertDialog(R.string.mynet_error_mypage_limit);
            }
        }
    }

    @Override
    public SymbolSearchAdapter.ContainsProvider getContainsProvider() {
        return SymbolSearchItem::isInMyPage;
    }

    @Override
    public SymbolSearchAdapter.ContainsProvider getContainsProviderPopular() {
        return getContainsProvider();
    }

    @Override
    public boolean getIsHideAddRemoveButton() {
        return false;
    }
}
