/*
 * Single entry point that yields a fully wired MyPageHelper from get.
 */
package com.mirovel.android.core.modulesportal.marketandmypage.mypage;

public interface MyPageHelperComponent {
    MyPageHelper get();
}
