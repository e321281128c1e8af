/*
 * Sends a GET request for logging out a user, with the URL built from the "mynetLogoutURL"
 * property and the user's mynet username. It reads "username" and "active_device" from the JSON
 * reply and passes them to the callback. Obtain instances through create(), then call setCallback
 * and setUser before the request starts. onStart checks that both were set.
 */
package com.mirovel.android.mynet.model.user.logout;

import com.mirovel.android.core.MirovelCore;
import com.mirovel.android.core.MirovelCoreModule;
import com.mirovel.android.core.base.FLog;
import com.mirovel.android.core.base.MirovelRequest;
import com.mirovel.android.core.utilities.request.RequestModule;
import com.mirovel.android.core.utilities.request.RequestParameters;
import com.mirovel.android.core.utilities.request.RequestType;
import com.mirovel.android.core.utilities.request.RequestURL;
import com.mirovel.android.core.utilities.request.model.RequestInfo;
import com.mirovel.android.core.utilities.request.model.ResponseInfo;
import com.mirovel.android.mynet.model.user.data.User;

import org.json.JSONException;
import org.json.JSONObject;

import dagger.Component;

public class UserLogoutRequest extends MirovelRequest {

    /**
     * Required; checkParameters throws if it is still null at start.
     */
    private UserLogoutRequestCallback userLogoutRequestCallback;

    /**
     * Required; it supplies the username that goes into the URL.
     */
    private User user;

    /**
     * Protected so that callers go through create(), which injects the inherited fields.
     */
    protected UserLogoutRequest() {
    }

    /**
     * Going through the component ensures every field inherited from MirovelRequest is injected
     * before the instance is returned.
     */
    public static UserLogoutRequest create() {
        return DaggerUserLogoutRequest_UserLogoutRequestComponent
                .builder()
                .mirovelCoreModule(MirovelCore.module())
                .requestModule(MirovelCore.requestModule())
                .build()
                .get();
    }

    public void setCallback(UserLogoutRequestCallback userLogoutRequestCallback) {
        this.userLogoutRequestCallback = userLogoutRequestCallback;
    }

    public void setUser(User user) {
        this.user = user;
    }

    @Override
    protected RequestURL getURLEndPoint() {
        // Reads user directly, so it throws a NullPointerException if setUser was never called.
        return RequestURL.create(getURLProperty().getURL("mynetLogoutURL"), user.getMynetUserName());
    }

    @Override
    protected RequestParameters getParameters() {
        // Returns null because the username goes in the URL instead.
        return null;
    }

    @Override
    protected RequestType getRequestType() {
        return RequestType.GENERIC_GET;
    }

    @Override
    protected void onStart(RequestInfo requestInfo) {
        // Fails before anything is sent if the callback or the user is missing.
        checkParameters();
    }

    @Override
    protected void onSuccess(ResponseInfo responseInfo, String message) {
        try {
            // optString returns "" for absent keys, so the callback gets empty strings rather than
            // null. If the JSON is malformed, the error is logged and the callback's onError is
            // called.
            JSONObject body = new JSONObject(message);
            String username = body.optString("username");
            String activeDevice = body.optString("active_device");
            // For example, the body {"username":"a"} leads to onSuccess(info, "a", "").
            userLogoutRequestCallback.onSuccess(responseInfo, username , activeDevice);
        } catch (JSONException e) {
            FLog.exception(e);
            userLogoutRequestCallback.onError(responseInfo, message);
        } catch (Exception e) {
            // Any other exception, including one thrown by the callback's onSuccess, is only
            // logged, and onError is not called.
            FLog.exception(e);
        }
    }

    @Override
    protected void onError(ResponseInfo responseInfo, String message) {
        // No null check is made here; this relies on onStart having checked the callback.
        userLogoutRequestCallback.onError(responseInfo, message);
    }

    private void checkParameters() {
        if (userLogoutRequestCallback == null) {
            throw new NullPointerException("UserLoginRequestCallback can not be null. Please call setUserLoginRequestCallback(UserLoginRequestCallback)");
        }
        if (user == null) {
            throw new NullPointerException("User can not be null. Please call setUser(User)");
        }
    }

    public
    @Override
    String getTag() {
        // A fixed tag that names this request type.
        return "UserLogoutRequest";
    }

    /**
     * Dagger creates DaggerUserLogoutRequest_UserLogoutRequestComponent from this interface, and
     * that class does the field injection.
     */
    @Component(modules = {MirovelCoreModule.class, RequestModule.class})
    public interface UserLogoutRequestComponent {
        UserLogoutRequest get();
    }
}
