/*
 * Creates bare News3DetailRequest instances with no dependencies set; the component fills those in
 * afterwards by member injection.
 */
package com.mirovel.android.core.modulesportal.news3.request;

import dagger.internal.Factory;

public final class News3DetailRequest_Factory implements Factory<News3DetailRequest> {
  @Override
  public News3DetailRequest get() {
    return newInstance();
  }
  
  public static News3DetailRequest newInstance() {
    return new News3DetailRequest();
  }
}
