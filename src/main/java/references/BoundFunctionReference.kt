package references

import android.view.LayoutInflater
import android.view.ViewGroup
import kotlin.jvm.internal.FunctionReferenceImpl
import recentorder.RecentOrderScreen

/**
 * A reference to a screen's holder-making method, bound to the screen. The list hands it its
 * parent and the row's view type; kind 7 is RecentOrderScreen.createFieldViewHolder, whose rows
 * are inflated into that parent.
 */
class BoundFunctionReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val parent = p1 as ViewGroup
        return (boundReceiver as RecentOrderScreen).createFieldViewHolder(p2 as RecentOrderScreen.FieldStyle) { layout: Int ->
            LayoutInflater.from(parent.context).inflate(layout, parent, false)
        }
    }
}
