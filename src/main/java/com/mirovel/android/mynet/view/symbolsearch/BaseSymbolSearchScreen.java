/*
 * Builds a symbol search screen that switches one list between two adapters. The popular adapter
 * is filled once from the helper's suggestion request, and the search adapter is filled from the
 * helper's search results for whatever the edit text holds. Typing reaches onTextChanged, which
 * picks the adapter and starts a search. The helper answers through symbolSearchHelperCallback,
 * which sends suggestions to the popular adapter and search results to update. Row events come
 * back through each adapter's callback to the abstract handlers, so subclasses decide what a click
 * or an add/remove means and which symbols count as already contained.
 */
package com.mirovel.android.mynet.view.symbolsearch;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnTextChanged;

import com.mirovel.android.core.modulesportal.symbolsearch.EmptyResultPolicy;
import com.mirovel.android.core.modulesportal.symbolsearch.SymbolSearchHelper;
import com.mirovel.android.core.modulesportal.symbolsearch.SymbolSearchItem;
import com.mirovel.android.core.modulesportal.symbolsearch.SymbolSearchProperty;
import com.mirovel.android.core.modulesportal.symbolsearch.SymbolSearchResponse;
import com.mirovel.android.core.view.screenview.ScreenProperties;
import com.mirovel.android.mynet.model.symbolsearch.MynetSymbolSearchHelper;
import com.mirovel.android.mynet.view.base.BaseScreenView;
import com.mirovel.android.mynet.view.cv.MynetToolbar;

import java.util.ArrayList;
import java.util.List;

import mynet.finans.mobile.R;

public abstract class BaseSymbolSearchScreen extends BaseScreenView {

    @BindView(R.id.screenSymbolSearch_mynetToolbar) protected MynetToolbar mynetToolbar;
    @BindView(R.id.screenSymbolSearch_editText_search) protected EditText editText_search;
    @BindView(R.id.screenSymbolSearch_textView_header) TextView textView_header;
    @BindView(R.id.screenSymbolSearch_listView) ListView listView;


    /**
     * Only one of these two adapters is set on listView at a time, and the choice depends on
     * whether the edit text is empty: symbolSearchAdapter holds search results and
     * symbolSearchAdapterPopular holds suggestions.
     */
    protected SymbolSearchAdapter symbolSearchAdapter;
    protected SymbolSearchAdapter symbolSearchAdapterPopular;
    private MynetSymbolSearchHelper symbolSearchHelper;

    /**
     * Order matters here: setContentAndBind fills the bound view fields before the toolbar and
     * list are used, and both adapters and the search property are set up before
     * requestSuggestions. The abstract getters run while a subclass's superclass constructor is
     * still running, so their implementations cannot rely on fields the subclass sets in its own
     * initializers or constructor.
     */
    public BaseSymbolSearchScreen(ScreenProperties screenProperties, Bundle data) {
        super(screenProperties, data);

        setContentAndBind(R.layout.screen_symbol_search);

        mynetToolbar.setNavigationToBack();
        mynetToolbar.setTitle(R.string.Sembol_Arama);

        symbolSearchAdapterPopular = new SymbolSearchAdapter(getActivity());
        symbolSearchAdapterPopular.setCallback(symbolSearchCallbackPopular);
        symbolSearchAdapterPopular.setHideRemoveAdd(getIsHideAddRemoveButton());
        symbolSearchAdapterPopular.setContainsProvider(getContainsProviderPopular());

        symbolSearchAdapter = new SymbolSearchAdapter(getActivity());
        symbolSearchAdapter.setCallback(symbolSearchCallback);
        symbolSearchAdapter.setHideRemoveAdd(getIsHideAddRemoveButton());
        symbolSearchAdapter.setContainsProvider(getContainsProvider());

        // symbolSearchHelperCallback is an instance field initializer, which runs right after
        // super returns, so it is already set when it is passed here.
        symbolSearchHelper = MynetSymbolSearchHelper.create(symbolSearchHelperCallback);
        SymbolSearchProperty searchProperty = symbolSearchHelper.searchProperty();
        searchProperty.setMinLength(1);
        searchProperty.setEmptyResultPolicy(EmptyResultPolicy.RETURN_ALL);

        listView.setAdapter(symbolSearchAdapterPopular);

        symbolSearchHelper.requestSuggestions();

    }

    /**
     * One provider per adapter decides which rows show a checked add/remove box. Each adapter asks
     * its provider every time it draws a row, so a notify call is enough to refresh the boxes.
     */
    public abstract SymbolSearchAdapter.ContainsProvider getContainsProvider();

    public abstract SymbolSearchAdapter.ContainsProvider getContainsProviderPopular();

    /**
     * This is applied to both adapters once, in the constructor; returning true hides the
     * add/remove box on every row of both lists.
     */
    public abstract boolean getIsHideAddRemoveButton();

    public boolean getIsHideClearButtonOnEmpty() {
        return true;
    }

    /**
     * Runs the search again with the edit text's current content, or with an empty string when it
     * has no text. Results come back through onSearchComplete to update.
     */
    protected void reRequestSearch(){
        symbolSearchHelper.requestSearch(getSearchString());
    }

    protected SymbolSearchProperty searchProperty(){
        return symbolSearchHelper.searchProperty();
    }



    /**
     * Empty text shows the header and the popular list again and makes listView visible, because
     * update may have hidden it after a search with no results. Any other text hides the header,
     * swaps in the search adapter and starts a search whose result arrives later through update,
     * which also sets listView's visibility.
     */
    @OnTextChanged(R.id.screenSymbolSearch_editText_search)
    protected void onTextChanged(CharSequence s) {
        if (s.toString().isEmpty()) {
            textView_header.setVisibility(View.VISIBLE);
            listView.setVisibility(View.VISIBLE);
            listView.setAdapter(symbolSearchAdapterPopular);

        } else {
            textView_header.setVisibility(View.GONE);
            listView.setAdapter(symbolSearchAdapter);
            symbolSearchAdapter.setFilter(s.toString());
            symbolSearchHelper.requestSearch(s.toString());
        }
    }

    private String getSearchString() {
        if (editText_search.getText() != null) {
            return editText_search.getText().toString();
        } else {
            return "";
        }
    }

    protected abstract void symbolClicked(SymbolSearchItem symbolSearchItem);

    protected abstract void popularSymbolClicked(SymbolSearchItem symbolSearchItem);

    protected abstract void addRemoveClick(SymbolSearchItem symbolSearchItem);

    protected abstract void popularAddRemoveClicked(SymbolSearchItem symbolSearchItem);

    @Override
    public boolean isParentScreen() {
        return false;
    }

    /**
     * Both callback fields are instance initializers, so they exist before the constructor body
     * hands them to the adapters. Each one only forwards a row event to the matching abstract
     * handler.
     */
    private SymbolSearchAdapter.Callback symbolSearchCallback = new SymbolSearchAdapter.Callback() {
        @Override
        public void onSymbolClicked(SymbolSearchItem symbolSearchItem) {
            BaseSymbolSearchScreen.this.symbolClicked(symbolSearchItem);
        }

        @Override
        public void onAddRemoveClicked(SymbolSearchItem symbolSearchItem) {
            BaseSymbolSearchScreen.this.addRemoveClick(symbolSearchItem);
        }
    };

    private SymbolSearchAdapter.Callback symbolSearchCallbackPopular = new SymbolSearchAdapter.Callback() {
        @Override
        public void onSymbolClicked(SymbolSearchItem symbolSearchItem) {
            BaseSymbolSearchScreen.this.popularSymbolClicked(symbolSearchItem);
        }

        @Override
        public void onAddRemoveClicked(SymbolSearchItem symbolSearchItem) {
            BaseSymbolSearchScreen.this.popularAddRemoveClicked(symbolSearchItem);

        }
    };

    /**
     * Redraws the search rows, which re-reads each checkbox state from the ContainsProvider;
     * notifyPopularList does the same for the suggestion rows.
     */
    public void notifyList(){
        symbolSearchAdapter.notifyDataSetChanged();
    }

    public void notifyPopularList() {
        symbolSearchAdapterPopular.notifyDataSetChanged();
    }

    private MynetSymbolSearchHelper.Callback symbolSearchHelperCallback = new MynetSymbolSearchHelper.Callback() {
        @Override
        public void onSuggestedSymbolList(List<SymbolSearchItem> symbolSearchItemList) {

          BaseSymbolSearchScreen.this.symbolSearchAdapterPopular.updateList(symbolSearchItemList);
        }

        @Override
        public void onSearchComplete(List<SymbolSearchItem> symbolSearchItemList, SymbolSearchResponse symbolSearchResponse) {

            update(symbolSearchItemList, symbolSearchResponse);
        }
    };

    /**
     * Changes the list it is given: entries whose display code is null or blank are removed in
     * place, and the rest replace the search adapter's contents. For example, codes "ABC", "  "
     * and null leave one row, ABC. A non-empty list whose codes are all blank still makes listView
     * visible, with no rows. An empty list hides listView and leaves the adapter's previous rows
     * as they were.
     */
    public void update(List<SymbolSearchItem> symbolSearchItemList, SymbolSearchResponse symbolSearchResponse){
        if(symbolSearchItemList.size() > 0){
            listView.setVisibility(View.VISIBLE);

            // items without a display code are dropped from the result
            ArrayList<SymbolSearchItem> undeletedSymbolSearchItemList = new ArrayList<>();
            for (SymbolSearchItem symbolSearchItem : symbolSearchItemList) {

                if(symbolSearchItem.getDisplayCode() == null || symbolSearchItem.getDisplayCode().trim().isEmpty()){
                    undeletedSymbolSearchItemList.add(symbolSearchItem);
                }
            }
            symbolSearchItemList.removeAll(undeletedSymbolSearchItemList);

            symbolSearchAdapter.updateList(symbolSearchItemList);
        }else{
            listView.setVisibility(View.GONE);
        }
    }

    public SymbolSearchHelper getSymbolSearchHelper() {
        return symbolSearchHelper;
    }
}
