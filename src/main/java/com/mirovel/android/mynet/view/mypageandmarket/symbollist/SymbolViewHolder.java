/*
 * Base holder for symbol rows; each subclass fills its views from a Symbol in onBind, which
 * SymbolAdapter calls when binding.
 */
package com.mirovel.android.mynet.view.mypageandmarket.symbollist;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mirovel.android.core.configuration.model.Symbol;

public abstract class SymbolViewHolder extends RecyclerView.ViewHolder {

    public SymbolViewHolder(View itemView) {
        super(itemView);
    }

    protected abstract void onBind(Symbol symbol);
}
