/*
 * Shows live symbol data rows in a RecyclerView: updateData swaps in a list of SymbolDataItem and
 * redraws every row. Each bound row shows code, description, update time and two data columns
 * chosen by firstColumnKey and secondColumnKey. Rows are tinted and given an arrow by update
 * direction, and they flash their background when the item reports an update. For certain keys the
 * column text is colored by daily change direction. Tapping a row passes its symbol to the
 * Callback if one is set. The column keys are read at bind time, so changing them affects only
 * rows bound afterward.
 */
package com.mirovel.android.mynet.view.mypageandmarket.symbollist;

import android.content.Context;
import android.graphics.drawable.TransitionDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirovel.android.core.base.ValueDirection;
import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.modulesportal.marketandmypage.model.SymbolDataItem;
import com.mirovel.android.core.utilities.collections.DefaultArrayList;

import java.util.List;

import mynet.finans.mobile.R;

public class SymbolDataAdapter extends SymbolAdapter {

    private Context context;

    private SymbolDataAdapter.Callback callback;

    /**
     * Start empty and are read each time a row is bound.
     */
    private String firstColumnKey;
    private String secondColumnKey;

    private List<SymbolDataItem> symbolDataItemList;

    public SymbolDataAdapter(Context context) {
        this.firstColumnKey = "";
        this.secondColumnKey = "";
        this.context = context;
        // The list starts as a DefaultArrayList given an item made from Symbol.EMPTY, and
        // updateData replaces it wholesale.
        this.symbolDataItemList = new DefaultArrayList<>(SymbolDataItem.createFromSymbol(Symbol.EMPTY, 0));
        setHasStableIds(true);
    }

    /**
     * With stable ids on, each row's id comes from the hashCode of its code, so a row keeps its id
     * across updateData calls as long as its code does not change.
     */
    @Override
    public long getItemId(int position) {
        return symbolDataItemList.get(position).getCode().hashCode();
    }

    public void setFirstColumnKey(String firstColumnKey) {
        this.firstColumnKey = firstColumnKey;
    }

    public void setSecondColumnKey(String secondColumnKey) {
        this.secondColumnKey = secondColumnKey;
    }

    public void setCallback(SymbolDataAdapter.Callback callback) {
        this.callback = callback;
    }

    /**
     * Keeps the passed list itself rather than copying it, then refreshes all rows.
     */
    public void updateData(List<SymbolDataItem> symbolDataItems) {
        this.symbolDataItemList = symbolDataItems;
        notifyDataSetChanged();
    }

    @Override
    protected Symbol getItem(int position) {
        return symbolDataItemList.get(position);
    }

    @Override
    public SymbolViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(this.context).inflate(R.layout.row_symbol_data_list, parent, false);
        return new SymbolDataListViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return this.symbolDataItemList.size();
    }


    /**
     * There is one instance per holder; onBind points its symbol at the row's current item, so a
     * recycled row reports the symbol it now shows.
     */
    private class RowOnClickListener implements View.OnClickListener {

        Symbol symbol;

        @Override
        public void onClick(View view) {
            if (callback != null) {
                callback.onClick(symbol);
            }
        }
    }

    class SymbolDataListViewHolder extends SymbolViewHolder {

        @BindView(R.id.rowSymbolDataList_linearLayout_container)
        ViewGroup viewGroup_container;

        @BindView(R.id.rowSymbolDataList_linearLayout_background)
        LinearLayout viewGroup_background;

        @BindView(R.id.rowSymbolDataList_textView_code)
        TextView textView_symbolCode;

        @BindView(R.id.rowSymbolDataList_textView_description)
        TextView textView_symbolDesc;

        @BindView(R.id.rowSymbolDataList_textView_time)
        TextView textView_updateTime;

        @BindView(R.id.rowSymbolDataList_textView_firstColumn)
        TextView textView_firstColumn;

        @BindView(R.id.rowSymbolDataList_textView_secondColumn)
        TextView textView_secondColumn;

        @BindView(R.id.rowSymbolDataList_imageView_arrow)
        ImageView imageView_arrow;

        private RowOnClickListener rowOnClickListener;

        SymbolDataListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            rowOnClickListener = new RowOnClickListener();
            viewGroup_container.setOnClickListener(rowOnClickListener);
        }

        @Override
        protected void onBind(Symbol symbol) {

            // The cast holds because every item comes from the list typed as SymbolDataItem.
            SymbolDataItem item = (SymbolDataItem) symbol;

            viewGroup_container.setContentDescription(Integer.toString(getAdapterPosition()));

            rowOnClickListener.symbol = symbol;

            textView_symbolCode.setText(item.getDisplayCode());
            textView_symbolDesc.setText(item.getDisplayDesc());
            textView_updateTime.setText(item.getLastUpdate());

            textView_firstColumn.setText(getData(firstColumnKey, item));
            textView_secondColumn.setText(getData(secondColumnKey, item));

            // Each direction selects a transition drawable for the background, plus an arrow icon
            // and arrow background color; any other value leaves whatever the holder was last
            // given.
            switch (item.getUpdateDirection()) {
                case POSITIVE:
                    viewGroup_background.setBackgroundResource(R.drawable.transition_symbol_row_list_up);
                    imageView_arrow.setImageResource(R.drawable.icon_value_up);
                    imageView_arrow.setBackgroundResource(R.color.symbol_row_value_background_up);
                    break;
                case NEGATIVE:
                    viewGroup_background.setBackgroundResource(R.drawable.transition_symbol_row_list_down);
                    imageView_arrow.setImageResource(R.drawable.icon_value_down);
                    imageView_arrow.setBackgroundResource(R.color.symbol_row_value_background_down);
                    break;
                case NEUTRAL:
                    viewGroup_background.setBackgroundResource(R.drawable.transition_symbol_row_list_same);
                    imageView_arrow.setImageResource(R.drawable.icon_value_same);
                    imageView_arrow.setBackgroundResource(R.color.symbol_row_value_background_same);
                    break;
                default:
                    break;
            }

            // The cast relies on the background set by the switch being a TransitionDrawable; the
            // transition runs forward over 400 ms, and reverseTransition is then called with 800
            // ms.
            if (item.isUpdated()) {
                TransitionDrawable transitionDrawable = (TransitionDrawable) viewGroup_background.getBackground();
                transitionDrawable.startTransition(200 * 2);
                transitionDrawable.reverseTransition(200 * 4);
            }

            // Only the "pdd" and "ddi" keys color the column green or red by daily direction;
            // other keys reset it to the primary color, which recycled rows need.
            if (isKeyDailyColored(firstColumnKey)) {
                changeTextViewColor(textView_firstColumn, item.getDailyChangeDirection());
            } else {
                textView_firstColumn.setTextColor(context.getResources().getColor(R.color.text_color_primary));
            }

            if (isKeyDailyColored(secondColumnKey)) {
                changeTextViewColor(textView_secondColumn, item.getDailyChangeDirection());
            } else {
                textView_secondColumn.setTextColor(context.getResources().getColor(R.color.text_color_primary));
            }

        }

        /**
         * Looks up the value by key, prefixes "%" for "pdd" and "psd" when the value is non-empty,
         * and substitutes "-" for null or empty: "pdd" with "1.25" gives "%1.25", and with ""
         * gives "-".
         */
        protected String getData(String dataKey, SymbolDataItem dataItem) {
            String val = dataItem.getData(dataKey);

            if ("pdd".equals(dataKey) || "psd".equals(dataKey)) {
                if (val != null && !val.isEmpty()) {
                    val = "%" + val;
                }
            }

            if (val == null || val.isEmpty()) {
                val = "-";
            }

            return val;
        }

        private boolean isKeyDailyColored(String key) {
            return key != null && key.length() != 0 && (key.equals("pdd") || key.equals("ddi"));
        }

        /**
         * Neutral or any other direction, including null, falls back to the primary text color.
         */
        private void changeTextViewColor(TextView textView, ValueDirection direction) {
            if (direction == ValueDirection.POSITIVE) {
                textView.setTextColor(context.getResources().getColor(R.color.darkish_green));
            } else if (direction == ValueDirection.NEGATIVE) {
                textView.setTextColor(context.getResources().getColor(R.color.rust_red));
            } else {
                textView.setTextColor(context.getResources().getColor(R.color.text_color_primary));
            }
        }

    }

    /**
     * Receives the symbol of the tapped row.
     */
    public interface Callback {
        void onClick(Symbol symbol);
    }
}
