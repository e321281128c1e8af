package com.mirovel.android.core.view.viewpager;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager adapter over ready views, each with a title. A page's view is added to the pager when
 * first needed and stays there.
 */
public class ViewViewPagerAdapter extends PagerAdapter {

    private List<Item> itemList = new ArrayList<>();

    protected ViewViewPagerAdapter() {
    }

    public static ViewViewPagerAdapter create(ViewPager viewPager) {
        return new ViewViewPagerAdapter();
    }

    /**
     * Appends a page; call notifyDataSetChanged afterwards.
     */
    public void addItem(String title, View view) {
        itemList.add(new Item(title, view));
    }

    public Item getItem(int position) {
        return itemList.get(position);
    }

    @Override
    public int getCount() {
        return itemList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return itemList.get(position).getTitle();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Item item = itemList.get(position);
        if (item.getView().getParent() == null) {
            container.addView(item.getView());
        } else {
            // A page that was already a child is left out of the pager's layouts until it has an
            // item; ask for one now, or a page reached by a jump of more than one stays unsized.
            item.getView().requestLayout();
        }
        return item;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The page views stay in the pager.
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((Item) object).getView() == view;
    }

    @Override
    public int getItemPosition(Object object) {
        int position = itemList.indexOf(object);
        return position >= 0 ? position : POSITION_NONE;
    }

    public static class Item {
        private String title;
        private View view;

        protected Item(String title, View view) {
            this.title = title;
            this.view = view;
        }

        public String getTitle() {
            return title;
        }

        public View getView() {
            return view;
        }
    }
}
