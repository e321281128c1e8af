/*
 * Declares the one accessor a component implements to hand out a MynetUpdateMyPageHelper.
 */
package com.mirovel.android.mynet.model.mypage;

public interface MynetUpdateMyPageComponent {
  MynetUpdateMyPageHelper get();
}
