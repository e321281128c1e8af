/*
 * Shows single-button alert dialogs titled with the app name, using the given dialog manager.
 * Integer overloads first turn a string resource into a portal label, using the resource's text as
 * the key. The RequestResult overloads map failure kinds to error labels and return whether they
 * showed anything, so a caller can fall back on its own handling.
 */
package com.mirovel.android.mynet.view.base;

import android.content.Context;
import android.text.Spanned;

import com.mirovel.android.core.MirovelCore;
import com.mirovel.android.core.utilities.request.RequestResult;
import com.mirovel.android.core.view.dialog.DialogManager;

import mynet.finans.mobile.R;

public class ScreenDialogHelper {

    private Context context;
    private DialogManager dialogManager;

    public ScreenDialogHelper(Context context, DialogManager dialogManager) {
        this.context = context;
        this.dialogManager = dialogManager;
    }

    /**
     * The String error and alert variants build the same dialog. They differ only in name.
     */
    public void showErrorDialog(String errorMessage) {
        dialogManager
                .alert()
                .title(R.string.Mynet_Finans).content(errorMessage)
                .positive(R.string.Kapat).show();
    }

    public void showErrorDialog(int message) {
        showErrorDialog(getLabelString(message));
    }

    public void showAlertDialog(String message) {
        dialogManager
                .alert()
                .title(R.string.Mynet_Finans).content(message)
                .positive(R.string.Kapat).show();
    }

    public void showAlertDialog(Spanned message) {
        dialogManager
                .alert()
                .title(R.string.Mynet_Finans).content(message)
                .positive(R.string.Kapat).show();
    }

    public void showAlertDialog(int message) {
        showAlertDialog(getLabelString(message));
    }

    /**
     * Both connection failures share one label, and both server failures share another. A null or
     * any other result shows nothing and returns false.
     */
    public boolean showAlertDialog(RequestResult requestResult) {
        if (requestResult != null) {
            if (requestResult == RequestResult.FAIL_CONNECTION) {
                showAlertDialog(getLabelString(R.string.label_error_connection_problem));
                return true;
            } else if (requestResult == RequestResult.FAIL_NOT_CONNECTED) {
                showAlertDialog(getLabelString(R.string.label_error_connection_problem));
                return true;
            } else if (requestResult == RequestResult.FAIL_PARSE) {
                showAlertDialog(getLabelString(R.string.label_error_parse));
                return true;
            } else if (requestResult == RequestResult.FAIL_SERVER) {
                showAlertDialog(getLabelString(R.string.label_error_server));
                return true;
            } else if (requestResult == RequestResult.FAIL_CANNOT_REACH_SERVER) {
                showAlertDialog(getLabelString(R.string.label_error_server));
                return true;
            }
        }
        return false;
    }

    public boolean showAlertDialog(RequestResult requestResult, int errorCode) {
        if (requestResult != null) {
            // Shows the connection message only when FAIL_CONNECTION arrives with error code 4.
            // Any other pair returns false with no dialog.
            if (requestResult == RequestResult.FAIL_CONNECTION && errorCode == 4) {
                showAlertDialog(requestResult);
                return true;
            }
        }
        return false;
    }

    public String getLabelString(int stringRes) {
        return MirovelCore.portal().getLabels().get(context.getString(stringRes));
    }
}
