/*
 * Serves as a zero-argument function whose kind selects what it returns or does. Kinds 0, 1 and 6
 * to 13 use the owner's RideSessionManager, kinds 2 to 5 dismiss the owner's sheet, and any
 * unlisted kind obtains a LocalStore for the owner's context. Each cast with as throws
 * ClassCastException if the owner's value is non-null and of another type.
 */
package app.telradex

import android.content.Context
import app.domain.usecase.RideSessionManager
import analytics.EventParams as OfferEventParams
import host.SheetHost
import offers.Offer
import common.LocalStore
import app.analytics.Analytics as EventTracker
import kotlin.jvm.internal.Lambda

class LazyProvider(
    private val owner: SheetHost,
    private val kind: Int
) : Lambda<Any?>(0), () -> Any? {

    override fun invoke(): Any? = when (kind) {
        0 -> (owner.component as RideSessionManager).tripSupplier.get()
        1 -> (owner.component as RideSessionManager).sessionData.getLocale()
        2 -> {
            (owner.offer as Offer?)?.let { offer ->
                EventTracker.track("Bubble_DismissOrder", OfferEventParams(offer, 1))
            }
            owner.sheet().dismiss()
            Unit
        }
        3 -> {
            // Kinds 3 to 5 dismiss first and then run the matching stored action. A null action is
            // skipped, and each of these kinds returns Unit.
            owner.sheet().dismiss()
            (owner.firstAction as (() -> Unit)?)?.invoke()
            Unit
        }
        4 -> {
            owner.sheet().dismiss()
            (owner.secondAction as (() -> Unit)?)?.invoke()
            Unit
        }
        5 -> {
            owner.sheet().dismiss()
            (owner.thirdAction as (() -> Unit)?)?.invoke()
            Unit
        }
        6 -> (owner.component as RideSessionManager).sessionData.getNumberFormat()
        7 -> (owner.component as RideSessionManager).sessionData.clearToken(null)
        8 -> (owner.component as RideSessionManager).sessionData.getDateFormat()
        9 -> (owner.component as RideSessionManager).sessionData.getTimeFormat()
        10 -> (owner.component as RideSessionManager).sessionData.getCurrencyFormat()
        11 -> (owner.component as RideSessionManager).sessionData.getDistanceFormat()
        12 -> (owner.component as RideSessionManager).sessionData.getPluralRules()
        13 -> (owner.component as RideSessionManager).messageSender
        else -> LocalStore.obtain(owner.context as Context)
    }
}
