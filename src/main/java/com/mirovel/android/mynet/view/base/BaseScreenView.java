/*
 * Base for the app's screens. It shows or hides the main tab bar on resume, shows a banner when
 * the view is added to its container, and logs screen events through FlurryHelper. It also owns
 * one ScreenDialogHelper built from the screen's dialog manager and offers label lookup and
 * keyboard hiding.
 */
package com.mirovel.android.mynet.view.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import butterknife.ButterKnife;

import com.mirovel.android.core.MirovelCore;
import com.mirovel.android.core.base.FLog;
import com.mirovel.android.core.view.screenview.ScreenProperties;
import com.mirovel.android.core.view.screenview.ScreenView;
import com.mirovel.android.mynet.model.flurry.FlurryHelper;
import com.mirovel.android.mynet.view.main.MainActivity;

public abstract class BaseScreenView extends ScreenView {

    private ScreenDialogHelper screenDialogHelper;

    public BaseScreenView(ScreenProperties screenProperties, Bundle savedInstanceState) {
        super(screenProperties, savedInstanceState);

        // The helper is built in the constructor, so getDialogHelper never returns null.
        screenDialogHelper = new ScreenDialogHelper(getActivity(), dialog());
    }

    public void setContentAndBind(int resId) {
        setContentView(resId);
        ButterKnife.bind(this);
    }


    @Override
    public void onScreenResume() {
        super.onScreenResume();

        // Parent screens show the tab bar and child screens hide it, but only inside MainActivity.
        if (getActivity() instanceof MainActivity) {
            if (isParentScreen())
                ((MainActivity) getActivity()).showTab();
            else
                ((MainActivity) getActivity()).hideTab();
        }

        // Runs on every resume, not just the first, so a screen returned to through history is
        // logged again.
        sendScreenEvent();
    }

    @Override
    protected boolean viewAddToContainer(ViewGroup container, ScreenAttachSource screenAttachSource) {
        FLog.d("MynetBannerHelper", "View adding to container");
        // The banner is requested before the view is attached. The default banner id is the empty
        // string.
        showBanner(getScreenBannerId());

        return super.viewAddToContainer(container, screenAttachSource);
    }

    protected String getScreenBannerId() {
        return "";
    }

    public ScreenDialogHelper getDialogHelper() {
        return screenDialogHelper;
    }

    protected void showBanner(String banner) {
        // Activities that are not BannerHelperProviders get no banner, and the call does nothing.
        if (getActivity() instanceof BannerHelperProvider) {
            ((BannerHelperProvider) getActivity()).getBannerHelper().show(banner);
        }
    }

    protected void eventScreen(String screenName) {
        FlurryHelper.eventScreen(screenName);
    }

    protected void eventScreen(int screenTitleResId) {
        FlurryHelper.eventScreen(getString(screenTitleResId));
    }

    protected void eventScreenDetail(int screenName) {
        eventScreenDetail(getString(screenName));
    }

    protected void eventScreenDetail(String screenName) {
        // Appends a fixed suffix: a screen named "X" is logged as "X Detay". eventScreenList does
        // the same with " Liste".
        eventScreen(screenName + " Detay");
    }

    protected void eventScreenList(int screenName) {
        eventScreenList(getString(screenName));
    }

    protected void eventScreenList(String screenName) {
        eventScreen(screenName + " Liste");
    }


    public String getLabelString(int stringRes) {
        // The string resource's text is used as the key into the portal labels, not shown
        // directly.
        return MirovelCore.portal().getLabels().get(getContext().getString(stringRes));
    }

    public boolean isParentScreen() {
        // Defaults to true, so the tab bar shows unless a subclass overrides this.
        return true;
    }

    public abstract void sendScreenEvent();

    public void hideKeyboard() {
        View view = getActivity().getCurrentFocus();
        // With no focused view there is no window token to use, so the keyboard is left as it is.
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
