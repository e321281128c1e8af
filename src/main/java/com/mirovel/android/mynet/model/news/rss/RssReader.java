package com.mirovel.android.mynet.model.news.rss;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.net.MalformedURLException;
import java.net.URL;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

/**
 * The type Rss reader.
 */
public class RssReader implements Runnable {

  private URL url;
  private RssReaderInterface rssReaderInterface;

  /**
   * Instantiates a new Rss reader.
   */
  protected RssReader() {
  }

  /**
   * Create rss reader.
   *
   * @return the rss reader
   */
  public static RssReader create() {
    // Goes through the component, which yields a new reader each time; nothing is shared between
    // callers.
    RssReaderComponent rssReaderComponent = DaggerRssReader_RssReaderComponent.builder().build();
    return rssReaderComponent.get();
  }

  /**
   * Sets rss reader interface.
   *
   * @param rsReaderInterface the rss reader interface
   */
  public void setRssReaderInterface(RssReaderInterface rsReaderInterface) {
    this.rssReaderInterface = rsReaderInterface;
  }

  /**
   * Sets url.
   *
   * @param url the url
   */
  public void setUrl(URL url) {
    this.url = url;
  }

  /**
   * Sets url.
   *
   * @param url the url
   */
  public void setUrl(String url) {
    // Set the interface first: a malformed string is reported through rssReaderInterface, and url
    // keeps its previous value.
    try {
      this.url = new URL(url);
    } catch (MalformedURLException e) {
      e.printStackTrace();
      rssReaderInterface.onError(e.getMessage());
    }
  }

  @Override
  public void run() {
    // Both checks run before onStart, so a misconfigured reader throws instead of notifying the
    // listener.
    if (url == null) {
      throw new NullPointerException("URL can not be null. Call setUrl() method");
    }

    if (rssReaderInterface == null) {
      throw new NullPointerException("RssReaderInterface can not be null. Call setRssReaderInterface() method");
    }

    // Callbacks fire on whichever thread runs this: onStart, then onSuccess, or onError with the
    // exception message for SAX, IO or parser setup failures.
    rssReaderInterface.onStart();

    SAXParserFactory spf;
    SAXParser sp;
    XMLReader xr;
    try (InputStream inputStream = url.openStream()) {
      spf = SAXParserFactory.newInstance();
      sp = spf.newSAXParser();
      xr = sp.getXMLReader();
      // External entities resolve to nothing
      xr.setEntityResolver((publicId, systemId) -> new InputSource(new StringReader("")));
      RssHandler handler = new RssHandler();
      InputSource inputSource = new InputSource(inputStream);
      xr.setContentHandler(handler);
      xr.parse(inputSource);
      RssFeed rssFeed = handler.getResult();
      rssReaderInterface.onSuccess(rssFeed.getRssItems());
    } catch (SAXException | IOException | ParserConfigurationException e) {
      rssReaderInterface.onError(e.getMessage());
    }
  }

  /**
   * The interface Rss reader component.
   */
  public interface RssReaderComponent {
    /**
     * Gets the rss reader.
     *
     * @return the rss reader
     */
    RssReader get();
  }
}
