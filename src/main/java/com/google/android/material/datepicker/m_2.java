package com.google.android.material.datepicker;

/**
 * The app's backoff steps (not a library class): c holds the delays, b the step to use next and
 * a the last step.
 */
public final class m_2 {
    public final int a;
    public int b;
    public final Object c;

    public m_2(long[] delays) {
        this.c = delays;
        this.a = delays.length - 1;
    }
}
