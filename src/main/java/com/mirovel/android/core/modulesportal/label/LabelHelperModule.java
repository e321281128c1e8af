/*
 * Module that supplies the LabelRequest each new LabelHelper is built with.
 */
package com.mirovel.android.core.modulesportal.label;

public class LabelHelperModule {

    public LabelRequest providesLabelRequest() {
        return LabelRequest.create();
    }
}
