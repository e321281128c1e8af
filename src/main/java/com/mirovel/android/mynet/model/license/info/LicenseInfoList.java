/*
 * Parses the licenseList array of a response into LicenseInfo entries, dropping entries whose
 * description resolves to an empty string and gathering the non-empty attention texts of kept
 * entries in a separate list.
 */
package com.mirovel.android.mynet.model.license.info;

import com.mirovel.android.core.modulesportal.label.LabelMap;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LicenseInfoList {
    private List<LicenseInfo> licenseInfoList = new ArrayList<>();
    private List<String> warningList = new ArrayList<>();

    private LicenseInfoList() {
    }

    public static LicenseInfoList createFromJSON(JSONObject object, LabelMap labelMap) throws JSONException {
        LicenseInfoList mynetInfoList = new LicenseInfoList();

        // A response without licenseList yields an empty list rather than an error; a present
        // value that is not an array makes getJSONArray throw JSONException.
        if (object.has("licenseList")) {
            JSONArray jsonArray = object.getJSONArray("licenseList");

            for (int i = 0; i < jsonArray.length(); i++) {
                LicenseInfo licenseInfo = LicenseInfo.createFromJSON(jsonArray.getJSONObject(i), labelMap);
                if (!licenseInfo.getDescriptionDisplay().isEmpty()) {
                    mynetInfoList.licenseInfoList.add(LicenseInfo.createFromJSON(jsonArray.getJSONObject(i), labelMap));

                    if (!licenseInfo.getAttentionDisplay().isEmpty()) {
                        // Warnings are gathered only for kept entries, so an attention text on an
                        // entry with an empty description is ignored.
                        mynetInfoList.warningList.add(licenseInfo.getAttentionDisplay());
                    }
                }
            }
        }

        return mynetInfoList;
    }

    public List<LicenseInfo> getList() {
        return licenseInfoList;
    }
}
