/*
 * Backs an editable, reorderable list of symbols in a RecyclerView: it holds its own list,
 * inflates row_symbol_edit rows, and lets the user delete a row with its remove icon or reorder it
 * by dragging. A drag starts from a holder through the ItemTouchHelper passed to the constructor.
 * onItemMove and onItemDismiss change the list and send the matching item-level notify calls.
 * getList returns the list object itself, not a copy, so callers see the current order and
 * deletions.
 */
package com.mirovel.android.mynet.view.mypageandmarket.mypage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnLongClick;
import butterknife.OnTouch;

import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.mynet.view.mypageandmarket.symbollist.SymbolAdapter;
import com.mirovel.android.mynet.view.mypageandmarket.symbollist.SymbolViewHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import mynet.finans.mobile.R;

public class SymbolDataEditAdapter extends SymbolAdapter {

    private Context context;

    private ItemTouchHelper itemTouchHelper;

    private List<Symbol> symbolList;

    public SymbolDataEditAdapter(Context context, ItemTouchHelper itemTouchHelper) {
        this.context = context;
        this.symbolList = new ArrayList<>();
        this.itemTouchHelper = itemTouchHelper;
    }

    /**
     * The contents are replaced in place, so the list object returned by getList stays the same
     * one.
     */
    public void updateData(List symbolModelList) {
        this.symbolList.clear();
        this.symbolList.addAll(symbolModelList);

    }

    public List<Symbol> getList() {
        return this.symbolList;
    }

    /**
     * Positions outside 0 to size-1, including -1 and any position on an empty list, are ignored,
     * so a stale click cannot throw.
     */
    public void onItemDismiss(int position) {
        if (this.symbolList.size() > 0) {
            if (position >= 0 && position < this.symbolList.size()) {
                this.symbolList.remove(position);
                notifyItemRemoved(position);
            }
        }
    }

    /**
     * Moves one item by swapping it step by step toward toPosition, which shifts the items in
     * between by one: moving from 1 to 3 swaps (1,2) then (2,3), so the item at 1 ends at 3 and
     * the old items at 2 and 3 move to 1 and 2. Equal positions swap nothing; the method always
     * returns true.
     */
    public boolean onItemMove(int fromPosition, int toPosition) {
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(this.symbolList, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(this.symbolList, i, i - 1);
            }
        }

        notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    @Override
    protected Symbol getItem(int position) {
        return this.symbolList.get(position);
    }

    @Override
    public SymbolViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(this.context).inflate(R.layout.row_symbol_edit, parent, false);
        return new SymbolEditViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return this.symbolList.size();
    }

    private class OnRemoveClickListener implements View.OnClickListener {

        private SymbolEditViewHolder symbolEditViewHolder;

        public OnRemoveClickListener(SymbolEditViewHolder symbolEditViewHolder) {
            this.symbolEditViewHolder = symbolEditViewHolder;
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition is negative when the holder has no current position, so such
            // clicks are dropped.
            if (symbolEditViewHolder.getAdapterPosition() >= 0) {
                SymbolDataEditAdapter.this.onItemDismiss(symbolEditViewHolder.getAdapterPosition());
            }
        }
    }


    class SymbolEditViewHolder extends SymbolViewHolder {

        @BindView(R.id.rowSymbolEdit_textView_code)
        TextView textView_code;

        @BindView(R.id.rowSymbolEdit_textView_desc)
        TextView textView_desc;

        @BindView(R.id.rowSymbolEdit_imageView_remove)
        ImageView imageView_remove;


        public SymbolEditViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            imageView_remove.setOnClickListener(new SymbolDataEditAdapter.OnRemoveClickListener(this));
        }

        @Override
        protected void onBind(Symbol symbol) {

            textView_code.setText(symbol.getDisplayCode());
            textView_desc.setText(symbol.getDisplayDesc());
            imageView_remove.setTag(getAdapterPosition());
        }


        @OnTouch(R.id.rowSymbolEdit_imageView_drag)
        public boolean onTouchDrag(MotionEvent event) {
            // Only the initial press starts the drag and consumes the event; later events of the
            // same gesture return false.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                SymbolDataEditAdapter.this.itemTouchHelper.startDrag(this);
                return true;
            } else {
                return false;
            }
        }

        @OnLongClick(R.id.rowSymbolDataList_linearLayout_container)
        public boolean onLongClick() {
            SymbolDataEditAdapter.this.itemTouchHelper.startDrag(this);
            return true;
        }

    }

}
