package cv;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.mirovel.android.core.view.R;

/**
 * Loading indicator built on AnimationDrawableView that shows an animation drawable as its
 * background and measures to a fixed square taken from prefferedSize, regardless of what the
 * parent asks for.
 */
public class MirovelLoading extends AnimationDrawableView {

    private int prefferedSize;

    public MirovelLoading(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MirovelLoading(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public void init() {
        // 48 dp converted to pixels for the current screen density, for example 144 px at density
        // 3.0.
        prefferedSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics());

        // Layout previews in edit mode get a different drawable resource from the running app.
        if (!this.isInEditMode())
            this.setBackgroundResource(R.drawable.animation_icon_loader);
        else
            this.setBackgroundResource(R.drawable.animation_icon_loader_1);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The superclass pass runs first, and its result is then overwritten with prefferedSize
        // for both width and height.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        this.setMeasuredDimension(View.MeasureSpec.makeMeasureSpec(prefferedSize, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(prefferedSize, View.MeasureSpec.EXACTLY));
    }


}
