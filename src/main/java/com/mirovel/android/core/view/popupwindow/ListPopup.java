/*
 * Shows a modal dropdown list anchored to a view, set up through a fluent Builder created by
 * createBuilder(). show() fills in an empty list and the default row adapter when they are
 * missing, opens the window, and moves it to the item chosen earlier through selectedItem().
 * Choosing a row calls the select listener with the item at that position in the builder's list
 * and then closes the window. The Adapter renders each row's text from a TextProvider, or from
 * toString() when there is none.
 */
package com.mirovel.android.core.view.popupwindow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import com.mirovel.android.core.view.R;

import java.util.ArrayList;
import java.util.List;

public class ListPopup {

    /**
     * Returns each string unchanged, for lists whose items are already the text to show.
     */
    public static final TextProvider<String> STRING_TEXT_PROVIDER = object -> object;

    //region Factories
    public static <T> Builder<T> createBuilder(Context context, View anchor) {
        return new Builder<>(context, anchor);
    }
    //endregion

    //region Interfaces

    public interface TextProvider<T> {
        String provide(T object);
    }

    public interface EqualProvider<T> {
        boolean equal(T object);
    }
    //endregion

    //region Nested Types

    public interface OnItemSelectListener<T> {
        void onSelect(T object);
    }
    //endregion

    //region Classes
    public static class Adapter<T> extends ArrayAdapter<T> {

        private Context context;
        private int textResourceId;
        private int layoutResourceId;
        private TextProvider<T> textProvider;

        public Adapter(Context context, int layoutResourceId, int textResourceId, List<T> objects, TextProvider<T> textProvider) {
            // Passes 0 as the resource because getView() inflates rows itself from
            // layoutResourceId.
            super(context, 0, objects);
            this.context = context;
            this.layoutResourceId = layoutResourceId;
            this.textResourceId = textResourceId;
            this.textProvider = textProvider;
        }

        /**
         * Inflates and tags a new row only when no recycled view is given; otherwise it reuses the
         * ViewHolder stored in the tag. The content description is set to the row's position, so
         * the first row is labeled "0".
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            View row = convertView;
            ViewHolder holder;

            if (row == null) {
                LayoutInflater layoutInflater = LayoutInflater.from(context);
                row = layoutInflater.inflate(layoutResourceId, parent, false);
                holder = new ViewHolder(row, textResourceId);
                row.setTag(holder);
            } else {
                holder = (ViewHolder) row.getTag();
            }

            holder.textView.setText(textProvider == null ? getItem(position).toString() : textProvider.provide(getItem(position)));
            row.setContentDescription(Integer.toString(position));

            return row;
        }

        //region Nested Types
        private static class ViewHolder {

            //region Fields
            private TextView textView;
            //endregion

            //region ViewHolder Ops
            public ViewHolder(View rootView, int textResourceId) {
                // Fails early if the row layout has no view with this id, rather than failing
                // later when text is set.
                textView = (TextView) rootView.findViewById(textResourceId);
                if (textView == null) {
                    throw new IllegalArgumentException("View with id " + textResourceId + " does not exists in the rootView");
                }
            }
            //endregion
        }
        //endregion
    }

    public static class Builder<T> {

        private Context context;
        private View anchor;
        private int layoutResourceId;
        private int textResourceId;
        private List<T> objects;
        private TextProvider<T> textProvider;
        private OnItemSelectListener<T> onItemSelectListener;
        private BaseAdapter adapter;
        private int dropdownOffsetX = 0;
        private int dropdownOffsetY = 0;
        /**
         * -1 means no item is selected. show() then leaves the list at its default scroll
         * position.
         */
        private int selectedIndex = -1;

        /**
         * The default row layout and text id match each other, so a caller who overrides one
         * usually must override the other.
         */
        private Builder(Context context, View anchor) {
            this.context = context;
            this.anchor = anchor;

            layoutResourceId = R.layout.row_column_dropdown;
            textResourceId = R.id.rowColumnDropdown_textView_name;
        }

        //region Setter

        public Builder<T> objects(List<T> objects) {
            this.objects = objects;
            return this;
        }

        public Builder<T> adapter(BaseAdapter adapter) {
            this.adapter = adapter;
            return this;
        }

        public Builder<T> layoutResourceId(int layoutResourceId) {
            this.layoutResourceId = layoutResourceId;
            return this;
        }

        public Builder<T> textResourceId(int textResourceId) {
            this.textResourceId = textResourceId;
            return this;
        }

        public Builder<T> onItemSelectListener(OnItemSelectListener<T> onItemSelectListener) {
            this.onItemSelectListener = onItemSelectListener;
            return this;
        }

        public Builder<T> textProvider(TextProvider<T> textProvider) {
            this.textProvider = textProvider;
            return this;
        }

        public Builder<T> dropdownOffset(int dropdownOffsetX, int dropdownOffsetY) {

            this.dropdownOffsetX = dropdownOffsetX;
            this.dropdownOffsetY = dropdownOffsetY;

            return this;
        }

        /**
         * Reads objects directly, so objects() must be called before this. The first item that
         * matches wins, and if none match, selectedIndex keeps its earlier value.
         */
        public Builder<T> selectedItem(EqualProvider<T> equalItem) {

            for (int i = 0; i < objects.size(); i++) {
                if (equalItem.equal(objects.get(i))) {
                    selectedIndex = i;
                    break;
                }
            }

            return this;
        }


        /**
         * Replaces a null list with an empty one, so the click handler and the default adapter
         * always have a list to read.
         */
        public ListPopupWindow show() {

            if (objects == null) {
                objects = new ArrayList<>();
            }

            // A custom adapter is used as given. Clicks still read objects.get(position), so
            // objects must list the same items in the same order as that adapter.
            if (adapter == null) {
                adapter = new ListPopup.Adapter<>(context, layoutResourceId, textResourceId, objects, textProvider);
            }

            ListPopupWindow listPopupWindow = new ListPopupWindow(context);
            listPopupWindow.setAnchorView(anchor);
            listPopupWindow.setAdapter(adapter);
            listPopupWindow.setModal(true);
            // The listener is called before the window is dismissed, and the window closes even
            // when no listener is set.
            listPopupWindow.setOnItemClickListener((parent, view, position, id) -> {
                if (onItemSelectListener != null) {
                    onItemSelectListener.onSelect(objects.get(position));
                }
                listPopupWindow.dismiss();
            });
            listPopupWindow.setHorizontalOffset(dropdownOffsetX);
            listPopupWindow.setVerticalOffset(dropdownOffsetY);
            listPopupWindow.show();

            // Set after show(), once the window and its list exist.
            if (selectedIndex != -1) {
                listPopupWindow.setSelection(selectedIndex);
            }

            return listPopupWindow;
        }
    }

}
//endregion
