/*
 * Returns one of several dependencies chosen by index, building it from the module's services and
 * settings. Every call to get constructs a fresh object for that index.
 */
package app.captcha

import android.os.Looper
import Wb.ApiClient
import O7.AppSettings
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.function.Supplier

class ProviderFactory(@JvmField val module: Module, @JvmField val index: Int) : Supplier<Any> {

    override fun get(): Any = when (index) {
        0 -> ApiClient(module.services.context)
        1 -> common.ForegroundActivityProvider().apply {
            foregroundActivityObservable = module.services.foregroundActivity as Observable<*>
        }
        2 -> M9.Component()
        3 -> Single.create(common.EmitterSource(6))
        4 -> common.SchedulingAdapter(Ub.Shared.adapter, Schedulers.io())
        5 -> A8.Adapter(Ub.Shared.source)
        6 -> common.LooperWrapper(Looper.getMainLooper())
        // This cast requires settingsProvider to be an InstanceProvider whose get result is an
        // AppSettings; otherwise a ClassCastException is thrown.
        7 -> m9.SettingsHolder((module.services.settingsProvider as I9.InstanceProvider).get() as AppSettings)
        else -> SettingsGateway(
            app.wallet.payments.ContextAction(module.services.context, 12),
            module.settings.get() as AppSettings
        )
    }
}
