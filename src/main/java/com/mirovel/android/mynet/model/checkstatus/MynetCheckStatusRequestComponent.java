/*
 * Component interface whose get() supplies a MynetCheckStatusRequest.
 */
package com.mirovel.android.mynet.model.checkstatus;

public interface MynetCheckStatusRequestComponent {

    MynetCheckStatusRequest get();
}
