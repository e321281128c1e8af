/*
 * A ViewPager that always holds a ViewViewPagerAdapter, created in init and bound to this pager.
 * Callers add pages as a title plus a view; the view is attached as a child unless it is already
 * one. setAdapter rejects any other adapter type. A page-change listener registered in init tells
 * each ViewInPager page when it is hidden or shown, and whether this is the first time its
 * position has been shown.
 */
package cv;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.mirovel.android.core.view.viewpager.ViewInPager;
import com.mirovel.android.core.view.viewpager.ViewViewPagerAdapter;

import java.util.HashMap;
import java.util.Map;

/**
 * ViewPager that accepts only view items.
 * Easy way to use. All you have to do is adding
 * view into the viewpager and set items' title by using
 * adapter's public addItem methods
 *
 * @see ViewPager
 * @see ViewViewPagerAdapter
 */
@Deprecated
public class ViewViewPager extends ViewPager {
    protected ViewViewPagerAdapter viewViewPagerAdapter;
    protected ViewViewPagerOnPageChangeListener onPageChangeListener;

    public ViewViewPager(Context context) {
        super(context);
        // The listener must exist before init runs, because init registers it.
        this.onPageChangeListener = new ViewViewPagerOnPageChangeListener();
        init();
    }

    public ViewViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.onPageChangeListener = new ViewViewPagerOnPageChangeListener();
        init();
    }

    protected void init() {
        this.viewViewPagerAdapter = ViewViewPagerAdapter.create(this);
        super.setAdapter(this.viewViewPagerAdapter);
        addOnPageChangeListener(this.onPageChangeListener);
    }

    @Override
    public ViewViewPagerAdapter getAdapter() {
        return this.viewViewPagerAdapter;
    }

    public void addItem(String title, View view) {
        // Children are matched with equals. A view that is already a child is not attached twice,
        // but it is still handed to the adapter again with the new title.
        if (!containsView(view)) {
            addView(view);
        }
        getAdapter().addItem(title, view);
        // Notifies the adapter after each add so the pager reads the new count straight away.
        getAdapter().notifyDataSetChanged();
    }

    private boolean containsView(View view) {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).equals(view)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        // A null adapter also fails the instanceof test, so it throws as well. An accepted adapter
        // replaces the field, so getAdapter returns it.
        if (adapter instanceof ViewViewPagerAdapter) {
            this.viewViewPagerAdapter = (ViewViewPagerAdapter) adapter;
            super.setAdapter(adapter);
        } else {
            throw new UnsupportedOperationException("ViewViewPager already has adapter. Use getAdapter().addItem methods to add items. For custom adapters use ViewPager instead");
        }
    }

    protected class ViewViewPagerOnPageChangeListener implements ViewPager.OnPageChangeListener {
        /**
         * Keyed by page position, not by view: the count stays with the position even if the items
         * behind it change.
         */
        private Map<Integer, Integer> showCountMap = new HashMap<>();

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Every ViewInPager page is notified on each selection. Unselected pages are hidden
            // and the selected page is shown.
            if (viewViewPagerAdapter != null) {
                for (int i = 0; i < viewViewPagerAdapter.getCount(); i++) {
                    View v = viewViewPagerAdapter.getItem(i).getView();
                    if (v != null && v instanceof ViewInPager) {
                        if (i != position) {
                            ((ViewInPager) v).onHideInPager();
                        } else {
                            // Example: the first selection of position 2 finds no entry, so count
                            // is 0 and onShowInPager(true) is called, then 1 is stored. The next
                            // selection of position 2 calls onShowInPager(false) and stores 2.
                            Integer count = showCountMap.get(i);
                            if (count == null)
                                count = 0;
                            ((ViewInPager) v).onShowInPager(count == 0);
                            count++;
                            showCountMap.put(i, count);
                        }
                    }
                }
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }
}
