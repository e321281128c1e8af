package cv;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Plays the AnimationDrawable set as its background or image while it is on screen: it starts
 * when the view is attached and shown, and stops when it is hidden or detached.
 */
public class AnimationDrawableView extends AppCompatImageView {

    public AnimationDrawableView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnimationDrawableView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        setAnimationRunning(isShown());
    }

    @Override
    protected void onDetachedFromWindow() {
        setAnimationRunning(false);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Also called when a parent is shown or hidden.
        if (isAttachedToWindow()) {
            setAnimationRunning(isShown());
        }
    }

    private void setAnimationRunning(boolean isRunning) {
        for (Drawable drawable : new Drawable[]{getBackground(), getDrawable()}) {
            if (drawable instanceof AnimationDrawable) {
                if (isRunning) {
                    ((AnimationDrawable) drawable).start();
                } else {
                    ((AnimationDrawable) drawable).stop();
                }
            }
        }
    }
}
