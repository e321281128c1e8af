/*
 * Contract for scoring a search word, or word pair, against a symbol, its underlying symbol and
 * group; the module binds DefaultPriorityComparator to it.
 */
package com.mirovel.android.core.modulesportal.symbolsearch;

import com.mirovel.android.core.configuration.model.Group;
import com.mirovel.android.core.configuration.model.Symbol;

public interface PriorityComparator {

  int getPriority(String word, String[] wordArr, Symbol symbol,
      Symbol underlyingSymbol, Group group, int minLength);
}
