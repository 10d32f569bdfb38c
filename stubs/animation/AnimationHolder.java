// Stand-in for Material's AnimationUtils interpolators.
package animation;

import android.view.animation.LinearInterpolator;

public final class AnimationHolder {
    public static LinearInterpolator linearInterpolator = new LinearInterpolator();
}
