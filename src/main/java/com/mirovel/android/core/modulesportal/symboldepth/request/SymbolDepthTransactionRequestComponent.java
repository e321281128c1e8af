/*
 * Hands out a fully injected trade request on each call.
 */
package com.mirovel.android.core.modulesportal.symboldepth.request;

public interface SymbolDepthTransactionRequestComponent {

  SymbolDepthTransactionRequest symbolDepthTransactionRequest();

}
