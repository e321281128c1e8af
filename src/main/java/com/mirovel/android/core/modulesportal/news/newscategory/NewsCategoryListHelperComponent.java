/*
 * Dagger component interface whose get returns a wired NewsCategoryListHelper.
 */
package com.mirovel.android.core.modulesportal.news.newscategory;

public interface NewsCategoryListHelperComponent {

    NewsCategoryListHelper get();

}
