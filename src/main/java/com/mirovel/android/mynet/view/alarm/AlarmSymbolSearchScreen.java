/*
 * Reuses BaseSymbolSearchScreen as a one-shot picker. Every way of choosing a symbol ends in
 * returnSymbol, which goes back from this screen with the symbol wrapped by Parceler. Those ways
 * are a row or its add/remove action, in either the results or the popular list. Add/remove
 * buttons are hidden and no symbol is ever reported as already contained, so every row looks
 * unselected.
 */
package com.mirovel.android.mynet.view.alarm;

import android.os.Bundle;

import com.mirovel.android.core.configuration.model.ModulePermission;
import com.mirovel.android.core.modulesportal.symbolsearch.SymbolSearchItem;
import com.mirovel.android.core.view.screenview.ScreenProperties;
import com.mirovel.android.mynet.view.symbolsearch.BaseSymbolSearchScreen;
import com.mirovel.android.mynet.view.symbolsearch.SymbolSearchAdapter;

import mynet.finans.mobile.R;

import org.parceler.Parcels;

/**
 * Symbol picker for a new alarm. The search is limited by the alarm permission's filters passed
 * under BUNDLE_MODULE_PERMISSION, and a tapped symbol goes back to the opener under BUNDLE_RESULT.
 */
public class AlarmSymbolSearchScreen extends BaseSymbolSearchScreen {

    public AlarmSymbolSearchScreen(ScreenProperties properties, Bundle extras) {
        super(properties, extras);
        mynetToolbar.setTitle(R.string.Sembol_Arama);
        // Without the permission extra, the search keeps the base screen's default properties.
        if (extras != null && extras.getParcelable("BUNDLE_MODULE_PERMISSION") != null) {
            ModulePermission modulePermission = Parcels.unwrap(extras.getParcelable("BUNDLE_MODULE_PERMISSION"));
            searchProperty().updateFromModulePermission(modulePermission);
        }
    }

    private void returnSymbol(SymbolSearchItem symbolSearchItem) {
        Bundle result = new Bundle();
        result.putParcelable("BUNDLE_RESULT", Parcels.wrap(symbolSearchItem));
        // The opener receives the bundle as a back result and must use Parcels.unwrap to get the
        // item.
        history().back().withResult(result).commit();
    }

    @Override
    protected void symbolClicked(SymbolSearchItem symbolSearchItem) {
        returnSymbol(symbolSearchItem);
    }

    @Override
    protected void popularSymbolClicked(SymbolSearchItem symbolSearchItem) {
        returnSymbol(symbolSearchItem);
    }

    @Override
    protected void addRemoveClick(SymbolSearchItem symbolSearchItem) {
        returnSymbol(symbolSearchItem);
    }

    @Override
    protected void popularAddRemoveClicked(SymbolSearchItem symbolSearchItem) {
        returnSymbol(symbolSearchItem);
    }

    @Override
    public SymbolSearchAdapter.ContainsProvider getContainsProvider() {
        // Always false, because the picker has no selection of its own to mark.
        return symbolSearchItem -> false;
    }

    @Override
    public SymbolSearchAdapter.ContainsProvider getContainsProviderPopular() {
        // The popular list shares the same provider, so nothing there shows as contained either.
        return getContainsProvider();
    }

    @Override
    public boolean getIsHideAddRemoveButton() {
        return true;
    }

    @Override
    public void sendScreenEvent() {
        eventScreen(R.string.Sembol_Arama);
    }
}
