/*
 * Exponential easing curves built from powers of 2; the endpoints are special-cased because 2^-10
 * is not exactly zero, so the curves would otherwise start or end slightly off 0 and 1.
 */
package com.mirovel.android.core.view.williamchart.view.animation.easing;

public class ExpoEase extends BaseEasingMethod{

	@Override
	protected float easeOut(float time){
		return (time == 1) ? 1 : (-(float)Math.pow(2, -10 * time) + 1);
	}

	@Override
	protected float easeInOut(float time){
		if (time == 0){
			return 0;
		}

		if (time == 1){
			return 1;
		}

		time = time / 0.5f;

		float result;
		if (time < 1){
			result = (float)Math.pow(2, 10 * (time - 1));
		} else {
			--time;
			result = -(float)Math.pow(2, -10 * time) + 2;
		}

		return result * 0.5f;
	}

	
	@Override
	protected float easeIn(float time){
		return (time == 0) ? 0 :  (float)Math.pow(2, 10 * (time - 1));
	}

}
