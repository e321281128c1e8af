/*
 * Holds one executed trade for a symbol as display strings: update time, price, amount, and the
 * buy and sell broker codes and names. It also holds a buy/sell direction and an int time. The
 * fields are protected so that subclasses fill them. valideResults then turns any empty text field
 * back into a dash, so no displayed column is left blank.
 */
package com.mirovel.android.core.modulesportal.symboldepth.model;

import com.mirovel.android.core.modulestrade.model.BuySellType;
import com.mirovel.android.core.utilities.string.StringUtilities;

public class SymbolDepthTransaction {

	/**
	 * Every text field starts as "-", so a row shows a dash until a value is written.
	 */
	protected String	updateTime		= "-";
	protected String	price			= "-";
	protected String	amount			= "-";

	protected String	buyBrokerName	= "-";
	protected String	buyBrokerCode	= "-";

	protected String	sellBrokerCode	= "-";
	protected String	sellBrokerName	= "-";

	/**
	 * EMPTY is the default direction, and valideResults leaves it unchanged.
	 */
	protected BuySellType		buySellType	= BuySellType.EMPTY;
	/**
	 * Starts at 0 and is not touched by valideResults.
	 */
	protected int		updateTimeInt;

	public SymbolDepthTransaction() {
	}

	@Override
	public String toString() {
		return "";
	}

	public String getUpdateTime() {
		return updateTime;
	}

	public String getPrice() {
		return price;
	}

	public String getAmount() {
		return amount;
	}

	public BuySellType getBuySellType() {
		return buySellType;
	}

	/**
	 * Checks all seven text fields in turn and resets each one that StringUtilities.isEmpty
	 * reports as empty to "-". For example, an amount left empty becomes "-" while a price of
	 * "12.5" stays as it is.
	 */
	protected void valideResults() {
		if (StringUtilities.isEmpty(updateTime)) {
			updateTime = "-";
		}
		if (StringUtilities.isEmpty(price)) {
			price = "-";
		}
		if (StringUtilities.isEmpty(amount)) {
			amount = "-";
		}

		if (StringUtilities.isEmpty(buyBrokerCode)) {
			buyBrokerCode = "-";
		}

		if (StringUtilities.isEmpty(buyBrokerName)) {
			buyBrokerName = "-";
		}

		if (StringUtilities.isEmpty(sellBrokerCode)) {
			sellBrokerCode = "-";
		}

		if (StringUtilities.isEmpty(sellBrokerName)) {
			sellBrokerName = "-";
		}
	}

	public int getUpdateTimeInt() {
		return updateTimeInt;
	}



}
