/*
 * An EditText that passes drawable-state changes to ViewUtilities.changeViewStateOnlyDisabled. Its
 * name says it responds only to the disabled state.
 */
package cv;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.mirovel.android.core.view.ViewUtilities;

public class TouchableEditText extends AppCompatEditText {

    public TouchableEditText(Context context) {
        super(context);
    }

    public TouchableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TouchableEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        // Called on every state change, such as focus or press, with the full state set.
        ViewUtilities.changeViewStateOnlyDisabled(this, getDrawableState());
    }
}
