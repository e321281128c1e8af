/*
 * Activity base whose onCreate override is empty and does not call super, so nothing the parent's
 * version does runs here.
 */
package com.mirovel.android.mynet.view.base;

import android.os.Bundle;

import com.mirovel.android.core.view.screenview.ScreenActivity;

public class BaseScreenActivity extends ScreenActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState, boolean isFirstTime) {

    }
}
