/*
 * Collects a dialog's settings through chained setters. show then builds a platform AlertDialog
 * from them, wires every button and listener to its optional Callback with one shared
 * MirovelDialog wrapper, shows the dialog and hands the wrapper to the DialogManager. Subclasses
 * pass their own type as B so the setters return that type, and they override applyBody to show
 * something other than the plain content.
 */
package com.mirovel.android.core.view.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.ViewGroup;

/**
 * Builds an AlertDialog with a title, content, a positive and a negative button. A button closes
 * the dialog after its callback; onDismiss hears every close, onCancel only back and outside
 * touches.
 */
public abstract class MirovelDialogBuilder<B extends MirovelDialogBuilder<B>> {

    private DialogManager dialogManager;
    private CharSequence title;
    private CharSequence content;
    private CharSequence positiveText;
    private CharSequence negativeText;
    private Callback positiveCallback;
    private Callback negativeCallback;
    private Callback dismissCallback;
    private Callback cancelCallback;
    private boolean cancellable = true;
    private float widthPercentage;

    MirovelDialogBuilder(DialogManager dialogManager) {
        this.dialogManager = dialogManager;
    }

    @SuppressWarnings("unchecked")
    private B self() {
        // The cast holds as long as each subclass names itself as B, as Alert and
        // MirovelListDialog do.
        return (B) this;
    }

    private Context getContext() {
        return dialogManager.getContext();
    }

    public B title(int titleResId) {
        // The resource overloads go through getText, so styled text from resources is kept.
        return title(getContext().getText(titleResId));
    }

    public B title(CharSequence title) {
        this.title = title;
        return self();
    }

    public B content(int contentResId) {
        return content(getContext().getText(contentResId));
    }

    public B content(CharSequence content) {
        this.content = content;
        return self();
    }

    public B positive(int textResId) {
        // A button set without a callback still closes the dialog when it is tapped.
        return positive(getContext().getText(textResId), null);
    }

    public B positive(CharSequence text) {
        return positive(text, null);
    }

    public B positive(int textResId, Callback callback) {
        return positive(getContext().getText(textResId), callback);
    }

    public B positive(CharSequence text, Callback callback) {
        this.positiveText = text;
        this.positiveCallback = callback;
        return self();
    }

    public B negative(int textResId) {
        return negative(getContext().getText(textResId), null);
    }

    public B negative(int textResId, Callback callback) {
        return negative(getContext().getText(textResId), callback);
    }

    public B negative(CharSequence text, Callback callback) {
        this.negativeText = text;
        this.negativeCallback = callback;
        return self();
    }

    public B cancellable(boolean cancellable) {
        // False keeps back presses and outside touches from closing the dialog, so onCancel is
        // then never called.
        this.cancellable = cancellable;
        return self();
    }

    public B onDismiss(Callback callback) {
        this.dismissCallback = callback;
        return self();
    }

    public B onCancel(Callback callback) {
        this.cancelCallback = callback;
        return self();
    }

    /**
     * A share of the screen width, 0 to 1. Without it the dialog keeps its default width.
     */
    public B widthPercentage(float widthPercentage) {
        this.widthPercentage = widthPercentage;
        return self();
    }

    /**
     * Sets what the dialog shows beside the title and buttons; the content by default.
     */
    protected void applyBody(AlertDialog.Builder builder, MirovelDialog mirovelDialog) {
        if (content != null) {
            builder.setMessage(content);
        }
    }

    public MirovelDialog show() {
        // The wrapper is made first so that every listener below can capture it. It gets the
        // dialog before show, so callbacks find it set.
        MirovelDialog mirovelDialog = new MirovelDialog();
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        if (title != null) {
            builder.setTitle(title);
        }
        applyBody(builder, mirovelDialog);
        if (positiveText != null) {
            builder.setPositiveButton(positiveText, (dialog, which) -> call(positiveCallback, mirovelDialog));
        }
        if (negativeText != null) {
            builder.setNegativeButton(negativeText, (dialog, which) -> call(negativeCallback, mirovelDialog));
        }
        builder.setCancelable(cancellable);
        builder.setOnDismissListener(dialog -> call(dismissCallback, mirovelDialog));
        builder.setOnCancelListener(dialog -> call(cancelCallback, mirovelDialog));
        AlertDialog alertDialog = builder.create();
        mirovelDialog.setDialog(alertDialog);
        alertDialog.show();
        // A value of 0 or below keeps the default width. A value of 0.8 on a display 1080 pixels
        // wide gives 864 pixels, and the height wraps the content.
        if (widthPercentage > 0) {
            alertDialog.getWindow().setLayout((int) (getContext().getResources().getDisplayMetrics().widthPixels * widthPercentage),
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // The dialog is registered only after it is shown, so the screen tracks only dialogs that
        // are on display.
        dialogManager.register(mirovelDialog);
        return mirovelDialog;
    }

    private static void call(Callback callback, MirovelDialog mirovelDialog) {
        // Every callback is optional, and a null one is skipped.
        if (callback != null) {
            callback.onCall(mirovelDialog);
        }
    }

    /**
     * The callback receives the wrapper of the dialog that fired, so it can dismiss or query that
     * dialog.
     */
    public interface Callback {
        void onCall(MirovelDialog dialog);
    }

    public static class Alert extends MirovelDialogBuilder<Alert> {

        Alert(DialogManager dialogManager) {
            super(dialogManager);
        }
    }
}
