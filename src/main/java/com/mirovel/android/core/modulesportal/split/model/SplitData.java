/*
 * Holds a dated record with a code, counts of right issues, bonus issues and dividend, a ratio and
 * a split flag. It is built from short JSON keys by createFromJSON or directly through create.
 */
package com.mirovel.android.core.modulesportal.split.model;

import com.mirovel.android.core.utilities.date.FDate;

import org.json.JSONException;
import org.json.JSONObject;

public class SplitData {

    protected FDate date;
    protected String cloudCode;
    protected int rightIssues;
    protected int bonusIssues;
    protected int dividend;
    protected double ratio;
    protected boolean isSplitted;

    protected SplitData() {
    }

    /**
     * ratio arrives as a float and is widened to the double field.
     */
    private SplitData(FDate date, String cloudCode, int rightIssues, int bonusIssues, int dividend, float ratio, boolean isSplitted) {
        this.date = date;
        this.cloudCode = cloudCode;
        this.rightIssues = rightIssues;
        this.bonusIssues = bonusIssues;
        this.dividend = dividend;
        this.ratio = ratio;
        this.isSplitted = isSplitted;
    }

    public static SplitData create(FDate date, String cloudCode, int rightIssues, int bonusIssues, int dividend, float ratio, boolean isSplitted) {
        return new SplitData(date, cloudCode, rightIssues, bonusIssues, dividend, ratio, isSplitted);

    }


    public static SplitData createFromJSON(JSONObject jsonObject) throws JSONException {

        SplitData split = new SplitData();

        // Keys d, co and s are required and throw JSONException when missing, while ri, bi, di and
        // r fall back to 0.
        split.date = FDate.createFromUnix(jsonObject.getLong("d"));
        split.cloudCode = jsonObject.getString("co");
        split.rightIssues = jsonObject.optInt("ri", 0);
        split.bonusIssues = jsonObject.optInt("bi", 0);
        split.dividend = jsonObject.optInt("di", 0);
        split.ratio = jsonObject.optDouble("r", 0);
        // Any nonzero s counts as split, so s 2 gives true and s 0 gives false.
        split.isSplitted = jsonObject.getInt("s") != 0;

        return split;
    }
}
