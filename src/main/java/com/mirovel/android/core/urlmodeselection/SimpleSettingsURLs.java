/*
 * Holds the connection settings read from one settings response: the data and trade URLs, the
 * trade server key, and the id and web login URL of the first listed broker, each set once in the
 * constructor and read through getters.
 */
package com.mirovel.android.core.urlmodeselection;

public class SimpleSettingsURLs {
  private String dataURL;
  private String tradeURL;
  private String tradeServerKey;
  private String firstBrokerId;
  private String firstBrokerWebLoginURL;

  public SimpleSettingsURLs(String source, String dataURL, String tradeURL, String tradeServerKey, String firstBrokerId, String firstBrokerWebLoginURL) {
    this.dataURL = dataURL;
    this.tradeURL = tradeURL;
    this.tradeServerKey = tradeServerKey;
    this.firstBrokerId = firstBrokerId;
    this.firstBrokerWebLoginURL = firstBrokerWebLoginURL;
  }

  public String getDataURL() {
    return dataURL;
  }

  public String getTradeURL() {
    return tradeURL;
  }

  public String getTradeServerKey() {
    return tradeServerKey;
  }

  public String getFirstBrokerId() {
    return firstBrokerId;
  }

  public String getFirstBrokerWebLoginURL() {
    return firstBrokerWebLoginURL;
  }

}
