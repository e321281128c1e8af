/*
 * Subclass of AndroidLogger that pairs each inherited event with the matching MirovelIntegration
 * call, covering screen names, crashes, a device identifier and key/value tags.
 */
package com.mirovel.android.core.integration.logger;

import com.mirovel.android.core.base.AndroidLogger;
import com.mirovel.android.core.integration.MirovelIntegration;

/**
 * Keeps the base logging and also forwards each event to MirovelIntegration. The super call always
 * runs first.
 */
public class IntegrationLogger extends AndroidLogger {

    @Override
    public void eventScreen(String screenName) {
        super.eventScreen(screenName);
        MirovelIntegration.logEventScreen(screenName);
    }

    @Override
    public void eventCrash(Throwable ex) {
        super.eventCrash(ex);
        MirovelIntegration.logCrash(ex);
    }

    /**
     * Overrides evenIdentifier as it is spelled in AndroidLogger and passes the value on to
     * MirovelIntegration.setUDID.
     */
    @Override
    public void evenIdentifier(String udid) {
        super.evenIdentifier(udid);
        MirovelIntegration.setUDID(udid);
    }

    @Override
    public void eventTag(String key, String value) {
        super.eventTag(key, value);
        MirovelIntegration.sendTag(key, value);
    }
}
