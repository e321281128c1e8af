/*
 * A LinearLayout that passes drawable states to ViewUtilities only while isTouchable is true, and
 * that can enable itself and its content together. isTouchable comes from the Touchable styleable
 * at construction.
 */
package cv;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.mirovel.android.core.view.R;
import com.mirovel.android.core.view.TouchableGroup;
import com.mirovel.android.core.view.ViewUtilities;

public class TouchableLinearLayout extends LinearLayout implements TouchableGroup {
    /**
     * Private here, so subclasses can change it only through setIsTouchable.
     */
    private boolean isTouchable = true;

    public TouchableLinearLayout(Context context) {
        super(context);
        init(context, null);
    }

    public TouchableLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public TouchableLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    /**
     * Runs from each constructor; it stays true when attrs is null or the attribute is absent.
     */
    protected void init(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = getContext().getTheme().obtainStyledAttributes(
                    attrs, R.styleable.Touchable, 0, 0
            );

            isTouchable = a.getBoolean(R.styleable.Touchable_isTouchable, true);
            a.recycle();
        }
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        // While not touchable, state changes do not reach ViewUtilities.
        if (isTouchable) {
            ViewUtilities.changeViewState(this, getDrawableState());
        }
    }

    @Override
    public void setContentEnabled(boolean isEnabled) {
        // Sets this layout's enabled flag, then applies the same flag to the content through
        // ViewUtilities.
        setEnabled(isEnabled);
        ViewUtilities.changeContentEnabled(this, isEnabled);
    }

    @Override
    public void setIsTouchable(boolean isTouchable) {
        // Does not refresh the current appearance; it takes effect at the next state change.
        this.isTouchable = isTouchable;
    }
}
