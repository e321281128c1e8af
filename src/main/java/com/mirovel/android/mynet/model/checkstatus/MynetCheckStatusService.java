package com.mirovel.android.mynet.model.checkstatus;

import com.mirovel.android.core.MirovelCore;
import com.mirovel.android.core.modulesportal.checkstatus.helper.CheckStatusHelper;
import com.mirovel.android.core.modulesportal.checkstatus.service.CheckStatusService;

public class MynetCheckStatusService extends CheckStatusService {

    /**
     * Builds a new component, with a fresh MynetCheckStatusHelperModule, on every call. Only the
     * core module from MirovelCore is shared.
     */
    @Override
    protected CheckStatusHelper createAndGetCheckStatusHelper() {
        return DaggerMynetCheckStatusHelper_MynetCheckStatusHelperComponent.builder()
                .mynetCheckStatusHelperModule(new MynetCheckStatusHelperModule())
                .mirovelCoreModule(MirovelCore.module())
                .build()
                .get();
    }
}
