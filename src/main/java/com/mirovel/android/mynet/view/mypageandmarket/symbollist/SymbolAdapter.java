/*
 * Base adapter for symbol rows: binding reads the item through the subclass's getItem, using the
 * holder's current adapter position, and hands it to the holder's onBind.
 */
package com.mirovel.android.mynet.view.mypageandmarket.symbollist;

import androidx.recyclerview.widget.RecyclerView;

import com.mirovel.android.core.configuration.model.Symbol;

public abstract class SymbolAdapter extends RecyclerView.Adapter<SymbolViewHolder> {
    @Override
    public void onBindViewHolder(SymbolViewHolder holder, int position) {
        holder.onBind(getItem(holder.getAdapterPosition()));
    }

    protected abstract Symbol getItem(int position);
}
