package com.mirovel.android.core.view.screenview;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.view.Window;

import cv.ContainerLayout;

import java.util.ArrayList;

/**
 * A dialog that shows a screen in a history of its own. Back goes to that history first; the
 * screens are destroyed when the dialog is dismissed. The screen hands its result to the opener
 * through call(Bundle).
 */
public class ScreenDialog extends Dialog {

    private HistoryManager historyManager;
    private Callback callback;

    private ScreenDialog(ScreenActivity activity) {
        super(activity);
    }

    /**
     * Passes the bundle to the opener's callback, if one was given.
     */
    public void call(Bundle bundle) {
        if (callback != null) {
            callback.onResult(bundle);
        }
    }

    @Override
    public void onBackPressed() {
        if (!historyManager.onBackPressed()) {
            super.onBackPressed();
        }
    }

    /**
     * Cancel ends here too. The dismiss listener, which a screen may set, runs afterwards.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        historyManager.destroy();
    }

    public interface Callback {
        void onResult(Bundle bundle);
    }

    public static class Builder {

        private ScreenActivity activity;
        private Class<? extends ScreenView> screenViewClass;
        private Bundle extras = new Bundle();
        private Callback callback;
        private float widthPercentage;
        private float heightPercentage;

        Builder(ScreenActivity activity, Class<? extends ScreenView> screenViewClass) {
            this.activity = activity;
            this.screenViewClass = screenViewClass;
        }

        public Builder callback(Callback callback) {
            this.callback = callback;
            return this;
        }

        public Builder withExtraParcelableArrayList(String key, ArrayList<? extends Parcelable> value) {
            extras.putParcelableArrayList(key, value);
            return this;
        }

        /**
         * A share of the screen width, 0 to 1. Without it the dialog keeps its default width.
         */
        public Builder widthPercentage(float widthPercentage) {
            this.widthPercentage = widthPercentage;
            return this;
        }

        public Builder heightPercentage(float heightPercentage) {
            this.heightPercentage = heightPercentage;
            return this;
        }

        public ScreenDialog show() {
            ScreenDialog screenDialog = new ScreenDialog(activity);
            screenDialog.callback = callback;
            screenDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            ContainerLayout containerLayout = new ContainerLayout(activity);
            screenDialog.setContentView(containerLayout);
            screenDialog.historyManager = HistoryManager.createMulti("SCREEN_DIALOG", activity, containerLayout)
                    .add("SCREEN_DIALOG")
                    .build();
            screenDialog.historyManager.setScreenDialog(screenDialog);
            screenDialog.historyManager.get("SCREEN_DIALOG").goTo(screenViewClass).withExtras(extras).commit();
            screenDialog.show();
            DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
            screenDialog.getWindow().setLayout(
                    widthPercentage > 0 ? (int) (displayMetrics.widthPixels * widthPercentage) : ViewGroup.LayoutParams.WRAP_CONTENT,
                    heightPercentage > 0 ? (int) (displayMetrics.heightPixels * heightPercentage) : ViewGroup.LayoutParams.WRAP_CONTENT);
            return screenDialog;
        }
    }
}
