package com.mirovel.android.core.view.dialog;

import android.content.Context;

import com.mirovel.android.core.view.screenview.ScreenActivity;
import com.mirovel.android.core.view.screenview.ScreenView;

/**
 * Starts dialog builders on a context. On a ScreenActivity, each shown dialog is added to the
 * screen then on show, so it is dismissed when that screen is destroyed.
 */
public class DialogManager {

    private Context context;

    public DialogManager(Context context) {
        this.context = context;
    }

    public MirovelDialogBuilder.Alert alert() {
        return new MirovelDialogBuilder.Alert(this);
    }

    public <T> MirovelListDialog<T> list(Class<T> itemClass) {
        return new MirovelListDialog<>(this);
    }

    Context getContext() {
        return context;
    }

    void register(MirovelDialog mirovelDialog) {
        if (context instanceof ScreenActivity) {
            ScreenView screenView = ((ScreenActivity) context).getCurrentScreen();
            if (screenView != null) {
                screenView.addDialog(mirovelDialog);
            }
        }
    }
}
