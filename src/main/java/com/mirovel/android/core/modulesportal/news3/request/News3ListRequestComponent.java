/*
 * Contract that DaggerNews3ListRequestComponent implements to supply injected News3ListRequest
 * instances.
 */
package com.mirovel.android.core.modulesportal.news3.request;

public interface News3ListRequestComponent {
  News3ListRequest news3ListRequest();
}
