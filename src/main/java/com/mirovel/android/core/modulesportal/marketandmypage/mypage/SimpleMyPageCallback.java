/*
 * Gives MyPageCallback an empty onStart, so subclasses need not implement it themselves.
 */
package com.mirovel.android.core.modulesportal.marketandmypage.mypage;

import com.mirovel.android.core.utilities.request.model.RequestInfo;

public abstract class SimpleMyPageCallback implements MyPageCallback {

    @Override
    public void onStart(RequestInfo requestInfo) {

    }
}
