/*
 * Lists symbols for an auto-complete field and colors the part of each symbol code that matches
 * the word set through updateCurrentWord. Its Filter hands back the full backing list for any
 * constraint and publishes nothing, so the items shown are the list given to the constructor.
 */
package com.mirovel.android.mynet.view.symbolsearch;

import android.content.Context;
import android.text.Spannable;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.modulesportal.symbolsearch.SymbolSearchItem;

import java.util.List;
import java.util.Locale;

import mynet.finans.mobile.R;

public class SymbolSearchAutoCompleteAdapter extends ArrayAdapter<SymbolSearchItem> implements Filterable {

    private LayoutInflater layoutInflater;
    /**
     * Must be set through updateCurrentWord or clear before the first getView, because getView
     * lowercases it.
     */
    private String currentWord;
    private List<SymbolSearchItem> symbolSearchItemList;
    /**
     * A single span instance is built once from cool_blue and reused for every row.
     */
    private ForegroundColorSpan foregroundColorSpan;

    public SymbolSearchAutoCompleteAdapter(Context context, List<SymbolSearchItem> symbolSearchItemList) {
        // The layout id passed here is the same one getView inflates, and it must contain the
        // rowSymbolSearch code and description ids that the ViewHolder binds.
        super(context, R.layout.row_news_list_search, symbolSearchItemList);
        layoutInflater = LayoutInflater.from(context);
        this.symbolSearchItemList = symbolSearchItemList;
        foregroundColorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.cool_blue));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Each SymbolSearchItem is read as a Symbol, and only its code and description are used.
        Symbol symbol = getItem(position);
        ViewHolder holder;

        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.row_news_list_search, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The SPANNABLE buffer type lets the text be cast to Spannable below and colored in place.
        holder.textView_symbolCode.setText(symbol.getCode(), TextView.BufferType.SPANNABLE);
        String symbolCodeLow = symbol.getCode().toLowerCase(Locale.ROOT);
        // Both sides are lowercased with Locale.ROOT, so the match ignores case the same way on
        // any device locale. Example: code ABCD and word ab become abcd and ab; startsWith holds,
        // indexOf is 0 and the end is 0 + 2, so the span colors AB.
        String currentWordLow = currentWord.toLowerCase(Locale.ROOT);

        // highlight the typed prefix of the symbol code
        if (symbolCodeLow.startsWith(currentWordLow)) {
            Spannable spanText = ((Spannable) holder.textView_symbolCode.getText());
            int foregroundColorSpanEndIndex = symbolCodeLow.indexOf(currentWordLow) + currentWordLow.length();

            if (foregroundColorSpanEndIndex > symbolCodeLow.length()) {
                foregroundColorSpanEndIndex = symbolCodeLow.length() - 1;
            }

            spanText.setSpan(foregroundColorSpan, symbolCodeLow.indexOf(currentWordLow), foregroundColorSpanEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        holder.textView_symbolDescription.setText(symbol.getDescription(), TextView.BufferType.SPANNABLE);

        return convertView;
    }

    public void updateCurrentWord(String value) {
        this.currentWord = value;
    }

    /**
     * Overrides clear without calling super, so the items stay and only the highlight word goes
     * back to empty.
     */
    @Override
    public void clear() {
        currentWord = "";
    }

    public String getCurrentWord() {
        return currentWord;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults filter = new FilterResults();
                filter.values = symbolSearchItemList;
                filter.count = symbolSearchItemList.size();
                return filter;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {

            }
        };
    }

    protected static class ViewHolder {
        @BindView(R.id.rowSymbolSearch_textView_code)
        TextView textView_symbolCode;

        @BindView(R.id.rowSymbolSearch_textView_desc)
        TextView textView_symbolDescription;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
