package com.mirovel.android.mynet.model.news.rss;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

/**
 * SAX handler that reads an RSS 2.0 document into an RssFeed. Per item it reads title, link,
 * description, content:encoded, pubDate and the "ipimage" image address. A date RssItem.setPubDate
 * cannot parse is left unset; an item is kept only when it has a date and an image, which
 * RssListAdapter shows for every row.
 */
public class RssHandler extends DefaultHandler {

  private RssFeed rssFeed;
  private RssItem rssItem;
  private boolean inChannelImage;
  private StringBuilder text;

  public RssHandler() {
    rssFeed = new RssFeed();
    text = new StringBuilder();
  }

  public RssFeed getResult() {
    return rssFeed;
  }

  @Override
  public void startElement(String uri, String localName, String qName, Attributes attributes) {
    String name = elementName(localName, qName);
    text.setLength(0);

    if (name.equals("item")) {
      rssItem = new RssItem();
      rssItem.setFeed(rssFeed);
    } else if (rssItem == null && name.equals("image")) {
      inChannelImage = true;
    }
  }

  @Override
  public void characters(char[] ch, int start, int length) {
    text.append(ch, start, length);
  }

  @Override
  public void endElement(String uri, String localName, String qName) {
    String name = elementName(localName, qName);
    String value = text.toString();
    text.setLength(0);

    if (rssItem == null) {
      if (name.equals("image")) {
        inChannelImage = false;
      } else if (!inChannelImage) {
        switch (name) {
          case "title":
            rssFeed.setTitle(value.trim());
            break;
          case "link":
            rssFeed.setLink(value.trim());
            break;
          case "description":
            rssFeed.setDescription(value.trim());
            break;
          default:
            break;
        }
      }
      return;
    }

    switch (name) {
      case "item":
        if (rssItem.getPubDate() != null && !isEmpty(rssItem.getIpimage())) {
          rssFeed.addRssItem(rssItem);
        }
        rssItem = null;
        break;
      case "title":
        rssItem.setTitle(value.trim());
        break;
      case "link":
        rssItem.setLink(value.trim());
        break;
      case "description":
        rssItem.setDescription(value);
        break;
      case "content:encoded":
      case "encoded":
        rssItem.setContent(value);
        break;
      case "pubDate":
        rssItem.setPubDate(value.trim());
        break;
      case "ipimage":
        // Kept as sent; the list adapter strips the line breaks around the address.
        if (!isEmpty(value.trim())) {
          rssItem.setIpimage(value);
        }
        break;
      default:
        break;
    }
  }

  /**
   * The reader's parser is not namespace aware, so the name comes in qName and localName is
   * empty.
   */
  private String elementName(String localName, String qName) {
    return localName != null && localName.length() > 0 ? localName : qName;
  }

  private boolean isEmpty(String value) {
    return value == null || value.length() == 0;
  }
}
