/*
 * A SwitchCompat that re-tints its thumb and track and sets its own alpha on every drawable-state
 * change and on attach. It uses colorPrimary or colorAccent, and XML can override them through
 * tsTint and tsTintSelected.
 */
package cv;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

import com.mirovel.android.core.view.R;
import com.mirovel.android.core.view.ViewUtilities;

public class TintSwitch extends SwitchCompat {
    private int tintColor = -1;
    private int tintColorSelected = -1;

    public TintSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public TintSwitch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Defaults for when attrs is null or the attributes are absent.
        tintColor = getResources().getColor(R.color.colorPrimary);
        tintColorSelected = getResources().getColor(R.color.colorAccent);

        if (attrs != null) {
            TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.TintSwitch, 0, 0);
            tintColor = typedArray.getColor(R.styleable.TintSwitch_tsTint, tintColor);
            tintColorSelected = typedArray.getColor(R.styleable.TintSwitch_tsTintSelected, tintColorSelected);
            typedArray.recycle();
        }
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        // Recomputes the tint after each state change, so it follows enabled and the flag below.
        setTintByState();
    }


    private void setTintByState() {
        // Does nothing at API level 10 and below.
        if (Build.VERSION.SDK_INT > 10) {
            boolean[] state = ViewUtilities.findState(getDrawableState());

            // Index 0 of findState is read as enabled; when it is false the whole switch drops to
            // half alpha.
            if (!state[0]) {
                setAlpha(.5f);
            } else {
                setAlpha(1f);
            }

            // The fourth flag from findState chooses tintColorSelected over tintColor.
            if (state[3]) {
                setColorFilter(tintColorSelected);
            } else {
                setColorFilter(tintColor);
            }
        }
    }

    private void setColorFilter(int color) {
        // A color of -1 leaves both drawables unchanged.
        if (getThumbDrawable() != null && color != -1) {
            Drawable drawable = getThumbDrawable();
            drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
            setThumbDrawable(drawable);
        }

        if (getTrackDrawable() != null && color != -1) {
            Drawable drawable = getTrackDrawable();
            drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
            // 127 of 255 draws the track at about half opacity, so it looks lighter than the thumb
            // in the same color.
            drawable.setAlpha(127);
            setTrackDrawable(drawable);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Applies the tint on attach, before any state change has happened.
        setTintByState();
    }
}
