/*
 * Shows symbol detail data as one flat, sectioned list in which each SymbolDetailData becomes a
 * header row followed by one row per contained item. updateList stores the sections and
 * precomputes each header's flat position and the total row count. getItemViewType, getItem and
 * onBindViewHolder use those positions to resolve a flat position to a header or a row. Item rows
 * briefly fade their value when a rebind keeps the same name but shows a new value. updateList
 * itself raises no change notification.
 */
package com.mirovel.android.mynet.view.symboldetail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirovel.android.core.modulesportal.symboldetail.model.SymbolDetailData;
import com.mirovel.android.core.modulesportal.symboldetail.model.SymbolDetailDataItem;
import com.mirovel.android.core.utilities.collections.DefaultArrayList;

import java.util.List;

import mynet.finans.mobile.R;

public class SymbolDetailDataAdapter extends RecyclerView.Adapter<SymbolDetailDataAdapter.SymbolDetailDataViewHolder> {

    private int headerLayoutResId;
    private int rowLayoutResId;

    private LayoutInflater layoutInflater;
    private List<SymbolDetailData> symbolDetailDataList;
    /**
     * Counts header rows plus all item rows across sections and is returned by getItemCount.
     */
    private int totalSize = 0;
    /**
     * Flat header positions in ascending section order. The array stays null until the first
     * updateList, while totalSize is 0 and no rows are reported.
     */
    private int[] sectionHeadersPositions;

    public SymbolDetailDataAdapter(Context context) {
        this.layoutInflater = LayoutInflater.from(context);
        this.symbolDetailDataList = new DefaultArrayList<>();

        this.headerLayoutResId = R.layout.row_symbol_detail_data_header;
        this.rowLayoutResId = R.layout.row_symbol_detail_data_item;

    }

    @Override
    public SymbolDetailDataViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 is what getItemViewType returns for header positions; any other type gets an item
        // row.
        if (viewType == 0) {
            return new SymbolDetailDataHeaderViewHolder(layoutInflater.inflate(headerLayoutResId, parent, false));
        } else{
            return new SymbolDetailDataItemViewHolder(layoutInflater.inflate(rowLayoutResId, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(SymbolDetailDataViewHolder holder, int position) {

        Object dataItem = getItem(position);

        // getItem returns null when the adapter has no rows; the holder is then left as it was.
        if (dataItem == null){
            return;
        }

        // Both the data class and the holder class must match; any other pairing binds nothing.
        if (dataItem instanceof SymbolDetailData && holder instanceof SymbolDetailDataHeaderViewHolder){

            SymbolDetailData data = (SymbolDetailData) dataItem;

            SymbolDetailDataHeaderViewHolder holder_header = (SymbolDetailDataHeaderViewHolder)holder;
            holder_header.textView_title.setText(data.getTitle());
            holder_header.textView_subTitle.setText(data.getSubTitle());

            holder.itemView.setContentDescription(Integer.toString(position));

        } else if (dataItem instanceof SymbolDetailDataItem && holder instanceof SymbolDetailDataItemViewHolder){

            SymbolDetailDataItem data = (SymbolDetailDataItem) dataItem;
            SymbolDetailDataItemViewHolder holder_item = (SymbolDetailDataItemViewHolder) holder;

            // The old texts are read before being overwritten: a recycled holder still shows what
            // it last bound, and that is what the check below compares against.
            String lastItemText_name = null;
            String lastItemText_value = null;

            if (holder_item.textView_name.getText() != null) {
                lastItemText_name = holder_item.textView_name.getText().toString();
            }

            if (holder_item.textView_value.getText() != null) {
                lastItemText_value = holder_item.textView_value.getText().toString();
            }

            String nameText = data.getName();
            String valueText = data.getValue();

            // For example, a holder showing name A with value 1 that is rebound with A and 2 fades
            // its value, while a rebind with B and 2, or one from an empty value, does not
            // animate.
            holder_item.textView_name.setText(nameText);
            holder_item.textView_value.setText(valueText);

            //only animate when the row still shows the same key
            if (lastItemText_name != null
                   && lastItemText_name.length() > 0
                   && lastItemText_name.equals(nameText)) {

                //if the value did update, animate
                if (lastItemText_value != null
                        && lastItemText_value.length() > 0
                        && !lastItemText_value.equals(valueText)) {

                    // Both calls use the view's single animator, so the fade back starts once the
                    // first one ends.
                    holder_item.textView_value.animate().alpha(0.5f).setStartDelay(0).setDuration(300)
                            .withEndAction(() -> holder_item.textView_value

                            .animate()
                            .alpha(1f)
                            .setStartDelay(0)
                            .setDuration(300));

                }

            }

            holder.itemView.setContentDescription(Integer.toString(position));

        }

    }

    //maps a flat adapter position to a section header or to a row inside its section
    public Object getItem(int position) {

        // This guard also stops the header scan from running before updateList has created the
        // array.
        if (totalSize == 0){
            return null;
        }

        boolean isHeader = false;

        int sectionIndex = 0;
        int sectionRowIndex = 0;

        // Keeps the last header at or before position, which is the header owning it because
        // positions ascend. For example, sections of 2 and 3 items give headers at 0 and 3, so
        // position 5 resolves to section 1, row 5-3-1 = 1.
        for (int index = 0; index < sectionHeadersPositions.length; index++) {

            int sectionStartPosition = sectionHeadersPositions[index];

            if (position == sectionStartPosition) {

                isHeader = true;
                sectionIndex = index;
                break;

            } else if (position > sectionStartPosition) {

                sectionIndex = index;
                sectionRowIndex = position - sectionStartPosition - 1;

            }

        }

        if (isHeader) {
            return symbolDetailDataList.get(sectionIndex);
        }

        // The row index is zero-based inside the section, because the header takes the slot just
        // before it.
        return symbolDetailDataList.get(sectionIndex).get(sectionRowIndex);
    }

    @Override
    public int getItemCount() {
        return totalSize;
    }

    @Override
    public int getItemViewType(int position) {

        for (int currentSectionHeaderPosition : sectionHeadersPositions) {
            if (position == currentSectionHeaderPosition) {
                return 0;
            }
        }

        return 1;
    }

    public void updateList(List<SymbolDetailData> newList) {

        // Positions are rebuilt from scratch, so an empty newList leaves no headers and totalSize
        // 0.
        symbolDetailDataList.clear();
        symbolDetailDataList.addAll(newList);

        sectionHeadersPositions = new int[newList.size()];
        totalSize = 0;

        int previousHeaderPosition = 0;

        // Each header follows the previous section's rows: header i = header i-1 + size(i-1) + 1.
        // For example, sizes 2 and 3 give headers 0 and 3 and a totalSize of 7. A section with no
        // items still gets its header row.
        for (int index = 0; index < newList.size(); index++) {

            sectionHeadersPositions[index] = previousHeaderPosition;

            totalSize += newList.get(index).size() + 1; // add 1 for header
            previousHeaderPosition += newList.get(index).size() + 1; // add 1 for header

        }

    }

    /**
     * Common base type so onCreateViewHolder can return either row kind, while binding checks the
     * concrete subclass.
     */
    public static class SymbolDetailDataViewHolder extends RecyclerView.ViewHolder {
        public SymbolDetailDataViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class SymbolDetailDataHeaderViewHolder extends SymbolDetailDataViewHolder {

        @BindView(R.id.rowSymbolDetailDataHeader_textView_title)
        TextView textView_title;

        @BindView(R.id.rowSymbolDetailDataHeader_textView_subtitle)
        TextView textView_subTitle;

        public SymbolDetailDataHeaderViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills the @BindView fields from itemView, so they are set once the
            // constructor returns.
            ButterKnife.bind(this, itemView);
        }
    }

    public static class SymbolDetailDataItemViewHolder extends SymbolDetailDataViewHolder {

        @BindView(R.id.rowSymbolDetailDataItem_textView_name)
        TextView textView_name;

        @BindView(R.id.rowSymbolDetailDataItem_textView_value)
        TextView textView_value;

        public SymbolDetailDataItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
