/*
 * Holds one license entry as display strings, converted once from a JSON object: description and
 * attention keys are looked up in a LabelMap, and both dates are reparsed from a year-month-day
 * pattern into a day-month-year display pattern.
 */
package com.mirovel.android.mynet.model.license.info;

import com.mirovel.android.core.modulesportal.label.LabelMap;
import com.mirovel.android.core.utilities.date.DateUtilities;
import com.mirovel.android.core.utilities.date.FDate;

import org.json.JSONObject;

public class LicenseInfo {
    private String descDisplay;
    private String attentionDisplay;
    private String startDateDisplay;
    private String endDateDisplay;

    private LicenseInfo() {
    }

    static LicenseInfo createFromJSON(JSONObject object, LabelMap labelMap) {
        LicenseInfo licenseInfo = new LicenseInfo();

        licenseInfo.descDisplay = labelMap.get(object.optString("desc"));
        // A missing attention key becomes the empty string before the label lookup, as does a
        // missing desc, since optString without a default also yields empty.
        licenseInfo.attentionDisplay = labelMap.get(object.optString("attention", ""));

        FDate startDate = DateUtilities.optFromString(object.optString("startDate", ""), "yyyy-MM-dd", null);
        // A missing or unparseable date makes optFromString return the null default passed above,
        // which leaves the display string empty rather than null.
        licenseInfo.startDateDisplay = startDate == null ? "" : startDate.format("DD.MM.YYYY");

        FDate endDate = DateUtilities.optFromString(object.optString("endDate", ""), "yyyy-MM-dd", null);
        licenseInfo.endDateDisplay = endDate == null ? "" : endDate.format("DD.MM.YYYY");

        return licenseInfo;
    }

    public String getDescriptionDisplay() {
        return descDisplay;
    }

    public String getAttentionDisplay() {
        return attentionDisplay;
    }

    public String getStartDateDisplay() {
        return startDateDisplay;
    }

    public String getEndDateDisplay() {
        return endDateDisplay;
    }
}
