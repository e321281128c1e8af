/*
 * Dagger component interface that supplies a wired CloudTraderDefinitionRequest.
 */
package com.mirovel.android.core.modulesportal.application.request;

public interface CloudTraderDefinitionRequestComponent {
    CloudTraderDefinitionRequest get();
}
