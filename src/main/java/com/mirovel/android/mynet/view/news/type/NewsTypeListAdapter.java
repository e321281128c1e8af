/*
 * Turns a list of NewsType items into single-text rows, each showing the item's description. Taps
 * on a row reach the holder's onNewsCategoryClick, which looks up the item at the row's current
 * position and passes it to the registered OnNewsTypeClickListener. The list is replaced through
 * updateList, which does not notify the RecyclerView, so the caller must do that.
 */
package com.mirovel.android.mynet.view.news.type;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mirovel.android.core.configuration.model.NewsType;

import java.util.ArrayList;
import java.util.List;

import mynet.finans.mobile.R;

public class NewsTypeListAdapter extends RecyclerView.Adapter<NewsTypeListAdapter.NewsCategoryViewHolder> {

    /**
     * The adapter owns this list. updateList copies entries into it rather than keeping the
     * caller's list, so later changes to that list do not show up here.
     */
    private List<NewsType> newsTypeList;
    private LayoutInflater layoutInflater;
    private OnNewsTypeClickListener listener;

    public NewsTypeListAdapter(Context context) {
        layoutInflater = LayoutInflater.from(context);
        newsTypeList = new ArrayList<>();
    }

    @Override
    public NewsCategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so the row's layout params are resolved.
        return new NewsCategoryViewHolder(layoutInflater.inflate(R.layout.row_single_text, parent, false));
    }

    @Override
    public void onBindViewHolder(NewsCategoryViewHolder holder, int position) {
        NewsType newsType = newsTypeList.get(position);

        holder.textView_name.setText(newsType.getDesc());
    }

    @Override
    public int getItemCount() {
        return newsTypeList.size();
    }

    public void setOnNewsTypeClickListener(OnNewsTypeClickListener listener) {
        this.listener = listener;
    }

    /**
     * Clears and refills the list without calling notifyDataSetChanged. Rows stay stale until the
     * caller notifies, as NewsTypeListRecyclerView.updateList does.
     */
    public void updateList(List<NewsType> newsCategoryList) {
        this.newsTypeList.clear();
        this.newsTypeList.addAll(newsCategoryList);
    }

    protected class NewsCategoryViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rowSingleText_textView_text)
        TextView textView_name;

        public NewsCategoryViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.rowSingleText_relativeLayout_container)
        public void onNewsCategoryClick() {
            // getAdapterPosition is NO_POSITION while the item is being removed or a layout update
            // is pending. The guard skips such taps instead of indexing the list with -1.
            int position = getAdapterPosition();
            if (listener != null && position != RecyclerView.NO_POSITION) {
                listener.onNewsTypeClick(newsTypeList.get(position));
            }
        }
    }

}
