/*
 * Hands out a new, fully injected SimpleURLModeSettingsRequest on each call.
 */
package com.mirovel.android.core.urlmodeselection;

public interface SimpleURLModeSettingsRequestComponent {
  SimpleURLModeSettingsRequest simpleURLModeSettingsRequest();
}
