/*
 * Lists the depth levels a request can ask for, plus EMPTY.
 */
package com.mirovel.android.core.modulesportal.symboldepth.model;

public enum SymbolDepthType {
	DUZEY_1("DUZEY_1"), DUZEY_1_PLUS("D1P"), DUZEY_2("D2"), EMPTY("");

	SymbolDepthType(String value) {

	}
}
