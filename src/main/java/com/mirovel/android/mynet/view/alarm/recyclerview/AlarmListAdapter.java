/*
 * Feeds a list of alarm items to swipeable rows in a RecyclerView. The owning
 * AlarmListRecyclerView replaces the whole list through updateData and then asks for a redraw.
 * Each bind fills the name and symbol description, then builds the third line: a portal label for
 * NEWS alarms, or a price condition text from the condition type and value for the rest. Every
 * holder owns one remove listener. A remove click closes the row, reads the holder's current
 * adapter position and passes that item to the callback, which shares the adapter's list.
 */
package com.mirovel.android.mynet.view.alarm.recyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirovel.android.core.MirovelCore;
import com.mirovel.android.core.modulesportal.alarm.fcm.model.FCMAlarmItem;
import com.mirovel.android.core.modulesportal.alarm.fcm.model.FCMAlarmType;
import com.mirovel.android.core.utilities.collections.DefaultArrayList;
import com.mirovel.android.core.view.swipe.SwipeLayout;
import com.mirovel.android.core.view.swipe.adapters.RecyclerSwipeAdapter;

import java.util.List;

import mynet.finans.mobile.R;

public class AlarmListAdapter extends RecyclerSwipeAdapter<AlarmListAdapter.AlarmListViewHolder> {

    private Context context;
    private LayoutInflater layoutInflater;
    private List<FCMAlarmItem> alarmItemList;
    private AlarmListRecyclerView.Callback callback;

    public AlarmListAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        alarmItemList = new DefaultArrayList<>(FCMAlarmItem.createEmpty());
        // Stable ids let RecyclerView match rows across a full data change, so getItemId has to
        // return the same value for the same alarm each time.
        setHasStableIds(true);
    }

    @Override
    public void closeAllItems() {
        mItemManger.closeAllItems();
    }

    @Override
    public long getItemId(int position) {
        // The id is the hash of the alert key, so a null alert key throws here.
        return alarmItemList.get(position).getAlertKey().hashCode();
    }

    @Override
    public AlarmListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AlarmListViewHolder(layoutInflater.inflate(R.layout.row_alarm_list, parent, false));
    }

    @Override
    public void onBindViewHolder(AlarmListViewHolder holder, int position) {
        FCMAlarmItem alarmItem = alarmItemList.get(position);
        // Holders are recycled, so a holder last used by a row left swiped open is closed before
        // it shows another item.
        holder.swipeLayout.close();


        // Only the third line differs by type. NEWS rows show the news label text, and every other
        // type is treated as a price alarm.
        if (alarmItem.getType() == FCMAlarmType.NEWS) {
            holder.textView_name.setText(alarmItem.getDisplaySymbol());
            holder.textView_symbolDesc.setText(MirovelCore.symbol().getSymbolByCode(alarmItem.getDisplaySymbol()).getDescription());
            holder.textView_description.setText(MirovelCore.portal().getLabels().get(context.getString(R.string.label_info_alert_news)));
        } else {
            holder.textView_name.setText(alarmItem.getDisplaySymbol());
            holder.textView_symbolDesc.setText(MirovelCore.symbol().getSymbolByCode(alarmItem.getDisplaySymbol()).getDescription());
            // String.valueOf turns the condition value into text, and that text fills the argument
            // of whichever format string the switch picks.
            String value = String.valueOf(alarmItem.getConditionValue());
            // A condition type with no case leaves desc empty, so the row shows a blank
            // description. A null condition type throws in the switch.
            String desc = "";
            switch (alarmItem.getFcmConditionType()) {
                case LOWER_OR_EQUAL:
                    desc = String.format(context.getString(R.string.Fiyat___s__esit_veya_altinda_ise), value);
                    break;
                case LOWER:
                    desc = String.format(context.getString(R.string.Fiyat___s__altinda_ise), value);
                    break;
                case EQUAL:
                    desc = String.format(context.getString(R.string.Fiyat___s__esit_ise), value);
                    break;
                case GREATER:
                    desc = String.format(context.getString(R.string.Fiyat___s__ustunde_ise), value);
                    break;
                case GREATER_OR_EQUAL:
                    desc = String.format(context.getString(R.string.Fiyat___s__seit_veya_ustunde_ise), value);
                    break;
            }

            holder.textView_description.setText(desc);
        }
        // The listener is created in the holder's constructor without a link back to it. This
        // assignment supplies the holder that onClick reads.
        holder.onRemoveClickListener.alarmListViewHolder = holder;
        // The row's content description becomes its bound position as text: for example, the row
        // at position 3 gets "3".
        holder.itemView.setContentDescription(Integer.toString(position));
        // Hands the row and its position to the inherited swipe item manager, the same one
        // closeAllItems delegates to.
        mItemManger.bind(holder.itemView, position);
    }

    @Override
    public int getItemCount() {
        return alarmItemList.size();
    }

    /**
     * This only swaps the contents and sends no change notice. The caller must notify the adapter,
     * as AlarmListRecyclerView.updateData does.
     */
    public void updateData(List<FCMAlarmItem> alarms) {
        alarmItemList.clear();
        alarmItemList.addAll(alarms);
    }

    public void setCallback(AlarmListRecyclerView.Callback callback) {
        this.callback = callback;
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        // Every row uses the same swipe layout id, whatever the position.
        return R.id.rowAlarmList_swipeLayout;
    }

    protected class AlarmListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rowAlarmList_swipeLayout)
        SwipeLayout swipeLayout;
        @BindView(R.id.rowAlarmList_textView_remove)
        TextView imageView_remove;

        @BindView(R.id.rowAlarmList_textView_name)
        TextView textView_name;

        @BindView(R.id.rowAlarmList_textView_symbolDescription)
        TextView textView_symbolDesc;

        @BindView(R.id.rowAlarmList_textView_description)
        TextView textView_description;

        private OnRemoveClickListener onRemoveClickListener;

        public AlarmListViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
            swipeLayout.setShowMode(SwipeLayout.ShowMode.LayDown);
            // One listener per holder, kept across rebinds. Only its holder link is refreshed in
            // onBindViewHolder.
            onRemoveClickListener = new OnRemoveClickListener();
            imageView_remove.setOnClickListener(onRemoveClickListener);
        }
    }

    /**
     * An inner class, so onClick reads the adapter's current callback and alarmItemList at click
     * time.
     */
    private class OnRemoveClickListener implements View.OnClickListener {
        private AlarmListAdapter.AlarmListViewHolder alarmListViewHolder;

        @Override
        public void onClick(View v) {
            // The row is closed before the position check, so even a click on a row that is being
            // removed closes it.
            alarmListViewHolder.swipeLayout.close();

            // The position is read at click time, so it reflects moves since the last bind.
            int position = alarmListViewHolder.getAdapterPosition();
            if (callback != null && position != RecyclerView.NO_POSITION) {
                // With no callback set, the click only closes the row.
                callback.onRemoveClicked(alarmItemList.get(position));
            }
        }
    }

}
