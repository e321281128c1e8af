/*
 * Draws a horizontal line as a view filled with a divider color, whose height is always the
 * divider stroke dimension while its width comes from normal measurement.
 */
package cv;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.mirovel.android.core.view.R;

public class HorizontalDividerView extends View {
    public HorizontalDividerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init();
    }

    public HorizontalDividerView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        init();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Keeps the width produced by the parent's spec and replaces the height, so any
        // layout_height given in XML has no effect.
        setMeasuredDimension(getMeasuredWidth(), getDividerStroke());
    }

    protected void init() {
        setBackgroundColor(getContext().getResources().getColor(R.color.hdv_divider_color));
    }

    /**
     * Read again on every measure pass; it is protected so that a subclass can return a different
     * thickness.
     */
    protected int getDividerStroke() {
        return getResources().getDimensionPixelSize(R.dimen.hdv_divider_stroke);
    }
}
