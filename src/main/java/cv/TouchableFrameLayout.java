/*
 * A FrameLayout that passes its drawable states to ViewUtilities while isTouchable is true. It can
 * enable or disable itself together with its content. isTouchable comes from the Touchable
 * styleable and is protected, so subclasses such as TextSpinner read and set it directly.
 */
package cv;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.mirovel.android.core.view.R;
import com.mirovel.android.core.view.TouchableGroup;
import com.mirovel.android.core.view.ViewUtilities;

public class TouchableFrameLayout extends FrameLayout implements TouchableGroup {
    /**
     * Defaults to true and is cleared only by XML, setIsTouchable or a subclass.
     */
    protected boolean isTouchable = true;


    public TouchableFrameLayout(Context context) {
        super(context);
        // Every constructor ends in init, and init is overridable, so a subclass override runs
        // before the subclass's own fields are initialized.
        init(context, null);
    }

    public TouchableFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);

    }

    public TouchableFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @TargetApi(21)
    public TouchableFrameLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    protected void init(Context context, AttributeSet attrs) {
        if (attrs != null) {
            // Resolves through the view's theme; the default is true when the attribute is absent.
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
        // While not touchable, state changes skip ViewUtilities and the appearance stays as it
        // was.
        if (isTouchable) {
            ViewUtilities.changeViewState(this, getDrawableState());
        }
    }

    @Override
    public void setContentEnabled(boolean isEnabled) {
        // Updates the frame's own enabled flag first, then lets ViewUtilities apply the same flag
        // to the content.
        setEnabled(isEnabled);
        ViewUtilities.changeContentEnabled(this, isEnabled);
    }

    @Override
    public void setIsTouchable(boolean isTouchable) {
        // Does not refresh the drawable state; it takes effect at the next state change.
        this.isTouchable = isTouchable;
    }
}
