/*
 * Hosts one screen: on creation it sends its history to TechnicalAnalysisScreen with the launch
 * extras and commits, so that screen is what the activity shows.
 */
package com.mirovel.android.mynet.view.technicalanalysis;

import android.os.Bundle;

import com.mirovel.android.mynet.view.base.BaseSingleScreenActivity;

public class TechnicalAnalysisActivity extends BaseSingleScreenActivity {

    @Override
    protected void onCreateScreen(Bundle extras) {
        //set main screen
        history()
                .goTo(TechnicalAnalysisScreen.class)
                .withExtras(extras)
                .commit();
    }
}
