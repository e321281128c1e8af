/*
 * A Button that passes each drawable-state change to ViewUtilities.changeViewState, which can
 * adjust the button for its current state.
 */
package cv;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.Button;

import com.mirovel.android.core.view.ViewUtilities;

public class TouchableButton extends Button {
    public TouchableButton(Context context) {
        super(context);
    }

    public TouchableButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TouchableButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Constructor that is only usable at API 21 and above.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public TouchableButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        // Runs after the superclass has updated its drawables, and receives the merged state set.
        ViewUtilities.changeViewState(this, getDrawableState());
    }
}
