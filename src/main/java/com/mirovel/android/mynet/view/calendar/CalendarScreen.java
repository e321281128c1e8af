/*
 * Shows a calendar screen as a pager of up to four CalendarListView pages, each tagged with a Page
 * value and sharing one item-click and error callback. Opened without arguments, it adds all four
 * pages behind a tab row and loads the NOW list at once. The other lists load lazily the first
 * time their page is selected while still empty. Opened with a wrapped CalendarEntity under
 * "BUNDLE_CALENDAR", it hides the tabs and shows only that entity's children on a single page.
 * Tapping an item that has children opens another instance of this screen in that nested mode.
 */
package com.mirovel.android.mynet.view.calendar;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.mirovel.android.core.modulesportal.calendar.model.CalendarEntity;
import com.mirovel.android.core.utilities.request.RequestResult;
import com.mirovel.android.core.view.screenview.ScreenProperties;
import com.mirovel.android.mynet.view.base.BaseScreenView;
import com.mirovel.android.mynet.view.cv.MynetToolbar;

import cv.ViewViewPager;

import mynet.finans.mobile.R;

import org.parceler.Parcels;

public class CalendarScreen extends BaseScreenView {

    @BindView(R.id.screenCalendar_mynetToolbar)
    MynetToolbar toolbar;
    @BindView(R.id.screenCalendar_viewViewPager)
    ViewViewPager viewViewPager;
    @BindView(R.id.screenCalendar_linearLayout_tabContainer)
    LinearLayout linearLayout_tabContainer;
    @BindView(R.id.screenCalendar_textView_now)
    TextView textView_now;
    @BindView(R.id.screenCalendar_textView_today)
    TextView textView_today;
    @BindView(R.id.screenCalendar_textView_thisWeek)
    TextView textView_thisWeek;
    @BindView(R.id.screenCalendar_textView_thisMonth)
    TextView textView_thisMonth;
    @BindView(R.id.screenCalendar_calendarListView_now)
    CalendarListView calendarListView_now;
    @BindView(R.id.screenCalendar_calendarListView_today)
    CalendarListView calendarListView_today;
    @BindView(R.id.screenCalendar_calendarListView_thisWeek)
    CalendarListView calendarListView_thisWeek;
    @BindView(R.id.screenCalendar_calendarListView_thisMonth)
    CalendarListView calendarListView_thisMonth;
    /**
     * One callback instance is shared by all four lists, so clicks and errors from any page are
     * handled the same way.
     */
    private CalendarListRecyclerView.CalendarListRecyclerViewCallback calendarListRecyclerViewCallback = new CalendarListRecyclerView.CalendarListRecyclerViewCallback() {
        @Override
        public void onListItemClicked(CalendarEntity calendarEntity) {

            // Only an entity with at least one child navigates; a null or empty child list makes
            // the click do nothing. The "BUNDLE_CALENDAR" key is the one the constructor checks to
            // enter nested mode.
            if (calendarEntity.getChildList() != null && calendarEntity.getChildList().size() > 0) {

                history()
                        .goTo(CalendarScreen.class)
                        .withExtraParcelable("BUNDLE_CALENDAR", Parcels.wrap(calendarEntity))
                        .commit();
            }
        }

        @Override
        public void onError(RequestResult requestResult) {

            // When the result-based dialog reports false, the generic server-error message is
            // shown instead, so the user always gets some alert.
            if (!getDialogHelper().showAlertDialog(requestResult)) {
                getDialogHelper().showAlertDialog(R.string.label_error_server);
            }
        }
    };
    private ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {

            // All four highlights are cleared first so that only the tab for the new position ends
            // up selected.
            textView_now.setSelected(false);
            textView_today.setSelected(false);
            textView_thisWeek.setSelected(false);
            textView_thisMonth.setSelected(false);

            // Positions are compared with Page ordinals, which only works because pages are added
            // to the adapter in enum order: NOW, TODAY, THIS_WEEK, THIS_MONTH.
            if (position == Page.TODAY.ordinal()) {

                textView_today.setSelected(true);

                // A list requests data only while its adapter is empty. If TODAY already holds 5
                // items, selecting it again sends no request, but a list whose request returned 0
                // items is requested again on every selection.
                if (calendarListView_today.getCalendarListRecyclerView().getAdapter().getItemCount() == 0) {
                    calendarListView_today.request();
                }

            } else if (position == Page.THIS_WEEK.ordinal()) {

                textView_thisWeek.setSelected(true);

                if (calendarListView_thisWeek.getCalendarListRecyclerView().getAdapter().getItemCount() == 0) {
                    calendarListView_thisWeek.request();
                }

            } else if (position == Page.THIS_MONTH.ordinal()) {

                textView_thisMonth.setSelected(true);

                if (calendarListView_thisMonth.getCalendarListRecyclerView().getAdapter().getItemCount() == 0) {
                    calendarListView_thisMonth.request();
                }

            } else {

                // This branch handles NOW, and also any position that matches none of the cases
                // above.
                textView_now.setSelected(true);

                if (calendarListView_now.getCalendarListRecyclerView().getAdapter().getItemCount() == 0) {
                    calendarListView_now.request();
                }
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    public CalendarScreen(ScreenProperties screenProperties, Bundle argument) {
        super(screenProperties, argument);

        // This must run first, because every following line dereferences the @BindView fields.
        setContentAndBind(R.layout.screen_calendar);
        toolbar.setTitle(getContext().getString(R.string.Ekonomik_Takvim));
        toolbar.setNavigationToBack();

        calendarListView_now.setCalendarListRecyclerViewCallback(calendarListRecyclerViewCallback);
        // Each list is told which Page it serves before any request is made.
        calendarListView_now.setPage(Page.NOW);

        calendarListView_today.setCalendarListRecyclerViewCallback(calendarListRecyclerViewCallback);
        calendarListView_today.setPage(Page.TODAY);

        calendarListView_thisWeek.setCalendarListRecyclerViewCallback(calendarListRecyclerViewCallback);
        calendarListView_thisWeek.setPage(Page.THIS_WEEK);

        calendarListView_thisMonth.setCalendarListRecyclerViewCallback(calendarListRecyclerViewCallback);
        calendarListView_thisMonth.setPage(Page.THIS_MONTH);

        // The NOW page is added in both modes, so it always sits at position 0.
        viewViewPager.getAdapter().addItem("Şu Anda", calendarListView_now);

        // Nested mode, entered when the screen was opened from an item click with a wrapped
        // entity.
        if (argument != null && argument.containsKey("BUNDLE_CALENDAR")) {

            linearLayout_tabContainer.setVisibility(View.GONE);
            toolbar.setNavigationToBack();

            CalendarEntity calendarEntity = Parcels.unwrap(argument.getParcelable("BUNDLE_CALENDAR"));

            if (calendarEntity != null && calendarEntity.getChildList() != null) {
                // The list is filled directly from the entity's children, and no request is made
                // in this branch.
                calendarListView_now.updateList(calendarEntity.getChildList());
            }
        } else {

            linearLayout_tabContainer.setVisibility(View.VISIBLE);
            // These pages are added in Page order so that pager positions equal the ordinals used
            // by onPageSelected and onTabClick.
            viewViewPager.getAdapter().addItem("Bugün", calendarListView_today);
            viewViewPager.getAdapter().addItem("Bu Hafta", calendarListView_thisWeek);
            viewViewPager.getAdapter().addItem("Bu Ay", calendarListView_thisMonth);
            // The page listener is attached only at the end of the constructor, so the initial
            // page is never reported to it; the highlight and first load are done here by hand.
            textView_now.setSelected(true);
            calendarListView_now.request();
        }

        viewViewPager.getAdapter().notifyDataSetChanged();
        // Registering the listener after the adapter refresh keeps setup from triggering page
        // callbacks.
        viewViewPager.addOnPageChangeListener(onPageChangeListener);
    }

    @Override
    public boolean isParentScreen() {
        return false;
    }

    @Override
    public void sendScreenEvent() {

        eventScreen(R.string.Ekonomik_Takvim);
    }

    @OnClick({R.id.screenCalendar_textView_now, R.id.screenCalendar_textView_today, R.id.screenCalendar_textView_thisWeek, R.id.screenCalendar_textView_thisMonth})
    public void onTabClick(View view) {

        // The position starts at NOW, so a view id not covered by the switch falls back to the
        // first page.
        int position = Page.NOW.ordinal();

        switch (view.getId()) {
            case R.id.screenCalendar_textView_now:
                position = Page.NOW.ordinal();
                break;
            case R.id.screenCalendar_textView_today:
                position = Page.TODAY.ordinal();
                break;
            case R.id.screenCalendar_textView_thisWeek:
                position = Page.THIS_WEEK.ordinal();
                break;
            case R.id.screenCalendar_textView_thisMonth:
                position = Page.THIS_MONTH.ordinal();
                break;
        }

        // When the position differs from the current page, ViewPager fires onPageSelected, which
        // moves the highlight and triggers the lazy load.
        viewViewPager.setCurrentItem(position);
    }

    @Override
    protected String getScreenBannerId() {
        return "/00000000/BANNER_AD_UNIT_ID";
    }

    /**
     * The enum order defines pager positions. NONE is never added as a page here.
     */
    public enum Page {
        NOW, TODAY, THIS_WEEK, THIS_MONTH, NONE
    }
}
