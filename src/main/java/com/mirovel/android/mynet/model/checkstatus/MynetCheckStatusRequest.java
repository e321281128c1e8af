/*
 * Check-status request that also stores an optional mynetAds object from the server response.
 * parseExtras runs the inherited parsing first. It then builds a MynetAds from that JSON object
 * and saves it through the portal property, cast to MynetPortalProperty.
 */
package com.mirovel.android.mynet.model.checkstatus;

import com.mirovel.android.core.base.FLog;
import com.mirovel.android.core.configuration.AdProperty;
import com.mirovel.android.core.modulesportal.checkstatus.request.CheckStatusRequest;
import com.mirovel.android.mynet.model.ads.MynetAds;
import com.mirovel.android.mynet.model.configuration.MynetPortalProperty;

import org.json.JSONObject;

public class MynetCheckStatusRequest extends CheckStatusRequest {

    protected MynetCheckStatusRequest(final AdProperty adProperty) {
        super(adProperty);
    }

    @Override
    protected void parseExtras(JSONObject response) throws Exception {
        super.parseExtras(response);

        // If the key is absent, nothing is written, so any MynetAds saved earlier stays in
        // storage.
        if (response.has("mynetAds")) {
            getMynetPortalProperty().saveMynetAds(MynetAds.createFromJSON(response.getJSONObject("mynetAds")));
            FLog.e("MynetCheckStatusRequest", "mynetAds: " + response.getJSONObject("mynetAds"));
        }
    }

    private MynetPortalProperty getMynetPortalProperty() {
        // The cast throws ClassCastException if the inherited portal property is not a
        // MynetPortalProperty.
        return (MynetPortalProperty) getPortalProperty();
    }
}
