/*
 * Hands out MyPageEditHelper instances, built fresh on each call by
 * DaggerMyPageEditHelperComponent.
 */
package com.mirovel.android.core.modulesportal.marketandmypage.mypageedit;

public interface MyPageEditHelperComponent {

    MyPageEditHelper get();
}
