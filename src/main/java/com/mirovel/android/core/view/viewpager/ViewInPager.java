package com.mirovel.android.core.view.viewpager;

/**
 * A page view of a ViewViewPager that is told when it is shown and hidden.
 */
public interface ViewInPager {

    /**
     * The page was selected; isFirstTime is true on its first selection only.
     */
    void onShowInPager(boolean isFirstTime);

    /**
     * Another page was selected.
     */
    void onHideInPager();
}
