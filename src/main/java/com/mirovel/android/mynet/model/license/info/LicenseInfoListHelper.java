/*
 * Connects the license request to a UI-facing callback and exposes user and portal label lookups.
 * create() builds the helper through its component, the constructor registers an internal request
 * callback on the request, and request() hands the request to the request manager; the request's
 * start, success and error events then pass through uiCall to the caller's
 * LicenseListHelperCallback.
 */
package com.mirovel.android.mynet.model.license.info;

import android.content.Context;

import com.mirovel.android.core.MirovelCore;
import com.mirovel.android.core.base.BaseHelper;
import com.mirovel.android.core.configuration.PortalProperty;
import com.mirovel.android.core.configuration.UserProperty;
import com.mirovel.android.core.utilities.request.RequestManager;
import com.mirovel.android.core.utilities.request.model.RequestInfo;
import com.mirovel.android.core.utilities.request.model.ResponseInfo;
import com.mirovel.android.mynet.model.configuration.MynetUserProperty;

import mynet.finans.mobile.R;

public class LicenseInfoListHelper extends BaseHelper {
    private LicenseInfoListRequest licenseInfoListRequest;
    private LicenseListHelperCallback licenseListHelperCallback;
    private RequestManager requestManager;
    private MynetUserProperty mynetUserProperty;
    private PortalProperty portalProperty;

    /**
     * Field initializers run before the constructor body, so this adapter already exists when the
     * constructor registers it with the request.
     */
    private LicenseInfoListRequest.LicenseListRequestCallback licenseListRequestCallback = new LicenseInfoListRequest.LicenseListRequestCallback() {
        @Override
        public void onStart(RequestInfo requestInfo) {
            // The helper callback field is read when the event fires, not when this adapter is
            // made.
            uiCall(() -> licenseListHelperCallback.onStart(requestInfo));
        }

        @Override
        public void onSuccess(LicenseInfoList licenseInfoList) {
            uiCall(() -> licenseListHelperCallback.onSuccess(licenseInfoList));
        }

        @Override
        public void onError(ResponseInfo responseInfo, String message) {
            uiCall(() -> licenseListHelperCallback.onError(responseInfo, message));
        }
    };

    LicenseInfoListHelper(RequestManager requestManager,
                          LicenseInfoListRequest licenseInfoListRequest,
                          LicenseListHelperCallback licenseListHelperCallback,
                          UserProperty userProperty,
                          PortalProperty portalProperty) {

        this.requestManager = requestManager;
        this.licenseInfoListRequest = licenseInfoListRequest;
        // The cast fails with ClassCastException unless the injected UserProperty is a
        // MynetUserProperty.
        this.mynetUserProperty = (MynetUserProperty) userProperty;
        this.licenseInfoListRequest.setCallback(licenseListRequestCallback);
        this.licenseListHelperCallback = licenseListHelperCallback;
        this.portalProperty = portalProperty;
    }

    /**
     * Each call builds a new helper with its own request, wired to the given callback; a null
     * callback makes the helper module's provider throw.
     */
    public static LicenseInfoListHelper create(LicenseListHelperCallback licenseListHelperCallback) {
        return DaggerLicenseInfoListHelper_LicenseInfoListHelperComponent.builder()
                .mirovelCoreModule(MirovelCore.module())
                .licenseInfoListHelperModule(new LicenseInfoListHelperModule(licenseListHelperCallback))
                .build()
                .get();
    }

    public String getActiveUsername() {
        // Returns null when no user is set, instead of throwing.
        return mynetUserProperty.getMynetUser() != null ? mynetUserProperty.getMynetUser().getMynetUserName() : null;
    }

    public String getMynetDescription(Context context) {
        // The resource string serves as the label key, and the portal's labels give the text
        // shown.
        return portalProperty.getLabels().get(context.getString(R.string.mynet_info_about));
    }

    public String getMirovelDescription(Context context) {
        return portalProperty.getLabels().get(context.getString(R.string.label_info_about));
    }

    public void request() {
        // Reuses the one request object made at construction, so repeated calls run that same
        // request instance again.
        requestManager.executeSingleRequest(licenseInfoListRequest);
    }

    public interface LicenseListHelperCallback {
        void onStart(RequestInfo requestInfo);

        void onSuccess(LicenseInfoList licenseInfoList);

        void onError(ResponseInfo responseInfo, String message);
    }

    interface LicenseInfoListHelperComponent {
        LicenseInfoListHelper get();
    }
}
