/*
 * Feeds a pinned-section list with one market-depth snapshot laid out as four kinds of rows. There
 * is a depth header, one row per depth level, a transaction header, then one row per transaction.
 * updateData swaps in a new snapshot and triggers a redraw. getCount and getItemViewType map each
 * list position onto that layout, and getView either inflates a header or fills a recycled holder
 * row. The holder rows bind their views through ButterKnife on creation. Level rows flash their
 * buy or sell background when the level reports an update.
 */
package com.mirovel.android.mynet.view.symboldepth;

import android.content.Context;
import android.graphics.drawable.TransitionDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirovel.android.core.base.FLog;
import com.mirovel.android.core.modulesportal.symboldepth.model.SymbolDepth;
import com.mirovel.android.core.modulesportal.symboldepth.model.SymbolDepthLevel;
import com.mirovel.android.core.modulesportal.symboldepth.model.SymbolDepthTransaction;

import de.halfbit.pinnedsection.PinnedSectionListView;

import mynet.finans.mobile.R;

@SuppressWarnings("WeakerAccess")
public class SymbolDepthAdapter extends BaseAdapter implements PinnedSectionListView.PinnedSectionListAdapter {

    /**
     * Current snapshot; null until the first updateData, during which getCount reports zero rows.
     */
    private SymbolDepth symbolDepth = null;
    /**
     * Used only to resolve text colours for transaction rows.
     */
    private Context context;

    public SymbolDepthAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the whole snapshot reference rather than merging, then asks the list to rebuild its
     * visible rows.
     */
    public void updateData(SymbolDepth symbolDepth) {
        FLog.i("SymbolDepthAdapter", "updateData");

        this.symbolDepth = symbolDepth;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (symbolDepth == null)
            return 0;

        // Counts rows including headers, e.g. 5 levels and 3 transactions give 5 + 3 + 2 = 10.
        // With no transactions the transaction header is left out (5 + 1). With no levels both
        // headers stay. When both lists are empty, only the two headers remain.
        if (symbolDepth.getSymbolDepthLevelItemList().size() > 0 && symbolDepth.getSymbolDepthTransactionItemList().size() > 0)
            return symbolDepth.getSymbolDepthLevelItemList().size()
                    + symbolDepth.getSymbolDepthTransactionItemList().size()
                    + 2;
        else if (symbolDepth.getSymbolDepthLevelItemList().size() > 0)
            return symbolDepth.getSymbolDepthLevelItemList().size() + 1;
        else if (symbolDepth.getSymbolDepthTransactionItemList().size() > 0)
            return symbolDepth.getSymbolDepthTransactionItemList().size() + 2;
        else
            return 2;
    }

    @Override
    public Object getItem(int position) {
        // Rows are built straight from position and the snapshot, so no model object is handed out
        // here.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // View depth header type = 0
        // View transaction header type = 1
        // View depth item type = 2
        // View transaction item type = 3

        return 4;
    }

    @Override
    public boolean isItemViewTypePinned(int position) {
        // Returns true for the values 0 and 1, which match the two header view types from
        // getItemViewType.
        if (position == 0 || position == 1)
            return true;

        return false;
    }

    @Override
    public int getItemViewType(int position) {
        // With L levels, position 0 is the depth header, 1..L are level rows, L + 1 is the
        // transaction header and everything after is a transaction. For L = 5: position 6 is the
        // header and 7 is the first transaction.
        if (position == 0)
            return 0;
        else if (position == symbolDepth.getSymbolDepthLevelItemList().size() + 1)
            return 1;
        else if (position > 0 && position < (symbolDepth.getSymbolDepthLevelItemList().size() + 1))
            return 2;
        else
            return 3;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);

        // Header rows are inflated fresh each time and not recycled through convertView.
        if (type == 0)
            return LayoutInflater.from(parent.getContext()).inflate(R.layout.row_symbol_depth_header, parent, false);
        else if (type == 1)
            return LayoutInflater.from(parent.getContext()).inflate(R.layout.row_symbol_depth_transaction_header, parent, false);
        else if (type == 2)
            return processDepthView(position, convertView, parent);
        else
            return processTransactionView(position, convertView, parent);
    }

    private View processDepthView(int position, View convertView, ViewGroup parent){
        SymbolDepthRow row;

        // Reuses convertView only if its tag is already a level holder; otherwise a new row is
        // inflated and tagged, since a recycled view could carry a transaction holder.
        if (convertView == null
                || convertView.getTag() == null
                || !(convertView.getTag() instanceof SymbolDepthRow)) {

            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_symbol_depth, parent, false);

            row = new SymbolDepthRow(convertView);
            convertView.setTag(row);
        } else
            row = (SymbolDepthRow) convertView.getTag();

        // Position 1 is the first level, hence the minus one for the header; position 3 maps to
        // index 2.
        SymbolDepthLevel symbolDepthLevel = symbolDepth.getSymbolDepthLevelItemList().get(position - 1);
        row.textView_depthBuyOrderCount.setText(symbolDepthLevel.getOrderCountBuy());
        row.textView_depthBuyAmount.setText(symbolDepthLevel.getAmountBuy());
        row.textView_depthBuyPrice.setText(symbolDepthLevel.getValueBuy());
        row.textView_depthBuyTime.setText(symbolDepthLevel.getLastUpdateBuy());

        row.textView_depthSellOrderCount.setText(symbolDepthLevel.getOrderCountSell());
        row.textView_depthSellAmount.setText(symbolDepthLevel.getAmountSell());
        row.textView_depthSellPrice.setText(symbolDepthLevel.getValueSell());
        row.textView_depthSellTime.setText(symbolDepthLevel.getLastUpdateSell());

        // Starts the background transition over 400 ms and then at once calls reverseTransition
        // over 800 ms, so only levels whose buy side is flagged as updated animate.
        if (symbolDepthLevel.isBuyUpdated()) {
            row.containerBackgroundBuy.startTransition(400);
            row.containerBackgroundBuy.reverseTransition(800);
        }

        if (symbolDepthLevel.isSellUpdated()) {
            row.containerBackgroundSell.startTransition(400);
            row.containerBackgroundSell.reverseTransition(800);
        }

        return convertView;
    }

    private View processTransactionView(int position, View convertView, ViewGroup parent){
        SymbolDepthTransactionRow row;

        if (convertView == null
                || convertView.getTag() == null
                || !(convertView.getTag() instanceof SymbolDepthTransactionRow)) {

            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_symbol_depth_transaction, parent, false);

            row = new SymbolDepthTransactionRow(convertView);
            convertView.setTag(row);
        } else
            row = (SymbolDepthTransactionRow) convertView.getTag();

        // Skips the L level rows and both headers, e.g. L = 5 and position 7 give index 0; a
        // negative result is raised to 0 so the list lookup never gets a negative index.
        int symbolDepthTransactionIndex = position - (symbolDepth.getSymbolDepthLevelItemList().size() + 2);
        if (symbolDepthTransactionIndex < 0)
            symbolDepthTransactionIndex = 0;

        SymbolDepthTransaction symbolDepthTransaction = symbolDepth.getSymbolDepthTransactionItemList().get(symbolDepthTransactionIndex);
        row.textView_transactionTime.setText(symbolDepthTransaction.getUpdateTime());
        row.textView_transactionPrice.setText(symbolDepthTransaction.getPrice());
        row.textView_transactionAmount.setText(symbolDepthTransaction.getAmount());

        // Time, price, amount and side label share one colour chosen by side, with the primary
        // text colour for any other side value.
        switch (symbolDepthTransaction.getBuySellType()){
            case BUY:
                row.textView_transactionTime.setTextColor(context.getResources().getColor(R.color.darkish_green));
                row.textView_transactionPrice.setTextColor(context.getResources().getColor(R.color.darkish_green));
                row.textView_transactionAmount.setTextColor(context.getResources().getColor(R.color.darkish_green));
                row.textView_buySell.setTextColor(context.getResources().getColor(R.color.darkish_green));
                break;

            case SELL:
                row.textView_transactionTime.setTextColor(context.getResources().getColor(R.color.rust_red));
                row.textView_transactionPrice.setTextColor(context.getResources().getColor(R.color.rust_red));
                row.textView_transactionAmount.setTextColor(context.getResources().getColor(R.color.rust_red));
                row.textView_buySell.setTextColor(context.getResources().getColor(R.color.rust_red));
                break;

            default:
                row.textView_transactionTime.setTextColor(context.getResources().getColor(R.color.text_color_primary));
                row.textView_transactionPrice.setTextColor(context.getResources().getColor(R.color.text_color_primary));
                row.textView_transactionAmount.setTextColor(context.getResources().getColor(R.color.text_color_primary));
                row.textView_buySell.setTextColor(context.getResources().getColor(R.color.text_color_primary));
                break;
        }

        // The side label text comes from the buy/sell type, after its colour has been set.
        row.textView_buySell.setText(symbolDepthTransaction.getBuySellType().getType());

        return convertView;
    }

    /**
     * Holder for one depth-level row, stored as the row view's tag so recycled views skip the id
     * lookups.
     */
    protected class SymbolDepthRow extends ViewHolder {
        @BindView(R.id.rowSymbolDepth_view_depthBuy)
        View view_depthBuy;

        @BindView(R.id.rowSymbolDepth_textView_depthBuyOrderCount)
        TextView textView_depthBuyOrderCount;

        @BindView(R.id.rowSymbolDepth_textView_depthBuyAmount)
        TextView textView_depthBuyAmount;

        @BindView(R.id.rowSymbolDepth_textView_depthBuyPrice)
        TextView textView_depthBuyPrice;

        @BindView(R.id.rowSymbolDepth_textView_depthBuyTime)
        TextView textView_depthBuyTime;

        @BindView(R.id.rowSymbolDepth_view_depthSell)
        View view_depthSell;

        @BindView(R.id.rowSymbolDepth_textView_depthSellPrice)
        TextView textView_depthSellPrice;

        @BindView(R.id.rowSymbolDepth_textView_depthSellAmount)
        TextView textView_depthSellAmount;

        @BindView(R.id.rowSymbolDepth_textView_depthSellOrderCount)
        TextView textView_depthSellOrderCount;

        @BindView(R.id.rowSymbolDepth_textView_depthSellTime)
        TextView textView_depthSellTime;

        /**
         * Backgrounds of the buy and sell side views, kept so updates can animate them without
         * looking them up again.
         */
        protected TransitionDrawable containerBackgroundBuy;
        protected TransitionDrawable containerBackgroundSell;

        public SymbolDepthRow(View view) {
            super(view);

            ButterKnife.bind(this, view);

            // The casts require the layout to give both side views a TransitionDrawable
            // background, or constructing the row throws ClassCastException.
            containerBackgroundBuy = (TransitionDrawable) view_depthBuy.getBackground();
            containerBackgroundSell = (TransitionDrawable) view_depthSell.getBackground();
        }
    }

    /**
     * Holder for one transaction row, kept as the view tag so getView can tell it apart from a
     * level holder.
     */
    protected class SymbolDepthTransactionRow extends ViewHolder {
        @BindView(R.id.rowSymbolDepthTransaction_textView_time)
        TextView textView_transactionTime;

        @BindView(R.id.rowSymbolDepthTransaction_textView_price)
        TextView textView_transactionPrice;

        @BindView(R.id.rowSymbolDepthTransaction_textView_amount)
        TextView textView_transactionAmount;

        @BindView(R.id.rowSymbolDepthTransaction_textView_buySell)
        TextView textView_buySell;

        @BindView(R.id.rowSymbolDepthTransaction_linearLayout_depthContainer)
        LinearLayout linearLayout_depthContainer;

        public SymbolDepthTransactionRow(View view) {
            super(view);

            ButterKnife.bind(this, view);
        }
    }

    /**
     * Shared base for both holders; it keeps no state of its own.
     */
    protected class ViewHolder {
        public ViewHolder(View view) {

        }
    }
}
