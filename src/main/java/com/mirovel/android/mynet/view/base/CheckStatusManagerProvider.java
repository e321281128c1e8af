/*
 * Declares no members, so implementing it adds nothing to a class.
 */
package com.mirovel.android.mynet.view.base;

public interface CheckStatusManagerProvider {

}
