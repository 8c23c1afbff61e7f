/*
 * Runs one fixed UI action per instance. The kind set at construction selects the branch that
 * accept runs and the type its argument is cast to, such as a card auth view model, a debug
 * listener, an Rx subject, a view or an activity. An argument of the wrong type for the kind fails
 * with a ClassCastException. Any kind without its own branch falls through to the last branch,
 * which calls onResult(null) on a ResultView.
 */
package app.ui.actions

import com.lanviren.taxi.driver.R
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import cardauth.CardAuthHost
import cardauth.CardAuthViewModel
import cardauth.CardAuthEvent
import cardauth.CardAuthState
import cards.CreditCardScreen
import com.lanviren.taxi.android.presentation.credit_card.card3DS.Card3DSecureActivity
import com.lanviren.taxi.android.presentation.creditcards.AddCreditCardActivity
import com.lanviren.taxi.driver.view.DriverSyncTimeActivity
import com.lanviren.taxi.driver.view.DriverTurnOnLocationServicesActivity
import com.lanviren.taxi.driver.view.account.transfer.DriverRecipientSearchActivity
import debug.DebugDetails
import debug.DebugState
import debug.DebugStateListener
import intents.IntentHelper
import io.reactivex.rxjava3.subjects.Subject
import launch.LaunchRequest
import launch.LauncherHolder
import locationsettings.TurnOnLocationView
import recipients.RecipientSearchView
import startup.LaunchViewModel
import synctime.SyncTimeScreen as SyncTimeView
import app.data.action.ActionButtonsView
import app.data.action.ResultView
import java.util.Optional
import java.util.function.Consumer

class ActionConsumer : Consumer<Any?> {

    /**
     * The kind is fixed for the lifetime of the instance; kinds 0 to 15 have their own branches
     * and all others use the fallback.
     */
    @JvmField
    val kind: Int

    constructor(kind: Int) : super() {
        this.kind = kind
    }

    override fun accept(activityContextImpl: Any?) {
        when (this.kind) {
            // Emits a CARD_3DS_FINISHED event with no payload on the view model's event stream.
            0 -> {
                (activityContextImpl as CardAuthViewModel).events.onNext(
                    CardAuthEvent(
                        CardAuthState.CARD_3DS_FINISHED,
                        null
                    )
                )
            }
            1 -> {
                (activityContextImpl as DebugStateListener).onStateChanged(DebugState.ACTIVE)
            }
            2 -> {
                (activityContextImpl as DebugStateListener).onStateChanged(DebugState.INACTIVE)
            }
            3 -> {
                // The launch uses the input stored in the same holder that supplies the launcher.
                val holder = ((activityContextImpl as CreditCardScreen) as AddCreditCardActivity).launchers.cardLauncher as LauncherHolder
                holder.launcher.launch(LaunchRequest(holder.input))
            }
            // Optional.empty() is pushed because RxJava 3 subjects do not accept null items.
            4 -> {
                (activityContextImpl as Subject<Any?>).onNext(Optional.empty<Any>())
            }
            5 -> {
                // Here the argument is a String, which is reported with 1 under the fixed debug
                // key.
                DebugState.report(
                    "DEV_Server_Host_NoConnection",
                    DebugDetails(
                        (activityContextImpl as String),
                        1
                    )
                )
            }
            // Kinds 6, 7 and 15 all do the same update on an ActionButtonsView.
            6 -> {
                (activityContextImpl as ActionButtonsView).update()
            }
            7 -> {
                (activityContextImpl as ActionButtonsView).update()
            }
            8 -> {
                val activity = (activityContextImpl as RecipientSearchView) as DriverRecipientSearchActivity
                // The PICK intent on the phone list lets the user choose a contact number. If no
                // app handles it, the error is only logged as a warning and nothing else happens.
                try {
                    val intent = Intent("android.intent.action.PICK")
                    intent.setDataAndType(Uri.parse("content://contacts"), "vnd.android.cursor.dir/phone_v2")
                    activity.pickContactLauncher.launch(intent)
                } catch (activityNotFoundException: ActivityNotFoundException) {
                    activity.logger.warn(
                        "Activity not found for pick contact action.",
                        activityNotFoundException
                    )
                }
            }
            // Kinds 9 and 10 show and hide the 3-D Secure screen's progress indicator.
            9 -> {
                ((activityContextImpl as CardAuthHost) as Card3DSecureActivity).showProgress(true)
            }
            10 -> {
                ((activityContextImpl as CardAuthHost) as Card3DSecureActivity).showProgress(false)
            }
            11 -> {
                activityContextImpl as Boolean?
                }
            12 -> { val context = (activityContextImpl as SyncTimeView) as DriverSyncTimeActivity
                context.startActivity(
                    Intent("android.settings.DATE_SETTINGS")
                ) }
            // Location source settings are opened through startActivitySafely, which gets the
            // string resource for the case where those settings are unavailable.
            13 -> { val view = activityContextImpl as TurnOnLocationView
                IntentHelper.startActivitySafely(
                    view as DriverTurnOnLocationServicesActivity,
                    Intent("android.settings.LOCATION_SOURCE_SETTINGS"),
                    R.string.location_settings_unavailable
                ) }
        14 -> {
            (activityContextImpl as LaunchViewModel).let {
                // allowLaunch is recorded before the trigger fires, so the event is logged ahead
                // of whatever the trigger starts.
                it.recordEvent("allowLaunch")
                it.launchTrigger.fire()
            }
        }
            15 -> {
                (activityContextImpl as ActionButtonsView).update()
            }
        else -> {
            (activityContextImpl as ResultView).onResult(null)
        }
        }
    }
}
