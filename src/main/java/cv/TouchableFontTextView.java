package cv;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.mirovel.android.core.view.R;
import com.mirovel.android.core.view.ViewUtilities;

/**
 * Font'lu ve Enable/isTouchable özelliği olan View.
 */
public class TouchableFontTextView extends FontTextView {
    /**
     * A field initializer runs after the superclass constructor. This is reset to true before
     * the constructor below reads the Touchable attribute.
     */
    private boolean isTouchable = true;


    public TouchableFontTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public TouchableFontTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Read the Touchable attribute here, after the field initializer has run.
        init(context, attrs);
    }

    @Override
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
        // While not touchable, state changes do not alter the view's look.
        if (isTouchable) {
            ViewUtilities.changeViewState(this, getDrawableState());
        }
    }
}
