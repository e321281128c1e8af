package com.mirovel.android.mynet.model.news.rss;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * The channel of an RSS document: its title, link and description, and its items in document
 * order.
 */
public class RssFeed implements Parcelable {

  public static final Creator<RssFeed> CREATOR = new Creator<RssFeed>() {
    @Override
    public RssFeed createFromParcel(Parcel in) {
      return new RssFeed(in);
    }

    @Override
    public RssFeed[] newArray(int size) {
      return new RssFeed[size];
    }
  };

  protected String title;
  protected String link;
  protected String description;
  protected List<RssItem> rssItems;

  public RssFeed() {
    rssItems = new ArrayList<>();
  }

  /**
   * Only the channel fields travel: each item refers back to its feed, so writing the items here
   * would write them again through every item. An unparcelled feed has no items.
   */
  public RssFeed(Parcel in) {
    Bundle data = in.readBundle(getClass().getClassLoader());
    this.title = data.getString("title");
    this.link = data.getString("link");
    this.description = data.getString("description");
    this.rssItems = new ArrayList<>();
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    Bundle data = new Bundle();
    data.putString("title", this.title);
    data.putString("link", this.link);
    data.putString("description", this.description);

    parcel.writeBundle(data);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public void setLink(String link) {
    this.link = link;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public void addRssItem(RssItem rssItem) {
    rssItems.add(rssItem);
  }

  public List<RssItem> getRssItems() {
    return rssItems;
  }
}
