/*
 * Shows the error layout with a toolbar titled by the Mynet_Finans string. sendScreenEvent is left
 * empty, so unlike screens that call eventScreen, this screen reports no screen event.
 */
package com.mirovel.android.mynet.view.common;

import android.os.Bundle;

import butterknife.BindView;

import com.mirovel.android.core.view.screenview.ScreenProperties;
import com.mirovel.android.mynet.view.base.BaseScreenView;
import com.mirovel.android.mynet.view.cv.MynetToolbar;

import mynet.finans.mobile.R;

public class ErrorScreen extends BaseScreenView {


    @BindView(R.id.screenError_mirovelToolbar)
    MynetToolbar mirovelToolbar;

    public ErrorScreen(ScreenProperties screenProperties, Bundle extras) {
        super(screenProperties, extras);
        // mirovelToolbar is null until setContentAndBind has run, so the title must be set after
        // it.
        setContentAndBind(R.layout.screen_error);
        mirovelToolbar.setTitle(R.string.Mynet_Finans);
    }

    @Override
    public void sendScreenEvent() {

    }
}
