/*
 * Shows a flat list of news entries. updateData replaces the held list and refreshes the whole
 * view, and each row shows a title and a formatted time. A row click hands that row's entity to
 * the callback given at construction. Each holder keeps the entity last bound to it, so a click
 * reports the item currently shown.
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
import butterknife.OnClick;

import com.mirovel.android.core.modulesportal.news3.model.News3Entity;

import java.util.ArrayList;
import java.util.List;

import mynet.finans.mobile.R;

public class SymbolDetailNewsAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<News3Entity> newsEntityList;
    private SymbolDetailNewsListCallback newsListCallback;

    public interface SymbolDetailNewsListCallback {
        void onNewsClick(News3Entity newsEntity);
    }

    public SymbolDetailNewsAdapter(Context context, SymbolDetailNewsListCallback newsListCallback){
        this.context = context;
        newsEntityList = new ArrayList<>();
        this.newsListCallback = newsListCallback;
    }

    /**
     * Entries are added to the adapter's own list, so later changes to the caller's list show only
     * after another updateData. notifyDataSetChanged then rebinds every visible row.
     */
    public void updateData(List<News3Entity> newsEntities){
        newsEntityList.clear();
        newsEntityList.addAll(newsEntities);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater vi = LayoutInflater.from(context);
        return new ViewHolder(vi.inflate(R.layout.row_news_list, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof ViewHolder){

            ViewHolder holder_header = (ViewHolder) holder;
            News3Entity newsEntity = getItem(position);

            holder_header.textView_header.setText(newsEntity.getTitle());
            holder_header.textView_time.setText(newsEntity.getDateFormatted("DD.MM.YYYY hh:mm:ss"));
            // Stored on the holder because recycled holders are rebound to other positions; the
            // click handler reads this field instead of a position.
            holder_header.newsEntity = newsEntity;

        }

    }

    @Override
    public int getItemCount() {
        return newsEntityList.size();
    }

    private News3Entity getItem(int position){
        return newsEntityList.get(position);
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rowNewsList_textView_newsTitle)
        TextView textView_header;

        @BindView(R.id.rowNewsList_textView_newsTime)
        TextView textView_time;

        private News3Entity newsEntity;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.rowNewsList_relativeLayout_container)
        public void onRowClick(){
            // With a null callback, row clicks do nothing.
            if (newsListCallback != null){
                newsListCallback.onNewsClick(newsEntity);
            }
        }

    }

}
