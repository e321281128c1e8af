/*
 * A progress bar that color-filters its progress and indeterminate drawables with one tint when it
 * attaches to a window. The tint defaults to colorAccent and XML can override it through tpbTint.
 */
package cv;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.mirovel.android.core.view.R;

/**
 * A progress bar that is able to tint.
 */
public class TintProgressBar extends ProgressBar {

    /**
     * -1 means no tint, and the attach step then leaves both drawables unfiltered.
     */
    private int tintColor = -1;

    public TintProgressBar(Context context) {
        super(context);
        init(context, null);
    }

    public TintProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public TintProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Default for when attrs is null or tpbTint is absent.
        tintColor = getResources().getColor(R.color.colorAccent);

        if (attrs != null) {
            TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.TintProgressBar, 0, 0);
            tintColor = typedArray.getColor(R.styleable.TintProgressBar_tpbTint, tintColor);
            typedArray.recycle();
        }
    }

    /**
     * Only stores the color. It takes effect at the next onAttachedToWindow, not on a bar that is
     * already attached.
     */
    public void setTintColor(int tintColor) {
        this.tintColor = tintColor;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Skipped in the layout editor preview.
        if (!isInEditMode()) {
            if (getProgressDrawable() != null && tintColor != -1) {
                Drawable drawable = getProgressDrawable();
                // SRC_IN replaces the drawable's color with the tint and keeps its alpha; the
                // drawable is then set back on the bar.
                drawable.setColorFilter(tintColor, PorterDuff.Mode.SRC_IN);
                setProgressDrawable(drawable);
            }

            if (getIndeterminateDrawable() != null && tintColor != -1) {
                Drawable drawable = getIndeterminateDrawable();
                drawable.setColorFilter(tintColor, PorterDuff.Mode.SRC_IN);
                setIndeterminateDrawable(drawable);
            }
        }
    }
}
