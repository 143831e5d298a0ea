/*
 * Maps animation progress to two parabolic hops. The first peaks at 0.6 over [0, 0.25), the second
 * at 0.3 over [0.5, 0.75). Each hop is zero at its ends, and every other input gives 0.
 */
package ui.anim;

import android.view.animation.Interpolator;

public class BounceInterpolator implements Interpolator
{
	@Override
	public float getInterpolation(float input)
	{
		float result;
		if (input < 0.25f)
		{
			result = -38.4f * (float) Math.pow(input - 0.125, 2) + 0.6f;
		}
		else if (input >= 0.5f && input < 0.75f)
		{
			result = -19.2f * (float) Math.pow(input - 0.625, 2) + 0.3f;
		}
		else
		{
			result = 0.0f;
		}

		return result;
	}
}
