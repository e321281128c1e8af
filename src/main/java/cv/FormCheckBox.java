/*
 * Checkbox that takes part in a form through FormView. It keeps a name, an error message and a
 * ValidationProvider for outside code to set and read, and it reports a string value picked by its
 * checked state. The value is one of two stored strings, "true" and "false" by default, chosen by
 * isChecked at the moment getValue is called.
 */
package cv;

import android.content.Context;
import android.util.AttributeSet;

import com.mirovel.android.core.view.form.FormView;
import com.mirovel.android.core.view.form.ValidationProvider;

public class FormCheckBox extends TintCheckBox implements FormView<FormCheckBox> {

    private String checkedValue = "true";

    private String uncheckedValue = "false";

    private String name;
    private String validationErrorMessage;
    private ValidationProvider<FormCheckBox> validationProvider;
    /**
     * Off by default, unlike FormEditText, so the box is left out of the group's values until
     * setIsIncludeValueToFormGroup(true) is called.
     */
    private boolean isIncludeValueToFormGroup = false;

    public FormCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FormCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public void setValidationErrorMessage(String message) {
        this.validationErrorMessage = message;
    }

    @Override
    public String getValidationErrorMessage() {
        return this.validationErrorMessage;
    }

    @Override
    public void setValidationProvider(ValidationProvider<FormCheckBox> validationProvider) {
        this.validationProvider = validationProvider;
    }

    @Override
    public ValidationProvider<FormCheckBox> getValidationProvider() {
        return this.validationProvider;
    }


    public void setCheckedValue(String value) {
        checkedValue = value;
    }

    public void setUncheckedValue(String value) {
        uncheckedValue = value;
    }

    @Override
    public void setValue(String value) {
        // Replaces only the string for the current state and never toggles the box: on a checked
        // box, setValue("yes") makes getValue return "yes" while checked, and after unchecking it
        // returns the unchanged unchecked string.
        if (isChecked())
            checkedValue = value;
        else
            uncheckedValue = value;
    }

    @Override
    public String getValue() {
        if (isChecked())
            return checkedValue;
        else
            return uncheckedValue;
    }

    @Override
    public boolean isIncludeValueToFormGroup() {
        return isIncludeValueToFormGroup;
    }

    public void setIsIncludeValueToFormGroup(boolean isIncludeValueToFormGroup) {
        this.isIncludeValueToFormGroup = isIncludeValueToFormGroup;
    }
}
