/*
 * Creates bare News3ListRequest instances with no dependencies set; the component injects them
 * right afterwards.
 */
package com.mirovel.android.core.modulesportal.news3.request;

import dagger.internal.Factory;

public final class News3ListRequest_Factory implements Factory<News3ListRequest> {
  @Override
  public News3ListRequest get() {
    return newInstance();
  }
  
  public static News3ListRequest newInstance() {
    return new News3ListRequest();
  }
}
