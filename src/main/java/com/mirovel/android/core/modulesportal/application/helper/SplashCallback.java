/*
 * Actions a splash flow asks its host to take: go home or to a web page, close the app, or show a
 * message or redirect dialog, either of which may be cancellable.
 */
package com.mirovel.android.core.modulesportal.application.helper;

public interface SplashCallback {
    void navigateToHomePage();

    void closeApp();

    void navigateToWebPage(String url);

    void showMessageDialog(String title, String description, boolean allowsCancel);

    void showRedirectDialog(String title, String description, String redirectURL, String buttonTitle, boolean allowsCancel);
}
