/*
 * Custom toolbar view that inflates its own layout and shows a navigation icon, a logo, a title,
 * an optional subtitle and a row of added icon buttons. By default, tapping the navigation icon
 * opens a popup menu anchored under the logo-and-title container. Choosing an entry either starts
 * the about activity or asks the host's history manager to go to the alarm, login or license
 * screen. setNavigationToBack swaps the icon and replaces that handler with back navigation, which
 * a caller's listener may consume first.
 */
package com.mirovel.android.mynet.view.cv;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirovel.android.core.base.SizeUnit;
import com.mirovel.android.core.view.popupwindow.ListPopup;
import com.mirovel.android.mynet.view.about.AboutActivity;
import com.mirovel.android.mynet.view.alarm.AlarmListScreen;
import com.mirovel.android.mynet.view.base.HistoryManagerProvider;
import com.mirovel.android.mynet.view.license.info.LicenseInformationScreen;
import com.mirovel.android.mynet.view.user.UserLoginScreen;

import java.util.Arrays;
import java.util.List;

import mynet.finans.mobile.R;

public class MynetToolbar extends RelativeLayout {

    @BindView(R.id.layoutMynetToolbar_linearLayout_menuLogoTitleContainer)
    View view_menuLogoTitleContainer;

    @BindView(R.id.layoutMynetToolbar_imageView_navigation)
    ImageView imageView_navigation;

    @BindView(R.id.layoutMynetToolbar_imageView_logo)
    ImageView imageView_logo;

    @BindView(R.id.layoutMynetToolbar_textView_title)
    TextView textView_title;

    @BindView(R.id.layoutMynetToolbar_textView_subTitle)
    TextView textView_subTitle;

    @BindView(R.id.layoutMynetToolbar_linearLaoyut_menuItemContent)
    LinearLayout linearLayout_menuItemContent;

    /**
     * Field initializers run after the RelativeLayout super constructor and before init(), so
     * getContext() is already available here; the strings are resolved once, in the order the
     * popup lists them.
     */
    private List<String> list_menu = Arrays.asList(getContext().getString(R.string.Alarmlarim), getContext().getString(R.string.Lisanslarim), getContext().getString(R.string.Kayit___Giris), getContext().getString(R.string.Hakkimizda));

    /**
     * Picks the action by comparing the chosen text with the same string resources used in
     * list_menu, so the two must stay in step; text matching none of them does nothing.
     */
    private ListPopup.OnItemSelectListener<String> onItemSelectListener = item -> {
        if (item.equals(getContext().getString(R.string.Hakkimizda))) {
            getContext().startActivity(new Intent(getContext(), AboutActivity.class));
        } else if (item.equals(getContext().getString(R.string.Alarmlarim))) {
            // Screen navigation goes through the host's history manager and is skipped when the
            // context does not provide one.
            if (getContext() instanceof HistoryManagerProvider) {
                ((HistoryManagerProvider) getContext()).getHistoryManager().get().goTo(AlarmListScreen.class).commit();
            }
        } else if (item.equals(getContext().getString(R.string.Kayit___Giris))) {
            if (getContext() instanceof HistoryManagerProvider) {
                ((HistoryManagerProvider) getContext()).getHistoryManager().get().goTo(UserLoginScreen.class).commit();
            }
        } else if (item.equals(getContext().getString(R.string.Lisanslarim))) {
            if (getContext() instanceof HistoryManagerProvider) {
                ((HistoryManagerProvider) getContext()).getHistoryManager().get().goTo(LicenseInformationScreen.class).commit();
            }
        }
    };

    /**
     * Returning true consumes the back tap; returning false lets the toolbar fall back to the
     * activity's back handling.
     */
    public interface OnBackClickListener {
        boolean onClick(View v);
    }

    private View.OnClickListener onNavigationClickListener = view -> {
        // The popup is anchored to the logo and title container and offset by 4 dp and 8 dp
        // converted to pixels, each negated.
        ListPopup.<String>createBuilder(getContext(), view_menuLogoTitleContainer).objects(list_menu).onItemSelectListener(onItemSelectListener)
                .layoutResourceId(R.layout.row_menu)
                .textResourceId(R.id.rowMenu_textView_name)
                .textProvider(ListPopup.STRING_TEXT_PROVIDER)
                .dropdownOffset((int) SizeUnit.DP.toPx(getContext(), 4) * -1, (int) SizeUnit.DP.toPx(getContext(), 8) * -1)
                .show();
    };

    public MynetToolbar(Context context) {
        super(context);
        init();
    }

    public MynetToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MynetToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * The layout is inflated into this view first and ButterKnife.bind then fills the bound
     * fields, so the listener can only be attached after binding.
     */
    private void init() {
        View.inflate(getContext(), R.layout.layout_mynet_toolbar, this);
        ButterKnife.bind(this);
        imageView_navigation.setOnClickListener(onNavigationClickListener);
    }

    public void hideLogo() {
        imageView_logo.setVisibility(GONE);
    }

    public void setNavigationToBack() {
        setNavigationToBack(null);
    }

    /**
     * Replaces the menu handler, so after this call the navigation icon no longer opens the popup;
     * a null listener sends every tap straight to back handling.
     */
    public void setNavigationToBack(OnBackClickListener onBackClickListener) {
        imageView_navigation.setImageResource(R.drawable.ic_icon_back);
        imageView_navigation.setOnClickListener(new OnNavigationBackClickListener(onBackClickListener));
    }

    public void setTitle(int titleResId) {
        textView_title.setText(titleResId);
    }

    public void setTitle(String title) {
        textView_title.setText(title);
    }

    public String getTitle() {
        return textView_title.getText().toString();
    }

    public void setSubTitle(int subTitleResId) {
        setSubTitle(getContext().getString(subTitleResId));
    }

    /**
     * Setting a subtitle also makes its view visible; nothing in this class hides it again.
     */
    public void setSubTitle(String subTitle) {
        textView_subTitle.setText(subTitle);
        textView_subTitle.setVisibility(VISIBLE);
    }

    /**
     * Each call appends one more icon after any added before, with 15 dp of left padding and the
     * row's full height; the view is returned for later changes, and a null listener leaves it
     * without a click handler.
     */
    public ImageView addMenuItem(int iconResId, OnClickListener onClickListener) {
        ImageView imageView = new ImageView(getContext());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.END;
        imageView.setLayoutParams(layoutParams);
        imageView.setPadding((int) SizeUnit.DP.toPx(getContext(), 15), 0, 0, 0);
        imageView.setImageResource(iconResId);
        linearLayout_menuItemContent.addView(imageView);
        if (onClickListener != null)
            imageView.setOnClickListener(onClickListener);
        return imageView;
    }

    /**
     * Does nothing when the view's context is not an Activity.
     */
    private void onBackClicked() {
        if (getContext() instanceof Activity) {
            ((Activity) getContext()).onBackPressed();
        }
    }

    private class OnNavigationBackClickListener implements OnClickListener {

        private OnBackClickListener onBackClickListener;

        public OnNavigationBackClickListener(OnBackClickListener onBackClickListener) {
            this.onBackClickListener = onBackClickListener;
        }

        @Override
        public void onClick(View view) {
            // The caller's listener runs first, and back handling follows only when it returns
            // false.
            if (onBackClickListener != null) {
                if (!onBackClickListener.onClick(view))
                    onBackClicked();
            } else
                onBackClicked();
        }
    }
}
