/*
 * Orders search items alphabetically by code or display code. The choice depends on an order type
 * set through setAlphabeticOrderType, which must be called before compare, since the comparator
 * field starts null.
 */
package com.mirovel.android.core.modulesportal.symbolsearch;

import com.mirovel.android.core.utilities.string.TurkishComparator;

import java.util.Comparator;

public class SearchListOrderComparator implements Comparator<SymbolSearchItem> {

  private TurkishComparator<String> turkishComparator;
  private int alphabeticOrderType;

  /**
   * Types 3 and 4 get a comparator built from AlphabeticOrderStringProvider, and every other value
   * gets STRING_COMPARATOR. It returns this so the call can be chained.
   */
  public SearchListOrderComparator setAlphabeticOrderType(int alphabeticOrderType) {
    this.alphabeticOrderType = alphabeticOrderType;

    if (alphabeticOrderType == 3 || alphabeticOrderType == 4) {
      turkishComparator = TurkishComparator.create(AlphabeticOrderStringProvider.INSTANCE, true);
    } else {
      turkishComparator = TurkishComparator.STRING_COMPARATOR;
    }

    return this;
  }

  /**
   * Types 2, 3 and 4 compare display codes. Any other type, including the default 0, compares
   * plain codes.
   */
  @Override public int compare(SymbolSearchItem observer, SymbolSearchItem observed) {
    if (alphabeticOrderType == 2) {
      return turkishComparator.compare(observer.getDisplayCode(), observed.getDisplayCode());
    } else if (alphabeticOrderType == 3) {
      return turkishComparator.compare(observer.getDisplayCode(), observed.getDisplayCode());
    } else if (alphabeticOrderType == 4) {
      return turkishComparator.compare(observer.getDisplayCode(), observed.getDisplayCode());
    } else {
      return turkishComparator.compare(observer.getCode(), observed.getCode());
    }
  }
}
