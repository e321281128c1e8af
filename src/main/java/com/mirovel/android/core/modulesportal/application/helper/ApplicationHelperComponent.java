package com.mirovel.android.core.modulesportal.application.helper;

import com.mirovel.android.core.MirovelCoreModule;

import dagger.Component;

/**
 * Dagger 2 component
 */

@Component(
        modules = {
                MirovelCoreModule.class
        }
)

public interface ApplicationHelperComponent {

    // Each call constructs a new ApplicationHelper from MirovelCoreModule; nothing is cached
    // between calls.
    ApplicationHelper get();
}
