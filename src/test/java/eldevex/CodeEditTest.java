package eldevex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import org.robolectric.RuntimeEnvironment;

import com.lanviren.taxi.design.customviews.code.CodeEdit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CodeEditTest {

    @Test
    public void codeEditHasLeftToRightRowAndHiddenSingleLineInput() {
        CodeEdit codeEdit = new CodeEdit(RuntimeEnvironment.getApplication());
        LinearLayout row = (LinearLayout) codeEdit.getChildAt(0);
        assertEquals(View.LAYOUT_DIRECTION_LTR, row.getLayoutDirection());
        EditText input = (EditText) codeEdit.getChildAt(1);
        assertEquals(0f, input.getAlpha(), 0f);
        assertFalse(input.isCursorVisible());
        assertEquals(1, input.getMaxLines());
        assertTrue(input.isFocusable());
    }
}
