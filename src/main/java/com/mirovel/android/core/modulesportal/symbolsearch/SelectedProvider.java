/*
 * Contract by which callers report whether a given Symbol counts as selected.
 */
package com.mirovel.android.core.modulesportal.symbolsearch;

import com.mirovel.android.core.configuration.model.Symbol;

public interface SelectedProvider {

  boolean isSelected(Symbol symbol);

}
