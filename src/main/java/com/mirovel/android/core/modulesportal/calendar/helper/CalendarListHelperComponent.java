/*
 * Dagger component that builds a CalendarListHelper from the helper module, which carries the
 * caller's callback, and the core module.
 */
package com.mirovel.android.core.modulesportal.calendar.helper;

import com.mirovel.android.core.MirovelCoreModule;

import dagger.Component;

@Component(modules = {CalendarListHelperModule.class, MirovelCoreModule.class})
public interface CalendarListHelperComponent {

    CalendarListHelper get();

}
