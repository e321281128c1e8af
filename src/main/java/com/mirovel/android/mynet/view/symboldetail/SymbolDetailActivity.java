/*
 * Hosts the symbol detail screen in a single-screen activity: on creation it opens
 * SymbolDetailScreen in the screen history with the saved state as extras, and back presses go to
 * that history first.
 */
package com.mirovel.android.mynet.view.symboldetail;

import android.os.Bundle;

import com.mirovel.android.mynet.view.base.BaseSingleScreenActivity;
import com.mirovel.android.mynet.view.main.MainActivity;

public class SymbolDetailActivity extends BaseSingleScreenActivity {
    @Override
    protected void onCreateScreen(Bundle savedInstanceState) {

        history().goTo(SymbolDetailScreen.class)
                .withExtras(savedInstanceState)
                .commit();

    }

    @Override
    public void onBackPressed() {
        // When the history does not handle back, the main activity is restarted through its reset
        // intent and this one finishes.
        if (!history().onBackPressed()){
            startActivity(MainActivity.createResetIntent(this, false));
            finish();
        }
    }
}
