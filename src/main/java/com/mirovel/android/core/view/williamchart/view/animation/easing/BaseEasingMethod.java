package com.mirovel.android.core.view.williamchart.view.animation.easing;

/**
 * An easing curve over a time from 0 to 1, in its three forms: speeding up (in), slowing down
 * (out) and both (in-out). Each form maps 0 to 0 and 1 to 1.
 */
public abstract class BaseEasingMethod {

	protected abstract float easeOut(float time);

	protected abstract float easeInOut(float time);

	protected abstract float easeIn(float time);

}
