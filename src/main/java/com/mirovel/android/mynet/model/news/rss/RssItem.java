package com.mirovel.android.mynet.model.news.rss;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.mirovel.android.core.utilities.date.DateUtilities;
import com.mirovel.android.core.utilities.date.FDate;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The type Rss item.
 */
public class RssItem implements Comparable<RssItem>, Parcelable {
  /**
   * The Creator.
   */
  public static final Creator<RssItem> CREATOR = new Creator<RssItem>() {
    @Override
    public RssItem createFromParcel(Parcel in) {
      return new RssItem(in);
    }

    @Override
    public RssItem[] newArray(int size) {
      return new RssItem[size];
    }
  };
  /**
   * The Title.
   */
  protected String title;
  /**
   * The Link.
   */
  protected String link;
  /**
   * The Pub date.
   */
  protected Date pubDate;
  /**
   * The Description.
   */
  protected String description;
  /**
   * The Content.
   */
  protected String content;
  /**
   * The Feed.
   */
  protected RssFeed feed;
  /**
   * The Pdf url.
   */
  protected String pdfUrl;
  /**
   * The Formatted date.
   */
  protected String formattedDate;
  /**
   * The Ipimage.
   */
  protected String ipimage;

  public RssItem() {
  }

  /**
   * Instantiates a new Rss item.
   *
   * @param in the in
   */
  public RssItem(Parcel in) {
    // Everything travels in one Bundle; keys here must match those written in writeToParcel, or
    // that field comes back null. pubDate is stored as Serializable and cast back to Date.
    Bundle data = in.readBundle(RssItem.class.getClassLoader());
    this.title = data.getString("title");
    this.link = data.getString("link");
    this.pubDate = (Date) data.getSerializable("pubDate");
    this.description = data.getString("description");
    this.content = data.getString("content");
    this.feed = data.getParcelable("feed");
    this.pdfUrl = data.getString("pdfUrl");
    this.formattedDate = data.getString("formattedDate");
    this.ipimage = data.getString("ipimage");
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    Bundle data = new Bundle();
    data.putString("title", this.title);
    data.putString("link", this.link);
    data.putSerializable("pubDate", this.pubDate);
    data.putString("description", this.description);
    data.putString("content", this.content);
    data.putParcelable("feed", this.feed);
    data.putString("pdfUrl", this.pdfUrl);
    data.putString("formattedDate", this.formattedDate);
    data.putString("ipimage", this.ipimage);

    parcel.writeBundle(data);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Gets feed.
   *
   * @return the feed
   */
  public RssFeed getFeed() {
    return feed;
  }

  /**
   * Sets feed.
   *
   * @param feed the feed
   */
  public void setFeed(RssFeed feed) {
    this.feed = feed;
  }

  /**
   * Gets title.
   *
   * @return the title
   */
  public String getTitle() {
    return title;
  }

  /**
   * Sets title.
   *
   * @param title the title
   */
  public void setTitle(String title) {
    this.title = title;
  }

  /**
   * Gets link.
   *
   * @return the link
   */
  public String getLink() {
    return link;
  }

  /**
   * Sets link.
   *
   * @param link the link
   */
  public void setLink(String link) {
    this.link = link;
  }

  /**
   * Gets pub date.
   *
   * @return the pub date
   */
  public Date getPubDate() {
    return pubDate;
  }

  /**
   * Sets pub date.
   *
   * @param pubDate the pub date
   */
  public void setPubDate(Date pubDate) {
    this.pubDate = pubDate;
  }

  /**
   * Sets pub date.
   *
   * @param pubDate the pub date
   */
  public void setPubDate(String pubDate) {
    // Expects RFC 822 style text with English day and month names and a zone such as +0300. On
    // ParseException the stack trace is printed and pubDate keeps its previous value.
    try {
      SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss Z",
        Locale.ENGLISH);

      this.pubDate = simpleDateFormat.parse(pubDate);
    } catch (ParseException e) {
      e.printStackTrace();
    }
  }

  /**
   * Gets description.
   *
   * @return the description
   */
  public String getDescription() {
    return description;
  }

  /**
   * Sets description.
   *
   * @param description the description
   */
  public void setDescription(String description) {
    this.description = description;
  }

  /**
   * Gets content.
   *
   * @return the content
   */
  public String getContent() {
    return content;
  }

  /**
   * Sets content.
   *
   * @param content the content
   */
  public void setContent(String content) {
    this.content = content;
  }

  /**
   * Gets ipimage.
   *
   * @return the ipimage
   */
  public String getIpimage() {
    return ipimage;
  }

  /**
   * Sets ipimage.
   *
   * @param ipimage the ipimage
   */
  public void setIpimage(String ipimage) {
    this.ipimage = ipimage;
  }

  @Override
  public int compareTo(RssItem another) {
    // An item missing a date compares equal to every other item; otherwise ordering is oldest
    // first by pubDate.
    if (this.getPubDate() == null || another.getPubDate() == null) {
      return 0;
    } else {
      return this.getPubDate().compareTo(another.getPubDate());
    }
  }

  /**
   * Gets pdf url.
   *
   * @return the pdf url
   */
  public String getPdfUrl() {
    // Matches lazily from a [PDF] marker to the nearest [/PDF] on the same line, since the dot
    // skips line breaks.
    String formatText = "(\\[)" + "(P)" + "(D)" + "(F)" + "(\\])" + ".*?" + "(\\[)" + "(\\/)" +
      "(P)" + "(D)" + "(F)" + "(\\])";

    Pattern p = Pattern.compile(formatText);
    Matcher m = p.matcher(content);

    // Each match overwrites pdfUrl, so the last marked block wins; with no match the previously
    // stored pdfUrl is returned unchanged. Example: "[PDF]<p>a.pdf [/PDF]" gives "a.pdf".
    while (m.find()) {
      pdfUrl = m.group();
      pdfUrl = pdfUrl.replaceAll("<p>", "");
      pdfUrl = pdfUrl.replace("[PDF]", "");
      pdfUrl = pdfUrl.replace("[/PDF]", "");
      pdfUrl = pdfUrl.trim();
    }

    return pdfUrl;
  }

  /**
   * Sets pdf url.
   *
   * @param pdfUrl the pdf url
   */
  public void setPdfUrl(String pdfUrl) {
    this.pdfUrl = pdfUrl;
  }

  /**
   * Gets formatted date.
   *
   * @return the formatted date
   */
  public String getFormattedDate() {
    // When pubDate is set, recomputed from it on every call in the Istanbul time zone, replacing
    // any value given to setFormattedDate; the stored result is what gets written to the parcel.
    if (pubDate != null) {
      formattedDate = DateUtilities.format(FDate.forInstant(pubDate.getTime(), FDate.TIME_ZONE_ISTANBUL),
        "DD.MM.YYYY hh:mm");
    }

    return formattedDate;
  }

  /**
   * Sets formatted date.
   *
   * @param formattedDate the formatted date
   */
  public void setFormattedDate(String formattedDate) {
    this.formattedDate = formattedDate;
  }

}
