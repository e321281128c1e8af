/*
 * Holds one labelled line of a financial statement as two display strings, built from JSON or
 * restored from a parcel. Both fields default to empty, and the fields and the constructor are
 * protected so that same-package code, such as the parcel wrapper, can create instances and set
 * them.
 */
package com.mirovel.android.core.modulesportal.balancesheetandincome.model;

import com.mirovel.android.core.utilities.number.FNumber;

import org.json.JSONObject;
import org.parceler.Parcel;

@Parcel
public class FinancialStatementEntity {

    public static final FinancialStatementEntity EMPTY = new FinancialStatementEntity();

    protected String description = "";
    protected String value = "";

    protected FinancialStatementEntity() {
    }

    public static FinancialStatementEntity createFromJSON(JSONObject jsonObject) {
        FinancialStatementEntity entity = new FinancialStatementEntity();

        entity.description = jsonObject.optString("description", "");
        // A missing "value" reaches FNumber as an empty string; the stored text is whatever
        // FNumber produces after addZeros(false).
        FNumber fNumber = FNumber.create(jsonObject.optString("value", ""));
        fNumber.addZeros(false);
        entity.value = fNumber.toString();

        return entity;
    }

    public String getDescription() {
        return description;
    }

    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return "";
    }
}
