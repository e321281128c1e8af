/*
 * Receives invoice get, update and validation events from InvoiceHelper; every method does nothing
 * by default, so subclasses override only the events they need.
 */
package com.mirovel.android.mynet.model.user.invoice;

import com.mirovel.android.mynet.model.user.data.InvoiceData;

import java.util.List;

public abstract class InvoiceHelperCallback {

    public void onStartGet() {
    }

    public void onCompleteGet(InvoiceData invoiceData) {
    }

    public void onErrorGet() {
    }

    public void onStartUpdate() {
    }

    public void onCompleteUpdate() {
    }

    public void onErrorUpdate() {
    }

    public void onValidationError(List<String> errorList) {
    }

    public void onFailUpdate(String errorMessage) {
    }
}
