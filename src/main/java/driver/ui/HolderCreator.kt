/*
 * A function reference to the ExtraFieldsViewHolder constructor that takes a View, so a
 * layout-based factory can build that holder from each inflated view.
 */
package driver.ui

import android.view.View

import kotlin.jvm.internal.FunctionReferenceImpl as ReferenceLambdaBase

class HolderCreator(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    kind: Int
) : ReferenceLambdaBase(arity, owner, name, signature, kind), Function1<Any?, Any?> {

    override fun invoke(view: Any?): Any? {
        // The argument must be a View; anything else throws ClassCastException.
        return ExtraFieldsViewHolder(view as View)
    }

    companion object {
        /**
         * One shared instance, whose arity 1 and JVM signature describe the referenced single-View
         * constructor.
         */
        val instance = HolderCreator(
            1,
            ExtraFieldsViewHolder::class.java,
            "<init>",
            "<init>(Landroid/view/View;)V",
            0
        )
    }
}
