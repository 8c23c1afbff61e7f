/*
 * Builds a holder from an inflated view, with kind choosing the type: 0 gives TwoFieldViewHolder
 * and any other value gives FieldRowViewHolder. The two shared instances cover both cases.
 */
package driver.ui

import android.view.View

import kotlin.jvm.internal.Lambda

class ItemViewHolderFactory(arity: Int, val kind: Int) : Lambda<Any?>(arity), Function1<Any?, Any?> {

    override fun invoke(view: Any?): Any? {
        // Any argument that is not a View throws ClassCastException.
        val v = view as View
        return when (kind) {
            0 -> TwoFieldViewHolder(v)
            else -> FieldRowViewHolder(v)
        }
    }

    companion object {
        val twoFieldCreator = ItemViewHolderFactory(1, 0)
        val fieldRowCreator = ItemViewHolderFactory(1, 1)
    }
}
