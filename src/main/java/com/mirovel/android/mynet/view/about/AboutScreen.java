/*
 * About screen. It inflates and binds its layout, sets up the toolbar, and shows a fixed version
 * label. Bound clicks open the mail client or launch `WebViewActivity` for the risk notice or the
 * privacy page. Both web pages are started with a title, a URL taken from the core URL registry,
 * and a false detail-event flag.
 */
package com.mirovel.android.mynet.view.about;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mirovel.android.core.MirovelCore;
import com.mirovel.android.core.utilities.string.StringUtilities;
import com.mirovel.android.core.view.screenview.ScreenProperties;
import com.mirovel.android.mynet.view.base.BaseScreenView;
import com.mirovel.android.mynet.view.cv.MynetToolbar;
import com.mirovel.android.mynet.view.webview.WebViewActivity;

import mynet.finans.mobile.R;

public class AboutScreen extends BaseScreenView {

    @BindView(R.id.screenAbout_mynetToolbar)
    MynetToolbar toolbar;
    @BindView(R.id.screenAbout_textView_version)
    TextView textView_version;

    public AboutScreen(ScreenProperties screenProperties, Bundle extras) {
        super(screenProperties, extras);

        // Must run before the toolbar and text view are touched below, because binding is what
        // fills those fields.
        setContentAndBind(R.layout.screen_about);

        toolbar.setTitle(R.string.Hakkimizda);
        toolbar.hideLogo();
        toolbar.setNavigationToBack(null);

        // The version label is a fixed string literal and is not read from build metadata.
        textView_version.setText("v2.5.1");

    }

    @Override
    public void sendScreenEvent() {
        // Reports the screen view to analytics under the same title string the toolbar uses.
        eventScreen(R.string.Hakkimizda);
    }


    @OnClick(R.id.screenAbout_relativeLayout_contactUs)
    public void onContackUsClick() {
        // Starting a `mailto` view intent throws when no app can handle it. The catch turns that
        // failure into an alert dialog instead of a crash.
        try {
            getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("mailto:contact@company.example")));
        } catch (Exception e) {
            getDialogHelper().showAlertDialog(R.string.label_error_not_exist_mail_app);
        }
    }

    @OnClick(R.id.screenAbout_relativeLayout_risk)
    public void onRiskClicked() {
        Intent intent = new Intent(getContext(), WebViewActivity.class);
        intent.putExtra("EXTRAS_TITLE", getString(R.string.BIST_Cekince_Ibaresi));
        // This URL has no fallback: whatever the registry returns for this key is passed on as is.
        intent.putExtra("EXTRAS_URL", MirovelCore.url().getURL("bistWarningURL"));
        intent.putExtra("EXTRAS_IS_DETAIL_EVENT", false);
        getContext().startActivity(intent);
    }

    @OnClick(R.id.screenAbout_relativeLayout_privacy)
    protected void onClickPrivacy() {
        Intent intent = new Intent(getContext(), WebViewActivity.class);
        intent.putExtra("EXTRAS_TITLE", getString(R.string.Gizlilik_Sozlesmesi));
        intent.putExtra("EXTRAS_URL", getPrivacyURL());
        intent.putExtra("EXTRAS_IS_DETAIL_EVENT", false);
        getContext().startActivity(intent);
    }

    /**
     * Looks up the privacy page in the core URL registry. If `StringUtilities` reports the result
     * as empty, it returns the fixed fallback address instead.
     */
    private String getPrivacyURL() {
        String url = MirovelCore.url().getURL("privacyURL");
        return StringUtilities.isEmpty(url) ? "http://cdn.company.example/html/privacy-notification-page.html" : url;
    }
}
