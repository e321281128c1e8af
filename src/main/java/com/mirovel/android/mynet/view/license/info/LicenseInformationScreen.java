/*
 * Shows the license list for the signed-in user, or for a guest, and offers links to buy licenses
 * or to log in. Each license becomes a description row, with dates when both are known, and a
 * separate attention row. LicenseInfoListHelper is the single data source. onScreenResume and
 * pull-to-refresh both call request(), and the helper answers through licenseListHelperCallback.
 * On either a reply or an error, the callback moves the state layout from progress to content and
 * stops the refresh spinner.
 */
package com.mirovel.android.mynet.view.license.info;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mirovel.android.core.MirovelCore;
import com.mirovel.android.core.utilities.request.model.RequestInfo;
import com.mirovel.android.core.utilities.request.model.ResponseInfo;
import com.mirovel.android.core.view.screenview.ScreenProperties;
import com.mirovel.android.mynet.model.configuration.MynetUserProperty;
import com.mirovel.android.mynet.model.license.info.LicenseInfo;
import com.mirovel.android.mynet.model.license.info.LicenseInfoList;
import com.mirovel.android.mynet.model.license.info.LicenseInfoListHelper;
import com.mirovel.android.mynet.model.user.data.User;
import com.mirovel.android.mynet.view.base.BaseScreenView;
import com.mirovel.android.mynet.view.cv.MynetToolbar;
import com.mirovel.android.mynet.view.license.inapp.list.InAppProductListScreen;
import com.mirovel.android.mynet.view.user.UserLoginScreen;

import cv.RefreshLayout;
import cv.StateLayout;

import mynet.finans.mobile.R;

public class LicenseInformationScreen extends BaseScreenView {
    @BindView(R.id.screenLicenseInformation_mynetToolbar)
    MynetToolbar mynetToolbar;

    @BindView(R.id.screenLicenseInformation_stateLayout)
    StateLayout stateLayout;

    @BindView(R.id.screenLicenseInformation_refreshLayout)
    RefreshLayout refreshLayout;

    @BindView(R.id.layoutLicenseListUser_textView_user)
    TextView textView_user;

    @BindView(R.id.screenLicenseInformation_linearLayout_licenseListContainer)
    LinearLayout linearLayout_licenseListContainer;

    @BindView(R.id.screenLicenseInformation_linearLayout_attentionContainer)
    LinearLayout linearLayout_attentionContainer;

    @BindView(R.id.screenLicenseInformation_linearLayout_aboutContainer)
    LinearLayout linearLayout_aboutContainer;

    @BindView(R.id.screenLicenseInformation_scrollView)
    ScrollView scrollView_licenseList;

    /**
     * Created in the constructor with licenseListHelperCallback. It is shared by the refresh
     * listener, onScreenResume and the header and footer texts.
     */
    private LicenseInfoListHelper licenseInfoListHelper;
    private TextView textView_licenseInfo;
    private TextView textView_mynetDesc;
    private TextView textView_mirovelDesc;
    private View view_footer;

    public LicenseInformationScreen(ScreenProperties screenProperties, Bundle bundle) {
        super(screenProperties, bundle);

        // The @BindView fields stay null until this call binds them, so every view access below
        // depends on it coming first.
        setContentAndBind(R.layout.screen_license_information);
        mynetToolbar.setTitle(R.string.Lisanslarim);
        mynetToolbar.setNavigationToBack();

        // Field initializers run as soon as super(...) returns, so licenseListHelperCallback is
        // already assigned when it is passed here.
        licenseInfoListHelper = LicenseInfoListHelper.create(licenseListHelperCallback);
        refreshLayout.setOnRefreshListener(() -> {
            licenseInfoListHelper.request();
        });

        // With no active username the guest label is used, so the header always reads "<name> -
        // <active label>".
        if (licenseInfoListHelper.getActiveUsername() != null) {
            textView_user.setText(licenseInfoListHelper.getActiveUsername() + " - " + getString(R.string.Aktif_Lisanslar));
        } else {
            textView_user.setText(getString(R.string.Misafir_Kullanici) + " - " + getString(R.string.Aktif_Lisanslar));
        }

        // When attachToRoot is true, inflate returns the parent, not the inflated root.
        // view_footer is therefore linearLayout_aboutContainer itself, and the findViewById calls
        // below search the newly added footer inside it.
        view_footer = LayoutInflater.from(getActivity()).inflate(R.layout.layout_license_list_warning, linearLayout_aboutContainer, true);

        textView_licenseInfo = view_footer.findViewById(R.id.layoutLicenseListWarning_textView_licenseInfo);
        textView_mynetDesc = view_footer.findViewById(R.id.layoutLicenseListWarning_textView_mynetDescription);
        textView_mirovelDesc = view_footer.findViewById(R.id.layoutLicenseListWarning_textView_mirovelDescription);

        textView_licenseInfo.setText(getLabelString(R.string.label_info_license));
        textView_mynetDesc.setText(licenseInfoListHelper.getMynetDescription(getContext()));
        textView_mirovelDesc.setText(licenseInfoListHelper.getMirovelDescription(getContext()));
    }

    @Override
    public void onScreenResume() {
        super.onScreenResume();
        // Runs on every resume, so the list is reloaded when the user comes back from the purchase
        // or login screens. The progress state stays until the callback switches to content.
        licenseInfoListHelper.request();
        stateLayout.setStateProgress();
    }

    @Override
    public void sendScreenEvent() {
        eventScreen(R.string.Lisanslarim);
    }

    @OnClick(R.id.screenLicenseInformation_linearLayout_buyLicenses)
    public void onLicenseBuyClick(View view) {

        // A non-empty user goes to the product list, and anyone else is sent to log in first. The
        // cast assumes the core user object is a MynetUserProperty.
        User user = ((MynetUserProperty) MirovelCore.user()).getMynetUser();
        if (!User.isEmpty(user)) {
            history().goTo(InAppProductListScreen.class).commit();
        } else {
            history().goTo(UserLoginScreen.class).commit();
        }
    }

    @OnClick(R.id.screenLicenseInformation_linearLayout_registerOrLogin)
    public void onRegisterLoginClick(View view) {
        history().goTo(UserLoginScreen.class).commit();
    }

    /**
     * Receives the helper's results. onStart does nothing, so the progress state comes only from
     * onScreenResume.
     */
    private LicenseInfoListHelper.LicenseListHelperCallback licenseListHelperCallback = new LicenseInfoListHelper.LicenseListHelperCallback() {
        @Override
        public void onStart(RequestInfo requestInfo) {

        }

        @Override
        public void onSuccess(LicenseInfoList licenseInfoList) {

            stateLayout.setStateContent();
            // Both containers are cleared first because success arrives again on each resume and
            // refresh, and rows would otherwise pile up.
            linearLayout_licenseListContainer.removeAllViews();
            linearLayout_attentionContainer.removeAllViews();

            for (LicenseInfo row : licenseInfoList.getList()) {
                // Inflated without a parent, so the layout_* attributes on the row's root are
                // dropped and addView applies the container's default params.
                View licenseListDescription = LayoutInflater.from(getContext())
                        .inflate(R.layout.row_license_list_description, null, false);


                TextView textView_license_name = licenseListDescription.findViewById(R.id.rowLicenseListDescription_textView_name);

                textView_license_name.setText(row.getDescriptionDisplay());

                // The date container is shown only when both dates are non-empty. If either is
                // empty, it keeps whatever visibility the row layout defines.
                if (!row.getStartDateDisplay().isEmpty() && !row.getEndDateDisplay().isEmpty()) {

                    licenseListDescription.findViewById(R.id.rowLicenseListDescription_linearLayout_dateContainer).setVisibility(View.VISIBLE);
                    TextView textView_licenseStartDate = licenseListDescription.findViewById(R.id.rowLicenseListDescription_textView_startDate);
                    TextView textView_licenseEndate = licenseListDescription.findViewById(R.id.rowLicenseListDescription_textView_endDate);
                    textView_licenseStartDate.setText(row.getStartDateDisplay());
                    textView_licenseEndate.setText(row.getEndDateDisplay());
                }

                linearLayout_licenseListContainer.addView(licenseListDescription);
            }
            // Makes a second pass over the same list, so the attention container gets one row per
            // license in the same order, even when the text is empty.
            for (LicenseInfo row : licenseInfoList.getList()) {

                View licenseListAttention = LayoutInflater.from(getContext())
                        .inflate(R.layout.row_license_list_attention, null, false);

                TextView textView_licenseAttention = licenseListAttention.findViewById(R.id.rowLicenseListAttention_textView_warning);
                textView_licenseAttention.setText(row.getAttentionDisplay());

                linearLayout_attentionContainer.addView(licenseListAttention);
            }

            refreshLayout.setRefreshing(false);
        }

        @Override
        public void onError(ResponseInfo responseInfo, String message) {
            // The state is set to content so that any rows from an earlier success stay visible
            // under the alert.
            refreshLayout.setRefreshing(false);
            stateLayout.setStateContent();

            // The alert built from the request result is tried first, and the plain message is
            // shown only when that call returns false.
            if (!getDialogHelper().showAlertDialog(responseInfo.getRequestResult())) {
                getDialogHelper().showAlertDialog(message);
            }
        }
    };

    @Override
    public boolean isParentScreen() {
        return false;
    }
}
