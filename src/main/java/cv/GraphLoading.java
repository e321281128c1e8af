/*
 * Shows a graph loading animation drawable as the background of a view that always measures itself
 * to a fixed 48dp square, ignoring the size the parent offers.
 */
package cv;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.mirovel.android.core.view.R;

public class GraphLoading extends AnimationDrawableView {
    private int prefferedSize;

    public GraphLoading(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init();
    }

    public GraphLoading(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        init();
    }

    public void init() {
        // 48dp converted to pixels for the current screen density; at a density of 2.0 this gives
        // 96 pixels, the size onMeasure then forces.
        this.prefferedSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48.0f, getResources().getDisplayMetrics());
        // Layout editor previews get a different drawable resource instead of the one used at run
        // time.
        if (!isInEditMode()) {
            setBackgroundResource(R.drawable.animation_graph_loader);
        } else {
            setBackgroundResource(R.drawable.animation_graph_loader_1);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The parent's constraints are discarded. Both sides are exactly the 48dp size.
        setMeasuredDimension(View.MeasureSpec.makeMeasureSpec(this.prefferedSize, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(this.prefferedSize, View.MeasureSpec.EXACTLY));
    }
}
