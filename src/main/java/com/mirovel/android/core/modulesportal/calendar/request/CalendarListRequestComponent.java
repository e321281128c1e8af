/*
 * Dagger component whose get() returns a fully injected calendar list request.
 */
package com.mirovel.android.core.modulesportal.calendar.request;

public interface CalendarListRequestComponent {

    CalendarListRequestImpl get();
}
