/*
 * A FrameLayout that acts as a Page whose lifecycle hooks do nothing. getView returns the layout
 * itself, so subclasses override only the hooks they need.
 */
package cv.pager;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class FramePage extends FrameLayout implements Page{

    public FramePage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FramePage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public View getView(){
        return this;
    }

    @Override
    public void onPageCreate(Context context, Bundle bundle) {

    }

    @Override
    public void onPageResume() {

    }

    @Override
    public void onPagePause() {

    }

    @Override
    public void onPageDestroy() {

    }

    @Override
    public Bundle onPageSave() {
        // Returning null means the page saves no state.
        return null;
    }
}
