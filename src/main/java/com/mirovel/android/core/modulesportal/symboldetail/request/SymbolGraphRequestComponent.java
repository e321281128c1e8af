/*
 * Builds a fully wired SymbolGraphRequestImpl. SymbolGraphRequestImpl.create obtains its requests
 * through it.
 */
package com.mirovel.android.core.modulesportal.symboldetail.request;

public interface SymbolGraphRequestComponent {
    SymbolGraphRequestImpl get();
}
