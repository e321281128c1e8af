/*
 * Symbol search screen where the user picks at most three extra symbols. The constructor seeds the
 * selection from the incoming bundle under "BUNDLE_EXTRA_SYMBOLS". Every click override, on either
 * the search list or the popular list, routes to onSymbolAddRemove, which toggles a symbol by code
 * and re-requests the search. update puts the sorted selection at the top of unfiltered,
 * empty-query results. When the dialog is dismissed, its listener wraps the selection again and
 * passes it back through the dialog's call method.
 */
package com.mirovel.android.mynet.view.technicalanalysis;

import android.os.Bundle;
import android.os.Parcelable;
import android.widget.Toast;

import com.mirovel.android.core.base.FLog;
import com.mirovel.android.core.configuration.model.Group;
import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.modulesportal.symbolsearch.SymbolSearchItem;
import com.mirovel.android.core.modulesportal.symbolsearch.SymbolSearchResponse;
import com.mirovel.android.core.utilities.string.StringUtilities;
import com.mirovel.android.core.view.screenview.ScreenProperties;
import com.mirovel.android.mynet.view.symbolsearch.BaseSymbolSearchScreen;
import com.mirovel.android.mynet.view.symbolsearch.SymbolSearchAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.parceler.Parcels;

public class TechnicalAnalysisSymbolSearchScreen extends BaseSymbolSearchScreen {
    /**
     * Symbols picked on this screen, matched by getCode. Seeded from the bundle, edited only by
     * onSymbolAddRemove and sorted in place by sortExtraSymbols.
     */
    private List<SymbolSearchItem> addedExtraSymbols;

    public TechnicalAnalysisSymbolSearchScreen(ScreenProperties properties, Bundle extra) {
        super(properties, extra);
        this.mynetToolbar.setNavigationToBack(v -> {
            callDismiss();
            return true;
        });
        // A missing bundle or key yields an empty list, so later size checks and loops have no
        // null case.
        if (extra != null && extra.containsKey("BUNDLE_EXTRA_SYMBOLS")) {
            this.addedExtraSymbols = this.getAddedSymbolList(extra.getParcelableArrayList("BUNDLE_EXTRA_SYMBOLS"));
        } else {
            this.addedExtraSymbols = new ArrayList<>();
        }
        if (this.getDialog() != null) {
            // On dismissal, hands the current selection back through the dialog's call, wrapped as
            // Parcelables under the same key the constructor reads.
            this.getDialog().setOnDismissListener(dialog -> {
                Bundle bundleExtra = new Bundle();
                bundleExtra.putParcelableArrayList("BUNDLE_EXTRA_SYMBOLS", getParcelableListFromSymbol(this.addedExtraSymbols));
                this.getDialog().call(bundleExtra);
            });
        }

        // Checkboxes in both lists are made non-clickable; the item and add/remove click overrides
        // below are what change the selection.
        symbolSearchAdapter.setIsCheckboxClickable(false);
        symbolSearchAdapterPopular.setIsCheckboxClickable(false);
    }


    private void callDismiss() {
        if (getDialog() != null) {
            getDialog().dismiss();
        }
    }

    /**
     * Toggles a symbol by code. A present code has its first match removed. An absent one is
     * appended unless the list holds exactly three, in which case a short toast is shown and
     * nothing changes. For example, [A, B, C] plus D stays unchanged, while B on the same list
     * gives [A, C]. Both paths end in reRequestSearch so results are requested again with the new
     * selection.
     */
    private void onSymbolAddRemove(SymbolSearchItem symbolSearchItem) {
        boolean isExist = isSymbolAlreadyAdded(symbolSearchItem);
        if (isExist) {
            for (int i = 0; i < this.addedExtraSymbols.size(); ++i) {
                if (this.addedExtraSymbols.get(i).getCode().equals(symbolSearchItem.getCode())) {
                    this.addedExtraSymbols.remove(i);
                    break;
                }
            }
        } else {
            if (this.addedExtraSymbols.size() == 3) {
                Toast.makeText(getContext(), "En fazla 3 adet sembol ekleyebilirsiniz", Toast.LENGTH_SHORT).show();
            } else {
                this.addedExtraSymbols.add(symbolSearchItem);
            }
        }
        reRequestSearch();
    }

    @Override
    public boolean onBackPressed() {
        this.callDismiss();
        return true;
    }

    /**
     * Wraps each symbol with Parcels.wrap so the list fits in a Bundle; getAddedSymbolList
     * reverses this.
     */
    private ArrayList<Parcelable> getParcelableListFromSymbol(List<? extends Symbol> symbols) {
        ArrayList<Parcelable> parcelables = new ArrayList<>();
        for (Symbol symbol : symbols) {
            parcelables.add(Parcels.wrap(symbol));
        }
        return parcelables;
    }

    @Override
    public void sendScreenEvent() {

    }

    @Override
    public void update(List<SymbolSearchItem> newData, SymbolSearchResponse response) {
        // Only a result with at least one row, no filter names and an empty query gets the
        // selection prepended. Each sorted symbol is inserted at index 0, so the order flips:
        // sorted [A, B, C] ends up as C, B, A at the top of newData. The group label comes from
        // Group.getById on each symbol's group id.
        if (newData.size() > 0 && response.getSearchFilterNameList().size() == 0) {
            if (StringUtilities.isEmpty(response.getQuery())) {
                FLog.i("TechnicalAnalysisSearchScreen", "FilterNameList: " + response.getSearchFilterNameList());
                sortExtraSymbols();
                for (int i = 0; i < this.addedExtraSymbols.size(); ++i) {
                    newData.add(0, SymbolSearchItem.create(this.addedExtraSymbols.get(i), Group.getById(this.addedExtraSymbols.get(i).getGroupId()).getName(), false, true, 1000));
                }
            }
        }
        super.update(newData, response);
    }

    private void sortExtraSymbols() {
        // Sorts in place by display code using String.compareTo, so ordering is by character value
        // and case-sensitive.
        Collections.sort(this.addedExtraSymbols, (o1, o2) -> o1.getDisplayCode().compareTo(o2.getDisplayCode()));
    }

    /**
     * Unwraps each Parceler wrapper; the raw list lets the unwrapped objects be returned as
     * SymbolSearchItem without a per-element type check.
     */
    private List<SymbolSearchItem> getAddedSymbolList(List<Parcelable> parcelables) {
        List symbols = new ArrayList<>();
        for (Parcelable parcelable : parcelables) {
            symbols.add(Parcels.unwrap(parcelable));
        }
        return symbols;
    }

    @Override
    protected void symbolClicked(SymbolSearchItem item) {
        onSymbolAddRemove(item);
    }

    @Override
    protected void addRemoveClick(SymbolSearchItem item) {
        onSymbolAddRemove(item);
    }

    /**
     * Popular-list clicks also call notifyPopularList after the toggle so that list is redrawn
     * with the new selection.
     */
    @Override
    protected void popularSymbolClicked(SymbolSearchItem item) {
        onSymbolAddRemove(item);
        notifyPopularList();
    }

    @Override
    protected void popularAddRemoveClicked(SymbolSearchItem item) {
        onSymbolAddRemove(item);
        notifyPopularList();
    }

    /**
     * Linear scan comparing getCode with equals; the same test drives removal in
     * onSymbolAddRemove.
     */
    private boolean isSymbolAlreadyAdded(SymbolSearchItem symbolSearchItem) {
        for (int i = 0; i < addedExtraSymbols.size(); ++i) {
            if (addedExtraSymbols.get(i).getCode().equals(symbolSearchItem.getCode())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean getIsHideAddRemoveButton() {
        return false;
    }

    @Override
    public boolean getIsHideClearButtonOnEmpty() {
        return false;
    }

    @Override
    public SymbolSearchAdapter.ContainsProvider getContainsProvider() {
        // The popular list reuses this provider, so both lists report a row as selected exactly
        // when its code is in addedExtraSymbols.
        return symbolSearchItem -> isSymbolAlreadyAdded(symbolSearchItem);
    }

    @Override
    public SymbolSearchAdapter.ContainsProvider getContainsProviderPopular() {
        return getContainsProvider();
    }
}
