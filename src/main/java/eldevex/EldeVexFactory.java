/*
 * Kotlin no-argument lambda that builds one of two views from the CodeEdit's context, with the
 * kind given at construction choosing which. Kind 0 yields a LinearLayout fixed to left-to-right
 * layout. Any other kind yields a transparent, cursorless, single-line EditText adjusted by
 * API-level helpers. Each invoke creates a fresh view.
 */
package eldevex;

import android.os.Build;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.lanviren.taxi.design.customviews.code.CodeEdit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import textcompat.EditTextApi23;

import viewcompat.EditTextApi29;

public final class EldeVexFactory extends Lambda implements Function0 {
    public final int kind;
    public final CodeEdit editView;

    public EldeVexFactory(CodeEdit codeEdit, int i) {
        // Arity 0 matches Function0, whose invoke takes no arguments.
        super(0);
        this.kind = i;
        this.editView = codeEdit;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                LinearLayout layout = new LinearLayout(this.editView.getContext());
                // LTR keeps the children in left-to-right order even under a right-to-left
                // locale.
                layout.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
                return layout;
            default:
                // Invisible input that receives the typed code.
                EditText editText = new EditText(this.editView.getContext());
                editText.setAlpha(0.0f);
                editText.setBackground(null);
                editText.setCursorVisible(false);
                // The two checks are independent, so on API 29 and above the API 23 helper runs
                // first and the API 29 helper second, and below API 23 neither runs.
                int sdkInt = Build.VERSION.SDK_INT;
                if (sdkInt >= Build.VERSION_CODES.M) {
                    EditTextApi23.applyTo(editText);
                }
                if (sdkInt >= Build.VERSION_CODES.Q) {
                    EditTextApi29.applyTo(editText);
                }
                editText.setSingleLine(true);
                return editText;
        }
    }
}
