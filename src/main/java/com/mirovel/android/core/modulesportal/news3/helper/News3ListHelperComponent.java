/*
 * Exposes the single method that hands out a fully wired News3ListHelper.
 */
package com.mirovel.android.core.modulesportal.news3.helper;

public interface News3ListHelperComponent {
    News3ListHelper news3ListHelper();
}
