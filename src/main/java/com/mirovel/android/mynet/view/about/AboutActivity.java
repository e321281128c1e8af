/*
 * Single-screen host activity. On creation it navigates its history to `AboutScreen` and passes
 * the saved state along as extras.
 */
package com.mirovel.android.mynet.view.about;

import android.os.Bundle;

import com.mirovel.android.mynet.view.base.BaseSingleScreenActivity;

public class AboutActivity extends BaseSingleScreenActivity {

    @Override
    protected void onCreateScreen(Bundle savedInstanceState) {
        // The saved-instance bundle goes to the screen as extras and may be null on first launch.
        history().goTo(AboutScreen.class).withExtras(savedInstanceState).commit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
