/*
 * Lazily builds one RenderScript from the first caller's application context and returns that same
 * script to each later caller.
 */
package yuv;

import android.content.Context;
import android.renderscript.RenderScript;

import kotlin.jvm.functions.Function1;

/**
 * The RenderScript of a context, made once and kept.
 */
public final class RenderScripts {
    private static RenderScript script;

    public static final Function1<Context, RenderScript> provider = context -> {
        // Locking the class keeps two first calls from each creating a script.
        synchronized (RenderScripts.class) {
            if (script == null) {
                script = RenderScript.create(context.getApplicationContext());
            }
            return script;
        }
    };

    private RenderScripts() {
    }
}
