package com.mirovel.android.core.view;

/**
 * A layout whose look follows its pressed/disabled state and whose content can be enabled or
 * disabled as a whole.
 */
public interface TouchableGroup {

    /**
     * Enables or disables the layout and every view inside it.
     */
    void setContentEnabled(boolean isEnabled);

    /**
     * False makes state changes leave the layout's look as it is.
     */
    void setIsTouchable(boolean isTouchable);
}
