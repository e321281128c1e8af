package com.mirovel.android.core.view;

import android.view.View;
import android.view.ViewGroup;

/**
 * Touch feedback shared by the touchable and tint views: a pressed view is drawn lighter, a
 * disabled one lighter still.
 */
public class ViewUtilities {

    public static final float PRESSED_ALPHA = 0.6f;
    public static final float DISABLED_ALPHA = 0.4f;

    /**
     * Reads a drawable state into {enabled, pressed, selected, checked}.
     */
    public static boolean[] findState(int[] drawableState) {
        boolean[] state = new boolean[4];
        for (int s : drawableState) {
            if (s == android.R.attr.state_enabled) {
                state[0] = true;
            } else if (s == android.R.attr.state_pressed) {
                state[1] = true;
            } else if (s == android.R.attr.state_selected) {
                state[2] = true;
            } else if (s == android.R.attr.state_checked) {
                state[3] = true;
            }
        }
        return state;
    }

    /**
     * Disabled: DISABLED_ALPHA, pressed: PRESSED_ALPHA, otherwise fully opaque.
     */
    public static void changeViewState(View view, int[] drawableState) {
        boolean[] state = findState(drawableState);
        if (!state[0]) {
            view.setAlpha(DISABLED_ALPHA);
        } else if (state[1]) {
            view.setAlpha(PRESSED_ALPHA);
        } else {
            view.setAlpha(1f);
        }
    }

    /**
     * Like changeViewState, but a pressed view keeps its full opacity.
     */
    public static void changeViewStateOnlyDisabled(View view, int[] drawableState) {
        view.setAlpha(findState(drawableState)[0] ? 1f : DISABLED_ALPHA);
    }

    /**
     * Enables or disables every view inside the group, going down into nested groups.
     */
    public static void changeContentEnabled(ViewGroup viewGroup, boolean isEnabled) {
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View child = viewGroup.getChildAt(i);
            if (child instanceof TouchableGroup) {
                ((TouchableGroup) child).setContentEnabled(isEnabled);
            } else {
                child.setEnabled(isEnabled);
                if (child instanceof ViewGroup) {
                    changeContentEnabled((ViewGroup) child, isEnabled);
                }
            }
        }
    }
}
