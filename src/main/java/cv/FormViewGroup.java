/*
 * Collects every FormView nested anywhere under this frame layout and reads or writes their values
 * as a name-to-value map. getValues and setValues both call getChildFormViews with the group
 * itself, which rebuilds the cached set by walking the view tree depth first, and then they
 * iterate over that set.
 */
package cv;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.mirovel.android.core.view.form.FormView;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class FormViewGroup extends FrameLayout {
    /**
     * Shared by every recursive call of getChildFormViews and holds the result of the last walk,
     * so it is only valid right after a walk from this group.
     */
    private Set<FormView> childFormViewSet;

    public FormViewGroup(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public FormViewGroup(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    public Map<String, String> getValues() {
        Map<String, String> values = new HashMap<>();
        for (FormView formView : getChildFormViews(this)) {
            // Views that are opted out, or that have a null or empty name, are left out. Two views
            // with the same name leave one entry, and which one wins depends on the set's
            // unspecified iteration order.
            if (formView.isIncludeValueToFormGroup() && formView.getName() != null && formView.getName().length() > 0) {
                values.put(formView.getName(), formView.getValue());
            }
        }
        return values;
    }

    public void setValues(Map<String, String> map) {
        for (FormView formView : getChildFormViews(this)) {
            String value = map.get(formView.getName());
            // Null or empty values are skipped, so a key missing from the map leaves that view's
            // current value untouched.
            if (value != null && value.length() > 0) {
                formView.setValue(value);
            }
        }
    }

    /**
     * Recurses into nested groups and adds to one cached set, which is started afresh when called
     * with this group itself. The field itself is returned.
     */
    public Set<FormView> getChildFormViews(ViewGroup viewGroup) {
        if (this.childFormViewSet == null || viewGroup == this) {
            this.childFormViewSet = new HashSet<>();
        }
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            // A child that is a ViewGroup is only searched, never added, even if it is also a
            // FormView.
            if (viewGroup.getChildAt(i) instanceof ViewGroup) {
                getChildFormViews((ViewGroup) viewGroup.getChildAt(i));
            } else if (viewGroup.getChildAt(i) instanceof FormView) {
                this.childFormViewSet.add((FormView) viewGroup.getChildAt(i));
            }
        }
        return this.childFormViewSet;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void invalidate() {
        super.invalidate();
    }
}
