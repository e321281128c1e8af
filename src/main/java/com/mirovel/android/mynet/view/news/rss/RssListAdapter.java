/*
 * Adapts a list of RSS items to row_rss views. updateData replaces the whole backing list and
 * notifies observers. getView inflates a row once, caches its ViewHolder in the view tag, and on
 * each call refills the holder from the item at that position. Images load through the shared
 * Picasso instance with a placeholder, after refactorAuthorsImageUrl trims a wrapping newline pair
 * from the url.
 */
package com.mirovel.android.mynet.view.news.rss;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirovel.android.core.base.FLog;
import com.mirovel.android.mynet.model.news.rss.RssItem;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import cv.FontTextView;

import java.util.ArrayList;
import java.util.List;

import mynet.finans.mobile.R;

public class RssListAdapter extends ArrayAdapter<RssItem> {

    private LayoutInflater layoutInflater;
    private Picasso picasso;

    private RssListAdapter(Context context) {
        // Starts with an empty list; items arrive only through updateData.
        super(context, R.layout.row_rss, new ArrayList<RssItem>());
        layoutInflater = LayoutInflater.from(context);
        picasso = Picasso.get();
    }

    public static RssListAdapter create(Context context) {
        return new RssListAdapter(context);
    }

    public void updateData(List<RssItem> data) {
        clear();
        addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows keep their ViewHolder in the tag, so views are looked up only when a row
        // is first inflated.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.row_rss, null);
            convertView.setTag(new ViewHolder(convertView));
        }
        initializeViews(getItem(position), (ViewHolder) convertView.getTag());
        return convertView;
    }

    private void initializeViews(RssItem rssItem, ViewHolder holder) {

        FLog.e("sampledev", "url: " + rssItem.getIpimage());
        refactorAuthorsImageUrl(rssItem.getIpimage());
        RequestCreator creator = picasso.load(refactorAuthorsImageUrl(rssItem.getIpimage()));
        // The placeholder fills the image view until the load completes.
        creator.placeholder(R.drawable.shape_placeholder);
        creator.into(holder.imageView);
        holder.textView_title.setText(rssItem.getTitle());
        holder.textView_date.setText(rssItem.getFormattedDate());
    }

    /**
     * Strips one leading and one trailing newline only when both are present. A url written as
     * newline, path, newline becomes just the path, while a url with a newline at one end only is
     * returned unchanged. The url must be non-null and non-empty, since its first and last
     * characters are read.
     */
    private String refactorAuthorsImageUrl(String url) {
        String first=url.substring(0,1);
        String last=url.substring(url.length()-1);
        if (first.equals("\n") && last.equals("\n")) {
            url=url.substring(1,url.length()-1);
        }
        return url;
    }


    protected static class ViewHolder {
        @BindView(R.id.rowRss_imageView)
        ImageView imageView;
        @BindView(R.id.rowRss_textView_title)
        FontTextView textView_title;
        @BindView(R.id.rowRss_textView_date)
        FontTextView textView_date;

        protected ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
