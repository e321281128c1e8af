package com.mirovel.android.mynet.model.checkstatus;

import com.mirovel.android.core.MirovelCore;
import com.mirovel.android.core.modulesportal.checkstatus.request.CheckStatusRequest;
import com.mirovel.android.mynet.model.user.logout.UserLogoutRequest;

public class MynetCheckStatusHelperModule {
    /**
     * Returns the Mynet check-status subtype, wired to the MirovelCore modules, and builds a new
     * one on every call.
     */
    public CheckStatusRequest provideCheckStatusRequest() {
        return DaggerMynetCheckStatusRequestComponent
                .builder()
                .mirovelCoreModule(MirovelCore.module())
                .requestModule(MirovelCore.requestModule())
                .build()
                .get();
    }

    /**
     * The helper takes this as a new request and sets its callback and user itself.
     */
    public UserLogoutRequest provideUserLogoutRequest() {
        return UserLogoutRequest.create();
    }
}
