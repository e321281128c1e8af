/*
 * Supplies FieldDefinition items to a spinner and shows each item's name in two layouts:
 * row_spinner_column for the closed spinner and the platform's simple dropdown item for the open
 * list. Each layout has its own holder class. The holder is created and stored as the view's tag
 * when the view is first inflated, and it is read back when the platform passes in a recycled
 * view, so the text view lookup runs once per view.
 */
package com.mirovel.android.mynet.view.columnselect;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirovel.android.core.configuration.model.FieldDefinition;
import com.mirovel.android.core.utilities.collections.DefaultArrayList;

import mynet.finans.mobile.R;

public class ColumnAdapter extends ArrayAdapter<FieldDefinition> {

    private LayoutInflater layoutInflater;

    public ColumnAdapter(Context context) {
        // Both getView and getDropDownView are overridden and inflate their own layouts, so the
        // layout id passed to the superclass does not decide how rows look.
        super(context, android.R.layout.simple_spinner_dropdown_item, new DefaultArrayList<>(FieldDefinition.EMPTY));
        this.layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.row_spinner_column, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            // The cast expects convertView to have been inflated by this method. A view from
            // getDropDownView carries a ViewHolderDropdown tag instead.
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // This is set on every call, reused views included, so the description always holds the
        // position of the row now shown.
        convertView.setContentDescription(Integer.toString(position));
        viewHolder.textView_name.setText(getItem(position).getName());
        return convertView;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        final ViewHolderDropdown viewHolderDropdown;
        if (convertView == null) {
            // The holder is bound against this platform layout, whose text view has the id
            // android.R.id.text1.
            convertView = layoutInflater.inflate(android.R.layout.simple_spinner_dropdown_item, parent, false);
            viewHolderDropdown = new ViewHolderDropdown(convertView);
            convertView.setTag(viewHolderDropdown);
        } else {
            viewHolderDropdown = (ViewHolderDropdown) convertView.getTag();
        }
        viewHolderDropdown.textView.setText(getItem(position).getName());
        return convertView;
    }

    protected static class ViewHolderDropdown {

        @BindView(android.R.id.text1)
        TextView textView;

        public ViewHolderDropdown(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }

    protected static class ViewHolder {

        @BindView(R.id.rowSpinnerColumn_textView_name)
        TextView textView_name;

        public ViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }
}
