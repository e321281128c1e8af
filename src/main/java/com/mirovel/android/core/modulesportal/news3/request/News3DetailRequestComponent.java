/*
 * Contract that DaggerNews3DetailRequestComponent implements to supply injected News3DetailRequest
 * instances.
 */
package com.mirovel.android.core.modulesportal.news3.request;

public interface News3DetailRequestComponent {
  News3DetailRequest news3DetailRequest();
}
