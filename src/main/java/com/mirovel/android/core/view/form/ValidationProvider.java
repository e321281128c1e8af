package com.mirovel.android.core.view.form;

/**
 * Checks the value of a form view.
 */
public interface ValidationProvider<T extends FormView<T>> {

    /**
     * True when the view's value is acceptable; otherwise the form shows the view's validation
     * error message.
     */
    boolean isValid(T formView);
}
