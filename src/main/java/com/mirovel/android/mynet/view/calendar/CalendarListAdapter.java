/*
 * Supplies calendar entries to a RecyclerView as one row each, backed by an internal list that
 * updateList refills in place. Rows are inflated from the calendar row layout and filled by the
 * inner holder, which writes the title, country flag, importance stars, time and the actual,
 * forecast and previous figures. A click on a row's content area passes that row's entity to the
 * callback set through setCallback. The same adapter also serves as the base of the sectioned
 * adapter, which calls its create, bind, count and id methods with flat positions.
 */
package com.mirovel.android.mynet.view.calendar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mirovel.android.core.modulesportal.calendar.model.CalendarEntity;
import com.mirovel.android.core.modulesportal.calendar.model.Importance;
import com.mirovel.android.core.utilities.date.DateUtilities;
import com.mirovel.android.core.view.flag.CountryFlagMap;

import java.util.ArrayList;
import java.util.List;

import mynet.finans.mobile.R;

public class CalendarListAdapter extends RecyclerView.Adapter<CalendarListAdapter.ViewHolder> {

    private CalendarListRecyclerView.CalendarListRecyclerViewCallback calendarListRecyclerViewCallback;
    private Context context;
    /**
     * Owned by the adapter: updateList copies entries into it, so later changes to the caller's
     * list do not reach the rows.
     */
    private List<CalendarEntity> calendarEntityList;

    public CalendarListAdapter(Context context) {
        this.context = context;
        calendarEntityList = new ArrayList<>();
    }

    public void setCallback(CalendarListRecyclerView.CalendarListRecyclerViewCallback calendarListRecyclerViewCallback) {
        this.calendarListRecyclerViewCallback = calendarListRecyclerViewCallback;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.row_calendar_list, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Navigation is switched on at every bind, which overwrites a false left by an earlier
        // fill of a recycled holder.
        holder.fill(calendarEntityList.get(position), true);
        holder.itemView.setContentDescription(Integer.toString(position));
    }

    @Override
    public int getItemCount() {
        return calendarEntityList.size();
    }

    /**
     * Clears the list and then copies the argument in, so an empty argument empties the list. No
     * change notification is sent here, so the caller must make the RecyclerView read the data
     * again.
     */
    public void updateList(List<CalendarEntity> calendarEntityList) {
        this.calendarEntityList.clear();
        this.calendarEntityList.addAll(calendarEntityList);
    }

    /**
     * LOW, MEDIUM and HIGH map to the star_1, star_2 and star_3 drawables. NONE, and any value no
     * case matches, yield 0, so the image gets no drawable resource.
     */
    private @DrawableRes
    int getImportanceResourceId(Importance importance) {
        switch (importance) {
            case NONE:
                return 0;
            case LOW:
                return R.drawable.ic_icon_star_1;
            case MEDIUM:
                return R.drawable.ic_icon_star_2;
            case HIGH:
                return R.drawable.ic_icon_star_3;
        }
        return 0;
    }

    public CalendarListRecyclerView.CalendarListRecyclerViewCallback getCallback() {
        return calendarListRecyclerViewCallback;
    }

    /**
     * The id is the hash of the entry's event, so two entries with equal events share an id.
     */
    @Override
    public long getItemId(int position) {
        return calendarEntityList.get(position).getEvent().hashCode();
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rowCalendarList_textView_titlePeriod)
        TextView textView_titlePeriod;
        @BindView(R.id.rowCalendarList_imageView_flag)
        ImageView imageView_flag;
        @BindView(R.id.rowCalendarList_imageView_importance)
        ImageView imageView_importance;
        @BindView(R.id.rowCalendarList_textView_time)
        TextView textView_time;
        @BindView(R.id.rowCalendarList_textView_actualForecastPrevious)
        TextView textView_actualForecastPrevious;

        private CalendarEntity calendarEntity;
        /**
         * Gates clicks. fill sets it last, after all the views have been written.
         */
        private boolean canNavigate = true;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Needs a callback to have been set through setCallback, because it is called without a
         * null check. It passes the entity from the most recent fill.
         */
        @OnClick(R.id.rowCalendarList_relativeLayout_content)
        public void onListItemClicked() {

            if (canNavigate) {
                calendarListRecyclerViewCallback.onListItemClicked(calendarEntity);
            }

        }

        /**
         * The entity is stored first, so a click handled after this call reports the entity now on
         * screen.
         */
        public void fill(CalendarEntity calendarEntity, boolean canNavigate) {

            this.calendarEntity = calendarEntity;

            textView_titlePeriod.setText(String.format(context.getString(R.string._____),
                    calendarEntity.getEvent(),
                    calendarEntity.getPeriodName()));

            imageView_flag.setImageResource(CountryFlagMap.getResourceId(calendarEntity.getCountry().getCountryCode()));
            imageView_importance.setImageResource(getImportanceResourceId(calendarEntity.getImportance()));
            textView_time.setText(DateUtilities.format(calendarEntity.getDate(), "hh:mm"));

            // Actual, forecast and previous each show "-" when empty, so all three placeholders
            // always get a value.
            textView_actualForecastPrevious.setText(String.format(context.getString(R.string.Gerceklesen____Bekleyen____Onceki___),
                    calendarEntity.getActual().isEmpty() ? "-" : calendarEntity.getActual(),
                    calendarEntity.getForecast().isEmpty() ? "-" : calendarEntity.getForecast(),
                    !calendarEntity.getPrevious().isEmpty() ? calendarEntity.getPrevious() : "-"));

            this.canNavigate = canNavigate;
        }

    }
}
