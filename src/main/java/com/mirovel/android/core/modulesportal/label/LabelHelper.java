/*
 * Runs the label request through a RequestManager and passes its outcome to a LabelHelperCallback
 * by way of uiCall. The constructor registers its own LabelRequestCallback on the request, so the
 * request must not run before a helper owns it. requestLabel starts the request, and results come
 * back through that inner callback.
 */
package com.mirovel.android.core.modulesportal.label;

import com.mirovel.android.core.MirovelCore;
import com.mirovel.android.core.base.BaseHelper;
import com.mirovel.android.core.configuration.PortalProperty;
import com.mirovel.android.core.utilities.request.RequestManager;
import com.mirovel.android.core.utilities.request.RequestResult;

public class LabelHelper extends BaseHelper {
    private LabelRequest labelRequest;
    private RequestManager requestManager;
    private LabelHelperCallback callback;
    private LabelMap labelMap;

    /**
     * The listener is read inside each queued call, so a callback that is set or cleared later
     * still takes effect.
     */
    private LabelRequestCallback labelRequestCallback = new LabelRequestCallback() {
        @Override
        public void onError(RequestResult result) {
            uiCall(() -> {
                if (callback != null) callback.onLabelError(result);
            });
        }

        @Override
        public void onComplete(LabelMap resultLabelMap) {
            // The map is stored before the completion is queued, so it is already set when
            // onLabelComplete runs.
            labelMap = resultLabelMap;
            uiCall(() -> {
                if (callback != null) callback.onLabelComplete();
            });
        }
    };

    public LabelHelper(RequestManager requestManager, LabelRequest labelRequest, PortalProperty property) {
        this.requestManager = requestManager;
        this.labelRequest = labelRequest;
        this.labelRequest.setCallback(labelRequestCallback);
        property.getLabels();
    }

    public static LabelHelper create() {
        LabelHelperComponent component = DaggerLabelHelperComponent.builder()
                .mirovelCoreModule(MirovelCore.module())
                .labelHelperModule(new LabelHelperModule())
                .build();
        return component.get();
    }

    public void setCallback(LabelHelperCallback callback) {
        this.callback = callback;
    }

    public void requestLabel() {
        requestManager.executeSingleRequest(labelRequest);
    }
}
