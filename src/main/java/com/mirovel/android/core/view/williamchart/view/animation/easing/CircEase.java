/*
 * Circular easing curves: easeIn and easeOut trace quarter circles, and easeInOut joins a scaled
 * easeIn and easeOut at time 0.5, where both halves give 0.5.
 */
package com.mirovel.android.core.view.williamchart.view.animation.easing;

public class CircEase extends BaseEasingMethod{

	@Override
	protected float easeOut(float time){
		float s = (time - 1);
		return (float) Math.sqrt(1 - s * s);
	}

	@Override
	protected float easeInOut(float time) {
		float s = time / 0.5f;

		if (s < 1){
			return -0.5f * ((float) Math.sqrt(1 - s * s) - 1);
		}

		s -= 2;
		return 0.5f * ((float) Math.sqrt(1 - s * s) + 1);
	}

	@Override
	protected float easeIn(float time){
		return -((float) Math.sqrt(1 - time * time) - 1);
	}

}
