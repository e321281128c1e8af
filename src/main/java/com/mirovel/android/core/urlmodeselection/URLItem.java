/*
 * Describes one server URL choice by mode, source and key, ranks it and renders it as a styled
 * label.
 */
package com.mirovel.android.core.urlmodeselection;

import android.text.Html;

import com.mirovel.android.core.configuration.model.URLMode;

public class URLItem {

  private URLMode urlMode;
  private String source;
  private String url;
  private String serverKey;

  public URLItem(URLMode urlMode, String source, String serviceName, String url, String serverKey) {
    this.urlMode = urlMode;
    this.source = source;
    this.url = url;
    this.serverKey = serverKey;
  }

  public String getUrl() {
    return url;
  }

  public String getServerKey() {
    return serverKey;
  }

  /**
   * Server-sourced entries rank above all others: PROD from "Server" gives 100 and PROD from any
   * other source 85, with TEST and DEV 5 and 10 lower in each group; a null mode gives 0.
   */
  public int getPriority() {

    if (urlMode == URLMode.PROD && "Server".equals(source)) {
      return 100;
    } else if (urlMode == URLMode.TEST && "Server".equals(source)) {
      return 95;
    } else if (urlMode == URLMode.DEV && "Server".equals(source)) {
      return 90;
    } else if (urlMode == URLMode.PROD) {
      return 85;
    } else if (urlMode == URLMode.TEST) {
      return 80;
    } else if (urlMode == URLMode.DEV) {
      return 75;
    } else {
      return 0;
    }

  }

  public CharSequence toDisplay() {
    // The literal url "Default" shows only a bold DEFAULT label, ignoring mode and source.
    if ("Default".equals(url)) {
      return Html.fromHtml("<b>DEFAULT</b>");
    } else {
      return Html.fromHtml("<b>" + urlMode.name() + "</b> (<i>" + source + "</i>): " + url);
    }
  }

}
