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

    public GraphLoading(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        init();
    }

    public void init() {
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so this is 48dp in pixels, e.g. 144 px at density
        // 3.0.
        this.prefferedSize = (int) TypedValue.applyDimension(1, 48.0f, getResources().getDisplayMetrics());
        if (!isInEditMode()) {
            setBackgroundResource(R.drawable.animation_graph_loader);
        } else {
            setBackgroundResource(R.drawable.animation_graph_loader_1);
        }
    }

    @Override
    protected void onMeasure(int i, int i2) {
        super.onMeasure(i, i2);
        // The parent's constraints are discarded. Both sides are built from the 48dp size with
        // 1073741824, which is MeasureSpec.EXACTLY.
        setMeasuredDimension(View.MeasureSpec.makeMeasureSpec(this.prefferedSize, 1073741824), View.MeasureSpec.makeMeasureSpec(this.prefferedSize, 1073741824));
    }
}
