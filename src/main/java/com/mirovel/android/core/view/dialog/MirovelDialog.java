/*
 * Wraps the AlertDialog that a builder creates, so callbacks and screens can check it or close it.
 * Before setDialog is called, isShowing returns false and dismiss does nothing.
 */
package com.mirovel.android.core.view.dialog;

import android.app.Dialog;

/**
 * A dialog shown by a MirovelDialogBuilder.
 */
public class MirovelDialog {

    private Dialog dialog;

    MirovelDialog() {
    }

    void setDialog(Dialog dialog) {
        this.dialog = dialog;
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
