/*
 * An image view that recolors its drawable with SRC_IN filters each time its drawable state
 * changes. It chooses among disabled, pressed, selected and standard tints in that order. Disabled
 * views also take their own alpha. Every tint field uses -1 to mean unset, and organize fills
 * unset tints from related ones. The setAlpha override records the alpha for enabled states, so
 * the disabled alpha can be applied and later undone.
 */
package cv;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.os.Build;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.mirovel.android.core.view.R;
import com.mirovel.android.core.view.ViewUtilities;

/**
 * Tints the image according to its state
 */
public class TintImageView extends AppCompatImageView {
    /**
     * Tint fields hold -1 when unset; an unset tint clears the color filter instead of applying
     * one.
     */
    private int tintColorStandart = -1;
    private int tintColorPressed = -1;
    private int tintColorSelected = -1;
    private int tintColorDisabled = -1;
    /**
     * Alpha used while disabled. -1 from XML means it falls back to initialAlpha.
     */
    private float disabledAlpha = 1f;
    /**
     * Alpha restored for every enabled state; the setAlpha override keeps it up to date.
     */
    private float initialAlpha = 1f;

    public TintImageView(Context context) {
        super(context);
        init(context, null);
    }

    public TintImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public TintImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.TintImageView, 0, 0);
            tintColorStandart = typedArray.getColor(R.styleable.TintImageView_timStandartTint, -1);
            tintColorPressed = typedArray.getColor(R.styleable.TintImageView_timPressedTint, -1);
            tintColorSelected = typedArray.getColor(R.styleable.TintImageView_timSelectedTint, -1);
            tintColorDisabled = typedArray.getColor(R.styleable.TintImageView_timDisabledTint, -1);
            // Defaults to -1 so the fallback below can replace it with initialAlpha.
            disabledAlpha = typedArray.getFloat(R.styleable.TintImageView_timDisabledAlpha, -1f);
            typedArray.recycle();
            // Runs only with attrs; without them every tint stays -1 and each state clears the
            // filter.
            organize();
        }

        // Field initializers reset initialAlpha to 1 after the superclass constructor returns.
        // Reading getAlpha here picks up any alpha the superclass constructor applied.
        initialAlpha = getAlpha();

        if (disabledAlpha == -1)
            disabledAlpha = initialAlpha;

    }

    /**
     * Set default colors for null colors
     */
    private void organize() {
        // Pressed and selected fill in for each other, and disabled falls back to standard. For
        // example, setting only the selected tint to red gives red for pressed too. Tints already
        // set are never overwritten.
        if (tintColorSelected != -1 && tintColorPressed == -1) {
            tintColorPressed = tintColorSelected;
        }

        if (tintColorSelected == -1 && tintColorPressed != -1) {
            tintColorSelected = tintColorPressed;
        }

        if (tintColorDisabled == -1 && tintColorStandart != -1) {
            tintColorDisabled = tintColorStandart;
        }
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();

        if (Build.VERSION.SDK_INT > 10) {
            // Index 0 is read as enabled, 1 as pressed and 2 as selected. The branches check them
            // in that order and the first match returns.
            boolean[] state = ViewUtilities.findState(getDrawableState());

            if (!state[0]) {
                if (tintColorDisabled != -1)
                    setColorFilter(tintColorDisabled, PorterDuff.Mode.SRC_IN);
                else
                    clearColorFilter();

                // bypass the override so the enabled alpha is kept
                super.setAlpha(disabledAlpha);
                return;
            }

            if (state[1]) {
                if (tintColorPressed != -1)
                    setColorFilter(tintColorPressed, PorterDuff.Mode.SRC_IN);
                else
                    clearColorFilter();

                // Goes through the override with the stored value, which restores the enabled
                // alpha after a disabled phase.
                setAlpha(initialAlpha);
                return;
            }

            if (state[2]) {
                if (tintColorSelected != -1)
                    setColorFilter(tintColorSelected, PorterDuff.Mode.SRC_IN);
                else
                    clearColorFilter();

                setAlpha(initialAlpha);
                return;
            }

            // Reached when enabled, not pressed and not selected.
            if (tintColorStandart != -1)
                setColorFilter(tintColorStandart, PorterDuff.Mode.SRC_IN);
            else
                clearColorFilter();

            setAlpha(initialAlpha);
        }
    }

    @Override
    public void setAlpha(float alpha) {
        // Every outside setAlpha call becomes the enabled alpha. disabledAlpha is filled only if
        // it is still -1.
        initialAlpha = alpha;
        if (disabledAlpha == -1)
            disabledAlpha = initialAlpha;

        super.setAlpha(initialAlpha);
    }

    /**
     * Takes a color resource id; the method below takes a resolved color.
     */
    public void setTintColorStandart(int colorResId) {
        setTintColorStandartColor(getContext().getResources().getColor(colorResId));
    }

    public void setTintColorStandartColor(int tintColorStandart) {
        this.tintColorStandart = tintColorStandart;
        // organize fills only unset tints, so a disabled tint set earlier is kept.
        organize();
        // Reapplies the tint at once rather than waiting for the next state change.
        drawableStateChanged();
    }
}
