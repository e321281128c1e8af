/*
 * Hands out a fully injected MyPageRequestImpl through get().
 */
package com.mirovel.android.core.modulesportal.marketandmypage.request;

public interface MyPageRequestComponent {
    MyPageRequestImpl get();
}
