/*
 * Exposes the single method that hands out a fully wired News3DetailHelper.
 */
package com.mirovel.android.core.modulesportal.news3.helper;

public interface News3DetailHelperComponent {
    News3DetailHelper news3DetailHelper();
}
