/*
 * Handles RxJava callbacks in three ways, chosen by a kind fixed at construction. Kind 0 reacts to
 * a sign-in verification result on a SignInPresenter: it records analytics and marks success,
 * retries in another mode, or cancels with an error code. Kind 1, which the no-argument
 * constructor sets up with a logger for the runtime class, sorts undeliverable RxJava errors into
 * ones that are only logged and ones passed on to the thread's uncaught-exception handler. Every
 * other kind sends a bubble accept-order analytics event.
 */
package app.bridge

import app.analytics.Analytics
import app.bubble.BubbleProperties
import app.bubble.view.BubbleOrderView
import app.core.AppEventTracker
import app.enums.EnumSupport
import app.errors.VerificationErrors
import app.eventdata.EventValues
import logging.Logger
import app.model.Offer
import app.signin.SignInEvent
import app.tracking.EventTracker
import io.reactivex.rxjava3.exceptions.OnErrorNotImplementedException
import io.reactivex.rxjava3.exceptions.UndeliverableException
import io.reactivex.rxjava3.functions.Consumer
import java.io.IOException

open class SignInErrorConsumer : Consumer<Any> {
    @JvmField
    val kind: Int

    @JvmField
    val target: Any?

    constructor() {
        // The logger is created for the runtime class, so a subclass built this way logs under its
        // own name.
        kind = 1
        target = Logger.forClass(javaClass)
    }

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * Known harmless causes (IOException, InterruptedException) and IllegalStateException are only
     * logged. NullPointerException, IllegalArgumentException and anything else are logged and then
     * passed to the current thread's uncaught-exception handler, with the unwrapped cause.
     */
    open fun reportUndeliverable(undeliverable: Throwable) {
        // RxJava wraps the real error; classify by the wrapped cause
        val cause = if (undeliverable !is UndeliverableException && undeliverable !is OnErrorNotImplementedException) {
            undeliverable
        } else {
            undeliverable.cause
        }
        // The target must be a Logger, which only the no-argument constructor guarantees; other
        // targets make this cast throw.
        val logger = target as Logger
        val message = when (cause) {
            is IOException -> "Fine, irrelevant network problem or API that throws on cancellation"
            is InterruptedException -> "Fine, some blocking code was interrupted by a dispose call"
            is IllegalStateException -> "That's a bug in RxJava or in a custom operator"
            else -> {
                if (cause is NullPointerException || cause is IllegalArgumentException) {
                    logger.report("That's likely a bug in the application", undeliverable)
                } else {
                    logger.report("Undeliverable exception received, not sure what to do", undeliverable)
                }
                val thread = Thread.currentThread()
                val handler = thread.uncaughtExceptionHandler
                handler.uncaughtException(thread, cause)
                // The early return keeps the shared report below from logging the escalated error
                // a second time.
                return
            }
        }
        // The report keeps the original wrapper as its throwable, while the choice of message came
        // from the cause.
        logger.report(message, undeliverable)
    }

    override fun accept(any: Any) {
        val target = this.target
        when (kind) {
            0 -> {
                // The result's ordinal selects the branch: 0 is success, 1, 3, 4 and 6 retry or
                // defer, 2, 5, 7, 8 and 9 fail with an error code, and any other ordinal does
                // nothing.
                val result = any as Offer
                val ordinal = result.ordinal
                val errorEvent = SignInEvent.SHOW_VERIFICATION_ERROR
                val presenter = target as SignInPresenter
                when (ordinal) {
                    0 -> {
                        val verification = presenter.verification
                        // Success is recorded only while a verification object exists.
                        if (verification != null) {
                            val supplier = Analytics.trackerSupplier
                            // With no tracker supplier or no tracker, the sign-up event is skipped
                            // but the verification is still marked verified.
                            val tracker = supplier?.get() as EventTracker?
                            if (tracker != null) {
                                val properties = HashMap<String, Any>()
                                val extras = HashMap<String, Any>()
                                // The authorization property is added only when the value is
                                // present; an exception here is logged and the event is still sent
                                // without it.
                                try {
                                    if (EventValues.isPresent("phone number")) {
                                        properties["authorization"] = "phone number"
                                    }
                                } catch (e: Exception) {
                                    Analytics.logger.report("Exception on applying properties to event.", e)
                                }
                                (tracker as AppEventTracker).logEvent(1, "Sign up", properties, extras)
                            }
                            // Type 1 tracks an SMS success, type 2 a missed-call success, and any
                            // other type tracks neither.
                            if (EnumSupport.isSame(verification.verificationType(), 1)) {
                                Analytics.track("SMS_Success")
                            } else if (EnumSupport.isSame(verification.verificationType(), 2)) {
                                Analytics.track("MissedCall_Success")
                            }
                            verification.verified = true
                        }
                    }
                    1, 3, 4, 6 -> {
                        // For other providers each failure flips altMode and re-sends the pending
                        // request. Example: false becomes true and loading stays on; the next
                        // failure flips it back to false, which turns loading off before retrying.
                        if ("phone" != presenter.provider && "com.google.firebase" != presenter.provider) {
                            presenter.altMode = !presenter.altMode
                            if (!presenter.altMode) {
                                presenter.setLoading(false)
                            }
                            presenter.requestVerification(presenter.pendingRequest)
                        } else {
                            SignInPresenter.handleResult(presenter, result)
                        }
                    }
                    // Failure branches share the same steps: cancel any verification, stop
                    // loading, then show an error. Ordinals 2 and 8 use code 14, 5 and 7 use 13,
                    // and 9 uses 9.
                    2, 8 -> {
                        val verification = presenter.verification
                        if (verification != null) {
                            verification.verified = false
                            verification.cancel()
                        }
                        presenter.setLoading(false)
                        presenter.input(errorEvent, VerificationErrors(14))
                    }
                    5, 7 -> {
                        val verification = presenter.verification
                        if (verification != null) {
                            verification.verified = false
                            verification.cancel()
                        }
                        presenter.setLoading(false)
                        presenter.input(errorEvent, VerificationErrors(13))
                    }
                    9 -> {
                        val verification = presenter.verification
                        if (verification != null) {
                            verification.verified = false
                            verification.cancel()
                        }
                        presenter.setLoading(false)
                        presenter.input(errorEvent, VerificationErrors(9))
                    }
                }
            }
            1 -> {
                reportUndeliverable(any as Throwable)
            }
            else -> {
                // The target must be a BubbleOrderView; the accepted value is ignored.
                Analytics.trackLazy("Bubble_AcceptOrder", BubbleProperties(target as BubbleOrderView, 2))
            }
        }
    }
}
