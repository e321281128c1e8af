package com.mirovel.android.core.view.form;

/**
 * A form field: a named string value that a FormViewGroup can collect and fill, with a validation
 * provider and the message to show when it fails.
 */
public interface FormView<T extends FormView<T>> {

    void setName(String name);

    String getName();

    void setValue(String value);

    String getValue();

    void setValidationErrorMessage(String message);

    String getValidationErrorMessage();

    void setValidationProvider(ValidationProvider<T> validationProvider);

    ValidationProvider<T> getValidationProvider();

    /**
     * Whether FormViewGroup.getValues takes this field's value.
     */
    boolean isIncludeValueToFormGroup();
}
