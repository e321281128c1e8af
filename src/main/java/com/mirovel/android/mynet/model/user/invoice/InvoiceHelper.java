/*
 * Loads and saves a user's invoice details for the screen layer. requestInfo sends the get
 * request, whose callback stores the returned InvoiceData and passes it on to the
 * InvoiceHelperCallback. updateInfo first validates the held InvoiceData and reports field errors
 * without any network call; otherwise it hands that same object to the update request. Every
 * request event reaches the callback through uiCall. Validation messages are read from the portal
 * labels, so setContext must be called before validation needs a message.
 */
package com.mirovel.android.mynet.model.user.invoice;

import android.content.Context;
import android.util.Patterns;

import com.mirovel.android.core.MirovelCore;
import com.mirovel.android.core.base.BaseHelper;
import com.mirovel.android.core.configuration.PortalProperty;
import com.mirovel.android.core.configuration.UserProperty;
import com.mirovel.android.core.utilities.request.RequestManager;
import com.mirovel.android.core.utilities.request.model.RequestInfo;
import com.mirovel.android.core.utilities.request.model.ResponseInfo;
import com.mirovel.android.core.utilities.string.StringUtilities;
import com.mirovel.android.mynet.model.configuration.MynetUserProperty;
import com.mirovel.android.mynet.model.user.data.InvoiceData;

import java.util.ArrayList;
import java.util.List;

import mynet.finans.mobile.R;

public class InvoiceHelper extends BaseHelper {

    /**
     * Starts as an empty InvoiceData and is replaced by each successful get; updateInfo validates
     * and sends whatever object it holds at that moment.
     */
    private InvoiceData invoiceData;
    private InvoiceGetRequest invoiceGetRequest;
    private InvoiceUpdateRequest invoiceUpdateRequest;
    private MynetUserProperty mynetUserProperty;
    private RequestManager requestManager;
    private InvoiceHelperCallback callback;
    private PortalProperty portalProperty;
    private Context context;

    /**
     * Casts the user property to MynetUserProperty, so any other type throws ClassCastException.
     * Registering both request callbacks here routes every request event back through this helper.
     */
    protected InvoiceHelper(InvoiceGetRequest invoiceGetRequest, InvoiceUpdateRequest invoiceUpdateRequest, RequestManager requestManager, UserProperty mynetUserProperty, InvoiceHelperCallback callback, PortalProperty portalProperty) {
        this.invoiceGetRequest = invoiceGetRequest;
        this.invoiceUpdateRequest = invoiceUpdateRequest;
        this.requestManager = requestManager;
        this.mynetUserProperty = (MynetUserProperty) mynetUserProperty;
        this.callback = callback;
        this.invoiceData = InvoiceData.createEmpty();
        this.portalProperty = portalProperty;

        this.invoiceGetRequest.setCallback(invoiceGetRequestCallback);
        this.invoiceUpdateRequest.setCallback(invoiceUpdateRequestCallback);

    }

    /**
     * Builds the component from the shared core module and a module holding the given callback,
     * then returns the helper the component constructs.
     */
    public static InvoiceHelper create(InvoiceHelperCallback callback) {
        return DaggerInvoiceHelper_InvoiceHelperComponent.builder()
                .mirovelCoreModule(MirovelCore.module())
                .invoiceHelperModule(new InvoiceHelperModule(callback))
                .build().get();
    }


    public String getUsername() {
        return this.mynetUserProperty.getMynetUser().getMynetUserName();
    }


    public InvoiceData getInvoiceData() {
        return invoiceData;
    }


    public void requestInfo() {
        requestManager.executeSingleRequest(invoiceGetRequest);
    }

    /**
     * Example: an empty name and a mail of "abc" give two messages, the name label and then the
     * literal e-mail text, and no request is sent.
     */
    public void updateInfo() {

        List<String> errors = checkValidation();
        if (errors.size() > 0) {
            callback.onValidationError(errors);
        } else {
            invoiceUpdateRequest.setInvoiceData(invoiceData);
            requestManager.executeSingleRequest(invoiceUpdateRequest);
        }


    }


    private InvoiceGetRequestCallback invoiceGetRequestCallback = new InvoiceGetRequestCallback() {
        @Override
        public void onStart(RequestInfo requestInfo) {
            uiCall(() -> {
                callback.onStartGet();
            });
        }

        @Override
        public void onComplete(ResponseInfo responseInfo, InvoiceData invoiceData) {
            // Stored before the UI call, so getInvoiceData already returns the new data by the
            // time onCompleteGet runs.
            InvoiceHelper.this.invoiceData = invoiceData;
            uiCall(() -> {
                callback.onCompleteGet(invoiceData);
            });
        }

        @Override
        public void onError(ResponseInfo responseInfo) {
            uiCall(() -> {
                callback.onErrorGet();
            });
        }


    };


    private InvoiceUpdateRequestCallback invoiceUpdateRequestCallback = new InvoiceUpdateRequestCallback() {
        @Override
        public void onStart(RequestInfo requestInfo) {
            uiCall(() -> {
                callback.onStartUpdate();
            });
        }

        @Override
        public void onComplete(ResponseInfo responseInfo) {
            uiCall(() -> {
                callback.onCompleteUpdate();
            });
        }

        @Override
        public void onError(ResponseInfo responseInfo) {
            uiCall(() -> {
                callback.onErrorUpdate();
            });
        }

        @Override
        public void onFail(ResponseInfo responseInfo, final String message) {
            uiCall(() -> {
                callback.onFailUpdate(message);
            });
        }
    };

    public interface InvoiceHelperComponent {
        InvoiceHelper get();
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * Checks name, address, city, mail and phone in that order, and the messages keep that order.
     * Mail gets the format check only when it is not empty, so no field adds two messages.
     */
    private List<String> checkValidation() {
        List<String> errorList = new ArrayList<>();
        if (StringUtilities.isEmpty(invoiceData.getName())) {
            errorList.add(getLabelString(R.string.mynet_error_invoice_name_empty));
        }
        if (StringUtilities.isEmpty(invoiceData.getAddress())) {
            errorList.add(getLabelString(R.string.mynet_info_invoice_address_empty));
        }
        if (StringUtilities.isEmpty(invoiceData.getCity())) {
            errorList.add(getLabelString(R.string.mynet_info_invoice_city_empty));
        }
        if (StringUtilities.isEmpty(invoiceData.getMail())) {
            errorList.add(getLabelString(R.string.mynet_info_invoice_mail_empty));
        } else if (!Patterns.EMAIL_ADDRESS.matcher(invoiceData.getMail()).matches()) {
            // This message is a literal string rather than a label lookup like the others.
            errorList.add("Geçerli bir e-posta adresi giriniz.");
        }
        if (StringUtilities.isEmpty(invoiceData.getPhone())) {
            errorList.add(getLabelString(R.string.mynet_info_invoice_phone_empty));
        }
        return errorList;
    }


    /**
     * Turns the resource id into a key string through context, then maps that key through the
     * portal labels; a null context throws NullPointerException here.
     */
    private String getLabelString(int resId) {
        return portalProperty.getLabels().get(context.getString(resId));
    }
}
