/*
 * Dagger module that supplies the helper's CheckStatusRequest; each call creates a new request
 * through CheckStatusRequest.create().
 */
package com.mirovel.android.core.modulesportal.checkstatus.helper;

import com.mirovel.android.core.modulesportal.checkstatus.request.CheckStatusRequest;

public class CheckStatusHelperModule {

    public CheckStatusRequest provideCheckStatusRequest(){
        return CheckStatusRequest.create();
    }
}
