/*
 * Component contract; in the implementation shown, each call yields a newly injected
 * FCMUpdateTokenRequest.
 */
package com.mirovel.android.core.modulesportal.alarm.fcm.update;

public interface FCMUpdateTokenRequestComponent {
    FCMUpdateTokenRequest fCMUpdateTokenRequest();
}
