/*
 * Checks that updateDrawState on a FillStyleSpan made with DrawStyle.FILL sets the paint's style
 * to FILL, overriding a STROKE style set earlier.
 */
package ui.text;

import static org.junit.Assert.assertEquals;

import android.graphics.Paint;
import android.text.TextPaint;

import graphics.DrawStyle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FillStyleSpanTest {

    @Test
    public void fillTypeFillsStrokedText() {
        TextPaint paint = new TextPaint();
        paint.setStyle(Paint.Style.STROKE);
        new FillStyleSpan(DrawStyle.FILL).updateDrawState(paint);
        assertEquals(Paint.Style.FILL, paint.getStyle());
    }
}
