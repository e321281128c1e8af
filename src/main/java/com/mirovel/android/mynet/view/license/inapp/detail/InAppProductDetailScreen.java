/*
 * Screen that shows one in-app license product and starts its purchase. The constructor binds the
 * layout and makes the toolbar a titled back bar. It then reads the product from the bundle under
 * "EXTRAS_IN_APP_PRODUCT", creates an InAppHelper and fills the labels. The period text comes from
 * the product's license end date or, when there is none, the helper's server time. The buy button
 * hands the product's Google id to the helper, whose callback drives the state layout and the
 * dialogs. Activity results are offered to the helper before the base screen.
 */
package com.mirovel.android.mynet.view.license.inapp.detail;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mirovel.android.core.base.FLog;
import com.mirovel.android.core.utilities.date.FDate;
import com.mirovel.android.core.utilities.request.model.RequestInfo;
import com.mirovel.android.core.utilities.request.model.ResponseInfo;
import com.mirovel.android.core.view.screenview.ScreenProperties;
import com.mirovel.android.mynet.model.license.inapp.InAppHelper;
import com.mirovel.android.mynet.model.license.inapp.InAppHelperCallback;
import com.mirovel.android.mynet.model.license.inapp.InAppProduct;
import com.mirovel.android.mynet.view.base.BaseScreenView;
import com.mirovel.android.mynet.view.cv.MynetToolbar;

import cv.StateLayout;

import mynet.finans.mobile.R;

public class InAppProductDetailScreen extends BaseScreenView {

    @BindView(R.id.screenInAppProductDetail_mynetToolbar)
    MynetToolbar toolbar;

    @BindView(R.id.screenInAppProductDetail_stateLayout)
    StateLayout stateLayout;

    @BindView(R.id.rowInnAppProduct_textView_license)
    TextView textView_license;

    @BindView(R.id.rowInnAppProduct_textView_price)
    TextView textView_price;

    @BindView(R.id.rowInnAppProduct_textView_period)
    TextView textView_period;

    @BindView(R.id.screenInAppProductDetail_textView_startDate)
    TextView textView_startDate;

    @BindView(R.id.screenInAppProductDetail_textView_endDate)
    TextView textView_endDate;

    @BindView(R.id.screenInAppProductDetail_textView_detail)
    TextView textView_detail;

    private InAppHelper inAppHelper;
    private InAppProduct inAppProduct;

    /**
     * Progress is shown over the content while a request runs and cleared on error or completed
     * purchase before any dialog appears.
     */
    private InAppHelperCallback inAppHelperCallback = new InAppHelperCallback() {
        @Override
        public void onSuccessSetup() {
        }

        @Override
        public void onStart(RequestInfo requestInfo) {
            stateLayout.setStateProgressOverContent();
        }

        @Override
        public void onError(ResponseInfo responseInfo, String error) {
            stateLayout.setStateContent();
            // Without a response only the error text is shown; with one, its request result is
            // shown first and the error text only if that call returns false.
            if (responseInfo == null) {
                getDialogHelper().showAlertDialog(error);
            } else {
                if (!getDialogHelper().showAlertDialog(responseInfo.getRequestResult())) {
                    getDialogHelper().showAlertDialog(error);
                }
            }
        }

        @Override
        public void onCompletePurchase(ResponseInfo responseInfo, String info) {
            super.onCompletePurchase(responseInfo, info);
            stateLayout.setStateContent();
            getDialogHelper().showAlertDialog(info);
        }
    };

    public InAppProductDetailScreen(ScreenProperties screenProperties, Bundle savedInstanceState) {
        super(screenProperties, savedInstanceState);

        setContentAndBind(R.layout.screen_inapp_product_detail);

        toolbar.setTitle(R.string.Lisans_Satisi);
        toolbar.setNavigationToBack();
        toolbar.hideLogo();

        // Both inAppHelper and inAppProduct are set only in this branch; the period label is built
        // after the helper exists because getPeriodName reads its server time.
        if (savedInstanceState != null && savedInstanceState.containsKey("EXTRAS_IN_APP_PRODUCT")) {
            inAppHelper = InAppHelper.create();
            inAppHelper.setInAppHelperCallback(inAppHelperCallback);
            inAppProduct = savedInstanceState.getParcelable("EXTRAS_IN_APP_PRODUCT");
            textView_license.setText(inAppProduct.getSkuTitle());
            textView_price.setText(inAppProduct.getSkuPrice());
            textView_period.setText(getPeriodName());
            textView_startDate.setText(inAppProduct.getStartDateDisplay());
            textView_endDate.setText(inAppProduct.getAddedEndDateDisplay());
            textView_detail.setText(Html.fromHtml(inAppProduct.getDescription()));
        } else {
            getDialogHelper().showAlertDialog(R.string.label_error_unexpected);
        }
    }

    @Override
    public void sendScreenEvent() {
        eventScreenDetail(R.string.Lisans_Satisi);
    }

    @OnClick(R.id.screenInAppProductDetail_button_buyLicense)
    public void onBuyLicenseClick() {
        inAppHelper.buyLicense(getActivity(), inAppProduct.getGoogleId(), 32);
    }

    /**
     * Builds the package label from a start month and a span of getPeriod() months; months are
     * taken as 1 to 12, so month m maps to MONTH_NAMES index m - 1.
     */
    private String getPeriodName() {
        FDate serverDate = inAppHelper.getServerTime();
        String period;
        if (inAppProduct.getLicense() != null) {
            int endYear = inAppProduct.getLicense().getEndDate().getYear();
            int endMonth = inAppProduct.getLicense().getEndDate().getMonth();

            int beginYear = endYear;

            // When the span passes the end of the year, the later year is used for the end.
            // Example: end month 11 with period 3 gives totalEndMonth 14, so endYear goes up by
            // one and the range ends at MONTH_NAMES[(14 - 2) % 12], index 0. The range starts at
            // the license's end month.
            int totalEndMonth = endMonth + inAppProduct.getPeriod();
            if (totalEndMonth > 12) {
                endYear += 1;
            }

            if (inAppProduct.getPeriod() == 1) {
                period = String.format(getContext().getString(R.string.__Paketi), endYear + " " + FDate.MONTH_NAMES[endMonth - 1]);
            } else {
                period = String.format(getContext().getString(R.string.__Paketi), beginYear + " " + FDate.MONTH_NAMES[endMonth - 1] + " - " + endYear + " " + FDate.MONTH_NAMES[(totalEndMonth - 2) % 12]);
            }

        } else {
            if (inAppProduct.getPeriod() == 1) {
                period = String.format(getContext().getString(R.string.__Paketi), serverDate.getYear() + " " + FDate.MONTH_NAMES[serverDate.getMonth() - 1]);
            } else {
                int beginMonth = serverDate.getMonth();
                int beginYear = serverDate.getYear();

                int endYear;
                // The range covers period months counting the current one. Example: month 11 with
                // period 3 gives endYear one higher and an end index of (11 + 3 - 2) % 12 = 0, so
                // the range reads from month 11 of this year to month 1 of the next.
                if ((serverDate.getMonth() + inAppProduct.getPeriod()) <= 12) {
                    endYear = serverDate.getYear();
                } else {
                    endYear = serverDate.getYear() + 1;
                }
                period = String.format(getContext().getString(R.string.__Paketi), beginYear + " " + FDate.MONTH_NAMES[beginMonth - 1] + " - " + endYear + " " + FDate.MONTH_NAMES[(beginMonth + inAppProduct.getPeriod() - 2) % 12]);
            }
        }
        return period;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        FLog.d("InAppProductDetailScreen", "onActivityResult(" + requestCode + "," + resultCode + "," + data);
        // The helper sees the result first; only results it does not handle reach the base screen.
        if (!inAppHelper.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        } else {
            FLog.d("InAppProductDetailScreen", "onActivityResult handled by IABUtil.");
        }
    }

    @Override
    public boolean isParentScreen() {
        return false;
    }
}
