/*
 * An AppCompatImageButton that passes each drawable-state change to ViewUtilities.changeViewState,
 * so its appearance can follow state.
 */
package cv;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageButton;

import com.mirovel.android.core.view.ViewUtilities;

/**
 * An image button whose appearance follows its drawable state.
 */
public class TouchableImageButton extends AppCompatImageButton {
    public TouchableImageButton(Context context) {
        super(context);
    }

    public TouchableImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TouchableImageButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        // Receives the merged state set after the superclass has updated its drawables.
        ViewUtilities.changeViewState(this, getDrawableState());
    }
}
