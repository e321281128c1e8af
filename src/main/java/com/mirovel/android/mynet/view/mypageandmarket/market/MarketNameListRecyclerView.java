/*
 * Vertical list that shows one text row per market and hands a tapped market to a listener. Every
 * constructor runs init, which creates the one adapter this view keeps; updateList and
 * setOnItemClickListener write straight into that adapter's fields, so they can be called in any
 * order after construction.
 */
package com.mirovel.android.mynet.view.mypageandmarket.market;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mirovel.android.core.configuration.model.Market;

import java.util.ArrayList;
import java.util.List;

import mynet.finans.mobile.R;

/**
 * The market names, one row each; a tap reports the market to the click listener.
 */
public class MarketNameListRecyclerView extends RecyclerView {

    /**
     * Created once in init and never replaced, so the listener and list set through this view
     * always reach the adapter that is shown.
     */
    private MarketNameAdapter marketNameAdapter;

    public MarketNameListRecyclerView(Context context) {
        super(context);
        init();
    }

    public MarketNameListRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MarketNameListRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        marketNameAdapter = new MarketNameAdapter();
        setAdapter(marketNameAdapter);
        setLayoutManager(new LinearLayoutManager(getContext()));
    }

    public void setOnItemClickListener(OnMarketNameListClickListener onItemClickListener) {
        marketNameAdapter.onItemClickListener = onItemClickListener;
    }

    /**
     * The list is kept by reference, not copied; a caller who changes it later must call
     * notifyDataSetChanged. It must not be null, since getItemCount calls size on it.
     */
    public void updateList(List<Market> markets) {
        marketNameAdapter.markets = markets;
        marketNameAdapter.notifyDataSetChanged();
    }

    public void notifyDataSetChanged() {
        marketNameAdapter.notifyDataSetChanged();
    }

    private static class MarketNameAdapter extends RecyclerView.Adapter<ViewHolder> {

        private List<Market> markets = new ArrayList<>();
        private OnMarketNameListClickListener onItemClickListener;

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_single_text, parent, false);
            // The empty anonymous subclass is needed because RecyclerView.ViewHolder is abstract.
            return new ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            Market market = markets.get(position);
            ((TextView) holder.itemView.findViewById(R.id.rowSingleText_textView_text)).setText(market.getName());
            // The listener is read at tap time, so one set after binding still gets the click.
            // Rebinding a recycled row replaces its click handler, so the market reported is the
            // one last bound to that row.
            holder.itemView.setOnClickListener(view -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onMarketClick(market);
                }
            });
        }

        @Override
        public int getItemCount() {
            return markets.size();
        }
    }
}
