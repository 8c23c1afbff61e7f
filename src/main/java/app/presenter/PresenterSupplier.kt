package app.presenter

import entity.Profile
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.functions.Supplier

/**
 * The checks before the driver goes online, each deferred until its turn: kind 1 needs an enabled
 * channel (the no-channels dialog shows otherwise), kind 0 a balance the driver may work with (the
 * add-credit dialog shows otherwise).
 */
class PresenterSupplier(@JvmField val presenter: DriverMain, @JvmField val kind: Int) : Supplier<CompletableSource> {

    override fun get(): CompletableSource {
        val main = presenter
        return when (kind) {
            1 -> if (main.checkChannels(true)) Completable.complete() else Completable.error(IllegalStateException("No enabled channels"))
            else -> {
                val balance = main.lastBalance
                val profile = main.model().profile as Profile?
                if (balance != null && profile != null && !profile.creditAllowed && balance.amount < profile.minBalance) {
                    main.checkCreditDialog()
                    Completable.error(IllegalStateException("Balance below the minimum"))
                } else {
                    Completable.complete()
                }
            }
        }
    }
}
