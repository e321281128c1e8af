/*
 * Keeps a list of symbol codes and converts it to and from a JSON array of strings. Symbols are
 * looked up again through SymbolProperty by mobile code.
 */
package com.mirovel.android.core.modulesportal.symbolsearch;

import com.mirovel.android.core.configuration.SymbolProperty;
import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.utilities.storage.stringify.JasonableArrayStringify;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class SymbolSearchHistory extends JasonableArrayStringify {

  private List<String> symbolCodeList = new ArrayList<>();

  private SymbolSearchHistory() {
  }

  public static SymbolSearchHistory createEmpty() {
    return new SymbolSearchHistory();
  }

  /**
   * This returns the live list, so callers' changes are kept and written out by toJSON.
   */
  public List<String> getSymbolCodeList() {
    return symbolCodeList;
  }

  public Symbol get(SymbolProperty symbolProperty, String mobileCode) {
    return symbolProperty.getSymbolByMobileCode(mobileCode);
  }

  /**
   * The list is cleared first, so loading replaces earlier entries and keeps the array's order.
   */
  @Override public void fromJSON(JSONArray json) throws JSONException {
    symbolCodeList.clear();

    for (int i = 0; i < json.length(); i++) {
      symbolCodeList.add(json.getString(i));
    }
  }

  /**
   * Codes are written in list order, matching what fromJSON reads back.
   */
  @Override public JSONArray toJSON() throws JSONException {
    JSONArray array = new JSONArray();

    for (String code : symbolCodeList) {
      array.put(code);
    }

    return array;
  }
}
