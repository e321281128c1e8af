/*
 * Edit text that takes part in a form through FormView, with its current text serving as the form
 * value. Name, error message and ValidationProvider are plain stored fields for outside code to
 * read and set. Unlike the checkbox and switch, it is included in the form group's values by
 * default.
 */
package cv;

import android.content.Context;
import android.util.AttributeSet;

import com.mirovel.android.core.view.form.FormView;
import com.mirovel.android.core.view.form.ValidationProvider;

public class FormEditText extends FontEditText implements FormView<FormEditText> {

    public FormEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FormEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private String name;
    private String validationErrorMessage;
    private ValidationProvider<FormEditText> validationProvider;
    private boolean isIncludeValueToFormGroup = true;

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void setValue(String value) {
        // Goes through setText, so the displayed text is replaced and any attached text watchers
        // run just as for user edits.
        setText(value);
    }

    @Override
    public String getValue() {
        // Null text and empty text both give "", so callers never receive null from this method.
        return getText() != null && getText().length() > 0 ? getText().toString() : "";
    }

    @Override
    public void setName(String name) {
        this.name = name;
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
    public void setValidationProvider(ValidationProvider<FormEditText> validationProvider) {
        this.validationProvider = validationProvider;
    }

    @Override
    public ValidationProvider<FormEditText> getValidationProvider() {
        return this.validationProvider;
    }

    @Override
    public boolean isIncludeValueToFormGroup() {
        return isIncludeValueToFormGroup;
    }

    public void setIsIncludeValueToFormGroup(boolean isIncludeValueToFormGroup) {
        this.isIncludeValueToFormGroup = isIncludeValueToFormGroup;
    }
}
