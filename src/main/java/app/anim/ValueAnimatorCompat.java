/*
 * ValueAnimator subclass adding a public reversed flag and a zero default-state constant.
 */
package app.anim;

import android.animation.ValueAnimator;

public final class ValueAnimatorCompat extends ValueAnimator {

    public static final int DEFAULT_STATE = 0;

    public boolean reversed;
}
