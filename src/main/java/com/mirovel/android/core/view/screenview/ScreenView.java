/*
 * Implements a screen as a FrameLayout that keeps its own state (CREATED, RESUME, PAUSE,
 * DESTROYED) and mirrors it into an androidx LifecycleRegistry, an optional
 * ScreenLifecycleCallback and an optional bound Page. Activity start/stop, stack removal and
 * window attach/detach events all go through moveToResumeState, moveToPauseState and
 * moveToDestroyState, which drop repeated transitions before calling the onScreen hooks.
 * Visibility to the user turns true on resume, false only after a delayed runnable on pause, and
 * false at once on destroy. Dialogs recorded through addDialog are dismissed on destroy if still
 * showing, and saved page state is merged into the creation arguments.
 */
package com.mirovel.android.core.view.screenview;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.mirovel.android.core.base.FLog;
import com.mirovel.android.core.base.lifecycle.LifecycleParentActivityProvider;
import com.mirovel.android.core.base.lifecycle.LifecycleStateProvider;
import com.mirovel.android.core.view.dialog.DialogManager;
import com.mirovel.android.core.view.dialog.MirovelDialog;

import cv.pager.Page;

import java.util.ArrayList;
import java.util.List;

public class ScreenView extends FrameLayout implements LifecycleOwner, LifecycleStateProvider, LifecycleParentActivityProvider {

    private ScreenActivity activity;
    private ScreenDialog screenDialog;
    private Bundle initialArguments;
    private HistoryManager historyManager;
    private History ownerHistory;
    private ScreenState screenState;
    private List<ViewProcessor> viewProcessors;
    private int id;
    private boolean debuggable;
    private Handler uiHandler;
    private LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);
    private ScreenLifecycleCallback screenLifecycleCallback;
    private boolean isVisibleToUser = true;
    // Posted with a delay on pause so that short pause/resume cycles keep the screen visible
    private Runnable changeIsVisibleToUserToFalse = () -> {
        isVisibleToUser = false;
    };

    /**
     * Set to null on destroy, after which addDialog silently ignores new dialogs.
     */
    private List<MirovelDialog> shownDialogs;

    /**
     * Taken once in the constructor from getBindedPage; it is null by default, so every page call
     * below is guarded.
     */
    private Page page;

    public ScreenView(ScreenProperties screenProperties, Bundle savedInstanceState) {
        super(screenProperties.getScreenActivity());
        isVisibleToUser = true;
        this.screenState = ScreenState.CREATED;
        this.activity = screenProperties.getScreenActivity();
        this.screenDialog = screenProperties.getScreenDialog();
        this.historyManager = screenProperties.getHistoryManager();
        this.ownerHistory = screenProperties.getHistory();
        this.debuggable = screenProperties.isDebuggable();
        this.id = screenProperties.getId();
        this.uiHandler = new Handler(Looper.getMainLooper());
        this.viewProcessors = new ArrayList<>();
        if (savedInstanceState != null) {
            // The Bundle copy constructor makes a shallow copy, so later putAll calls in
            // callSavedInstanceState add no keys to the caller's bundle.
            this.initialArguments = new Bundle(savedInstanceState);
        } else {
            this.initialArguments = new Bundle();
        }
        if (debuggable) {
            FLog.d(logTag(), "onCreate: " + savedInstanceState);
        }

        shownDialogs = new ArrayList<>();
        if (this.screenLifecycleCallback != null) {
            this.screenLifecycleCallback.onCreate(this);
        }

        // getBindedPage runs inside the superclass constructor, so a subclass override runs before
        // that subclass's own fields are initialised and must not depend on them.
        page = getBindedPage();

        if (page != null) {
            page.onPageCreate(getContext(), savedInstanceState);
        }

        // The registry stays at CREATED until onScreenResume moves it up to STARTED and RESUMED.
        lifecycleRegistry.markState(Lifecycle.State.CREATED);
    }

    void callActivityStart() {
        moveToResumeState("callActivityStart");
    }

    /**
     * Being added to the stack changes no state; resume comes from activity start or window
     * attach.
     */
    void callStackAdd(boolean animate) {
    }

    Bundle callSavedInstanceState() {
        // Page values are merged over the creation arguments, so a key saved by the page replaces
        // the same key given at creation; the merged bundle is kept for the next save.
        if (onScreenSave() != null) {
            initialArguments.putAll(onScreenSave());
        }
        return initialArguments;
    }

    void callActivityStop() {
        moveToPauseState("callActivityStop");
    }

    void callStackRemove(boolean animate) {
        // Removal destroys without a pause step: a resumed screen goes straight to
        // onScreenDestroy.
        moveToDestroyState("callStackRemove");
    }

    boolean callAttach(ViewGroup parent, ScreenAttachSource source) {
        FLog.i(logTag(), "callAttach");
        if (parent == null) {
            return false;
        }
        return viewAddToContainer(parent, source);
    }

    boolean callDetach(ViewGroup viewGroup, ScreenDetachSource source) {
        // Detaches only from its current parent; an unattached screen or a different container
        // returns false and nothing changes.
        if (getParent() == null || !getParent().equals(viewGroup)) {
            return false;
        } else {
            return viewRemoveFromContainer(viewGroup, source);
        }
    }

    protected boolean viewAddToContainer(ViewGroup container, ScreenAttachSource source) {
        // A View may have only one parent and addView throws IllegalStateException otherwise, so
        // the screen is first taken from any previous container.
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        container.removeView(this);
        container.addView(this);
        return true;
    }

    protected boolean viewRemoveFromContainer(ViewGroup viewGroup, ScreenDetachSource source) {
        viewGroup.removeView(this);
        return true;
    }

    public void onScreenResult(Bundle result) {
        if (debuggable) {
            FLog.d(logTag(), "onScreenResult: " + result);
        }
    }

    public void onScreenResume() {
        if (debuggable) {
            FLog.d(logTag(), "onScreenResume");
        }

        // Recorded on every resume under the simple class name, so each return to the screen
        // counts as a new event.
        FLog.eventScreen(getClass().getSimpleName());


        if (this.screenLifecycleCallback != null) {
            this.screenLifecycleCallback.onResume(this);
        }

        if (page != null) {
            page.onPageResume();

        }

        // Marked in two steps so observers receive both the start and the resume events.
        lifecycleRegistry.markState(Lifecycle.State.STARTED);
        lifecycleRegistry.markState(Lifecycle.State.RESUMED);
        // Cancels a hide still pending from an earlier pause.
        uiHandler.removeCallbacks(changeIsVisibleToUserToFalse);
        isVisibleToUser = true;
    }

    public void setScreenLifecycleCallback(ScreenLifecycleCallback screenLifecycleCallback) {
        this.screenLifecycleCallback = screenLifecycleCallback;
    }

    public void onScreenPause() {
        if (debuggable) {
            FLog.d(logTag(), "onScreenPause");
        }

        if (this.screenLifecycleCallback != null) {
            this.screenLifecycleCallback.onPause(this);
        }

        if (page != null) {
            page.onPagePause();

        }


        // Moving down to CREATED makes the registry dispatch pause and stop events to its
        // observers.
        lifecycleRegistry.markState(Lifecycle.State.CREATED);

        // Example: pause at 0 ms and resume at 300 ms removes the runnable, so the screen never
        // reports hidden; a resume at 900 ms comes after isVisibleToUser has already turned false
        // at 700 ms.
        uiHandler.postDelayed(changeIsVisibleToUserToFalse, 700);
    }

    public void onScreenDestroy() {
        if (debuggable) {
            FLog.d(logTag(), "onScreenDestroy");
        }

        // Only dialogs still showing are dismissed; null entries and dismissed ones are skipped.
        if (shownDialogs != null) {
            for (int i = 0; i < shownDialogs.size(); i++) {
                if (shownDialogs.get(i) != null) {
                    if (shownDialogs.get(i).isShowing()) {
                        shownDialogs.get(i).dismiss();
                    }
                }
            }
            shownDialogs = null;
        }
        if (this.screenLifecycleCallback != null) {
            this.screenLifecycleCallback.onDestroy(this);
        }
        if (page != null) {
            page.onPageDestroy();
        }


        lifecycleRegistry.markState(Lifecycle.State.DESTROYED);

        isVisibleToUser = false;

    }

    public Bundle onScreenSave() {
        if (debuggable) {
            FLog.d(logTag(), "onScreenSave");
        }
        // Null when no page is bound, in which case callSavedInstanceState adds nothing.
        return page != null ? page.onPageSave() : null ;
    }

    public boolean onBackPressed() {
        if (debuggable) {
            FLog.d(logTag(), "onBackPressed");
        }
        // False means the press was not handled here; subclasses return true to consume it.
        return false;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (debuggable) {
            FLog.d(logTag(), "onActivityResult: requestCode" + requestCode + " - resultCode: " + resultCode + " - data: " + data);
        }
    }

    protected void onRequestPermissionResult(final int requestCode, final String permissions[],
                                             final int[] grantResults) {
        FLog.d(logTag() , "onRequestPermissionResult: " +  requestCode +
                " permissions: " + permissions +
                " - grantResults: " + grantResults);
    }

    public ScreenActivity getActivity() {
        return activity;
    }


    public String getString(int resId) {
        return getContext().getResources().getString(resId);
    }

    protected void setContentView(int resId) {
        View.inflate(getContext(), resId, this);
    }

    protected void setContentView(View view) {
        addView(view);
    }

    /**
     * Final so subclasses cannot change view-state saving; screen state is saved through
     * onScreenSave instead.
     */
    @Override
    protected final Parcelable onSaveInstanceState() {
        return super.onSaveInstanceState();
    }

    /**
     * Window attach and callActivityStart both resume; the state guard turns the second into a
     * no-op.
     */
    @Override
    protected final void onAttachedToWindow() {
        super.onAttachedToWindow();
        moveToResumeState("onAttachedToWindow");
    }

    /**
     * Window detach and callActivityStop both pause; the state guard turns the second into a
     * no-op.
     */
    @Override
    protected final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        moveToPauseState("onDetachedFromWindow");
    }

    protected ScreenDialog.Builder dialog(Class<? extends ScreenView> screenViewClass) {
        return getActivity().screenDialog(screenViewClass);
    }

    void registerViewProcessor(ViewProcessor processor) {
        viewProcessors.add(processor);
    }

    void unregisterViewProcessor(ViewProcessor processor) {
        viewProcessors.remove(processor);
    }

    protected DialogManager dialog() {
        return getActivity().getDialogManager();
    }

    protected History history() {
        return ownerHistory;
    }

    protected History history(String historyName) {
        // Returns null when no history manager was supplied in the screen properties.
        if (historyManager != null) {
            return historyManager.get(historyName);
        } else {
            return null;
        }
    }

    /**
     * A screen counts as a dialog exactly when its properties supplied a ScreenDialog.
     */
    protected boolean isDialog() {
        return screenDialog != null;
    }

    protected ScreenDialog getDialog() {
        return screenDialog;
    }

    protected String logTag() {
        // Joins the simple class name, the owning history's id and this screen's id with colons;
        // it calls ownerHistory directly, so the history must be set.
        return getClass().getSimpleName() + ":" + ownerHistory.getId() + ":" + id;
    }

    protected <T extends View> T viewById(int resId) {
        return findViewById(resId);
    }

    /**
     * Posts to the main looper, so the runnable runs on the UI thread even when called from a
     * background thread.
     */
    public void ui(Runnable runnable) {
        uiHandler.post(runnable);
    }

    public void ui(Runnable runnable, long delay) {
        uiHandler.postDelayed(runnable, delay);
    }

    private void moveToResumeState(String from) {
        // Only a repeated RESUME is filtered; any other state, DESTROYED included, leads to
        // onScreenResume.
        if (this.screenState != ScreenState.RESUME) {
            this.screenState = ScreenState.RESUME;
            if (debuggable) {
                FLog.i(logTag(), "MoveToResume: source: " + from);
            }
            onScreenResume();
        }
    }

    private void moveToPauseState(String from) {
        // Pause is ignored once destroyed, so detaching a removed screen does not call
        // onScreenPause after onScreenDestroy.
        if (this.screenState != ScreenState.PAUSE && this.screenState != ScreenState.DESTROYED) {
            this.screenState = ScreenState.PAUSE;
            if (debuggable) {
                FLog.i(logTag(), "MoveToPause: source: " + from);
            }
            onScreenPause();
        }
    }

    private void moveToDestroyState(String from) {
        // Guards against a second onScreenDestroy, which would otherwise run the callback and page
        // destroy hooks twice.
        if (this.screenState != ScreenState.DESTROYED) {
            this.screenState = ScreenState.DESTROYED;
            if (debuggable) {
                FLog.i(logTag(), "MoveToDestroy: source: " + from);
            }
            onScreenDestroy();
        }
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    @Override
    public boolean isVisibleToUser() {
        return isVisibleToUser;
    }

    @Override
    public Activity getParentActivity() {
        return activity;
    }

    public void addDialog(MirovelDialog mirovelDialog) {
        if (shownDialogs != null) {
            shownDialogs.add(mirovelDialog);
        }
    }

    /**
     * Returns null by default; subclasses override it to bind a Page that receives create, resume,
     * pause, save and destroy calls.
     */
    public Page getBindedPage() {
        return null;
    }


    /**
     * Passed on to viewAddToContainer; the default implementation ignores it.
     */
    public enum ScreenAttachSource {
        NEXT, BACK, RESUME
    }

    /**
     * Passed on to viewRemoveFromContainer; the default implementation ignores it.
     */
    public enum ScreenDetachSource {
        NEXT, BACK, PAUSE
    }
}
