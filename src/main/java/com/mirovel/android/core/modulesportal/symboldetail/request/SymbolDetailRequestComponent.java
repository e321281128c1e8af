/*
 * Hands out SymbolDetailRequestImpl instances; DaggerSymbolDetailRequestComponent builds a new one
 * on each call.
 */
package com.mirovel.android.core.modulesportal.symboldetail.request;

public interface SymbolDetailRequestComponent {
    SymbolDetailRequestImpl get();
}
