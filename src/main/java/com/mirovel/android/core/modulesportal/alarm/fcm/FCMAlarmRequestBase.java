/*
 * Base for alarm requests that adds two headers to each call, Authorization and then apicode, both
 * read from getURLProperty's alert values. A new list is built on every call.
 */
package com.mirovel.android.core.modulesportal.alarm.fcm;

import com.mirovel.android.core.base.MirovelRequest;
import com.mirovel.android.core.utilities.model.NameValue;

import java.util.ArrayList;
import java.util.List;

public abstract class FCMAlarmRequestBase extends MirovelRequest {

    @Override
    protected List<NameValue> getHeaders() {
        List<NameValue> header = new ArrayList<>();
        header.add(NameValue.create("Authorization", getURLProperty().getAlertAuth()));
        header.add(NameValue.create("apicode", getURLProperty().getAlertApicode()));
        return header;
    }
}
