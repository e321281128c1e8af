/*
 * Interleaves header rows with the rows of a base adapter and presents them as one list.
 * setSections turns header start indices in the base list into positions in the combined list and
 * stores them in a SparseArray keyed by that position. Every count, type, id, create and bind call
 * checks that array first. It then either handles the header itself or converts the position and
 * delegates to the base adapter. While this adapter is attached, an observer on the base adapter
 * forwards the base adapter's change notifications.
 */
package com.mirovel.android.mynet.view.calendar;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.Arrays;

import mynet.finans.mobile.R;

public class CalendarListSectionedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * Becomes false once a base change leaves the base empty, which also hides the headers by
     * reporting a count of zero.
     */
    private boolean mValid = true;
    private int mSectionResourceId;

    private RecyclerView.Adapter mBaseAdapter;
    private SparseArray<Section> mSections = new SparseArray<Section>();

    public CalendarListSectionedAdapter(Context context, int sectionResourceId, RecyclerView.Adapter baseAdapter) {

        mSectionResourceId = sectionResourceId;
        mBaseAdapter = baseAdapter;
        mContext = context;

        // Each callback recomputes mValid from the base count and forwards the event with the same
        // position arguments.
        mBaseObserver = new RecyclerView.AdapterDataObserver() {

            @Override
            public void onChanged() {
                mValid = mBaseAdapter.getItemCount() > 0;
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                mValid = mBaseAdapter.getItemCount() > 0;
                notifyItemRangeChanged(positionStart, itemCount);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                mValid = mBaseAdapter.getItemCount() > 0;
                notifyItemRangeInserted(positionStart, itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                mValid = mBaseAdapter.getItemCount() > 0;
                notifyItemRangeRemoved(positionStart, itemCount);
            }
        };

    }

    /**
     * Final and built in the constructor, so the same instance is registered and later
     * unregistered.
     */
    private final RecyclerView.AdapterDataObserver mBaseObserver;

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mBaseAdapter.registerAdapterDataObserver(mBaseObserver);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        mBaseAdapter.unregisterAdapterDataObserver(mBaseObserver);
    }

    protected class SectionViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rowCalendarSection_textView)
        TextView textView_date;

        public SectionViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // View type 0 is reserved for headers. Base types arrive here shifted up by one from
        // getItemViewType and are shifted back before the base adapter sees them.
        if (viewType == SECTION_TYPE) {
            final View view = LayoutInflater.from(mContext).inflate(mSectionResourceId, parent, false);
            return new SectionViewHolder(view);
        }

        return mBaseAdapter.onCreateViewHolder(parent, viewType - 1);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder sectionViewHolder, int position) {

        // Header titles are looked up by combined position. All other rows are bound by the base
        // adapter at their converted base position.
        if (isSectionHeaderPosition(position)) {
            ((SectionViewHolder) sectionViewHolder).textView_date.setText(mSections.get(position).title);
        } else {
            mBaseAdapter.onBindViewHolder(sectionViewHolder, sectionedPositionToPosition(position));
        }
    }

    private static final int SECTION_TYPE = 0;

    @Override
    public int getItemViewType(int position) {
        return isSectionHeaderPosition(position)
                ? SECTION_TYPE
                : mBaseAdapter.getItemViewType(sectionedPositionToPosition(position)) + 1;
    }

    @Override
    public int getItemCount() {
        // Each header adds one row; for example, 5 base items in 2 sections give 7.
        return (mValid ? mBaseAdapter.getItemCount() + mSections.size() : 0);
    }

    @Override
    public long getItemId(int position) {
        // Header ids count down from Integer.MAX_VALUE by the header's index in key order, so
        // headers never share an id with each other.
        return isSectionHeaderPosition(position)
                ? Integer.MAX_VALUE - mSections.indexOfKey(position)
                : mBaseAdapter.getItemId(sectionedPositionToPosition(position));
    }

    public void setSections(Section[] sections) {
        mSections.clear();

        // Sorts the caller's array in place by firstPosition, because each header's offset counts
        // only the headers before it.
        Arrays.sort(sections, (o, o1) -> ((o.firstPosition == o1.firstPosition)
                ? 0
                : ((o.firstPosition < o1.firstPosition) ? -1 : 1)));

        int offset = 0;

        for (Section section : sections) {
            // Example: first positions 0 and 3 become combined positions 0 and 4, because the
            // header at 0 pushes every later row down by one.
            section.sectionedPosition = section.firstPosition + offset;
            mSections.append(section.sectionedPosition, section);
            ++offset;
        }
        notifyDataSetChanged();
    }

    /**
     * Returns NO_POSITION for a header. Otherwise it walks the keys in ascending order, subtracts
     * one for each header at or before the position, and stops at the first header past it. With
     * headers at 0 and 4, position 5 maps to 3 and position 2 maps to 1.
     */
    public int sectionedPositionToPosition(int sectionedPosition) {

        if (isSectionHeaderPosition(sectionedPosition)) {
            return RecyclerView.NO_POSITION;
        }

        int offset = 0;

        for (int i = 0; i < mSections.size(); i++) {
            if (mSections.valueAt(i).sectionedPosition > sectionedPosition) {
                break;
            }
            --offset;
        }

        return sectionedPosition + offset;
    }

    public boolean isSectionHeaderPosition(int position) {
        // A position is a header exactly when a section is stored under it.
        return mSections.get(position) != null;
    }


    public static class Section {
        int firstPosition;
        int sectionedPosition;
        CharSequence title;

        /**
         * sectionedPosition stays 0 until setSections assigns it.
         */
        public Section(int firstPosition, CharSequence title) {
            this.firstPosition = firstPosition;
            this.title = title;
        }

        /**
         * When the other object is a Section, its own equals then compares this title against its
         * title, so two sections match when their titles are equal.
         */
        @Override
        public boolean equals(Object o) {
            return o.equals(this.title);
        }
    }
}
