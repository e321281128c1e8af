/*
 * Dagger component interface that hands out a wired MyPageVertxUpdateHelper.
 */
package com.mirovel.android.core.modulesportal.application.helper;

public interface MyPageVertxUpdateHelperComponent {
    MyPageVertxUpdateHelper myPageVertxUpdateHelper();
}
