package com.mirovel.android.core.view.swipe.adapters;

import androidx.recyclerview.widget.RecyclerView;

import com.mirovel.android.core.view.swipe.SwipeItemManager;

/**
 * Adapter whose rows hold a SwipeLayout. Subclasses call mItemManger.bind(itemView, position)
 * in onBindViewHolder so open rows are tracked.
 */
public abstract class RecyclerSwipeAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    protected SwipeItemManager mItemManger = new SwipeItemManager(this);

    /**
     * The id of the SwipeLayout inside the row at this position.
     */
    public abstract int getSwipeLayoutResourceId(int position);

    public void closeAllItems() {
        mItemManger.closeAllItems();
    }
}
