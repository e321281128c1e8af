/*
 * Lets a screen get a MynetBannerHelper from its activity; BaseScreenView.showBanner checks for
 * this interface.
 */
package com.mirovel.android.mynet.view.base;

import com.mirovel.android.mynet.model.ads.MynetBannerHelper;

public interface BannerHelperProvider {

    MynetBannerHelper getBannerHelper();
}
