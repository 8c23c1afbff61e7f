/*
 * Requests a reCAPTCHA tasks client for a site key and records progress in state, siteKey, error
 * and client. requestClient drops any earlier subscription, uses up one attempt, and subscribes a
 * chain that builds the client and falls back through the platform on failure.
 * ClientRequestHandler variants then handle subscription, success and error. Actions waiting in
 * pendingActions are run once by drainPending.
 */
package app.captcha

import android.app.Application
import com.google.android.recaptcha.Recaptcha
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnSubscribe
import io.reactivex.rxjava3.internal.operators.single.SingleMap
import io.reactivex.rxjava3.internal.operators.single.SingleResumeNext
import java.util.ArrayList
import java.util.function.BiConsumer
import logging.Logger

class RecaptchaV3Manager constructor(
    @JvmField val environment: Transport,
    @JvmField val platform: V2.PlatformClient?
) {

    companion object {
        private const val MAX_ATTEMPTS = 3
    }

    @JvmField val logger: Logger = Logger.forClass(RecaptchaV3Manager::class.java)
    @JvmField val tracer = captcha.Tracer()

    /**
     * Actions waiting for the client request to finish. drainPending runs and removes them.
     */
    @JvmField val pendingActions = ArrayList<BiConsumer<Any?, Any?>>()

    // 2 while a client is requested, 3 once one exists, 4 after a failure
    @JvmField var state: Int = 0
    @JvmField var siteKey: String? = null
    @JvmField var error: Throwable? = null
    @JvmField var client: ChatRequest? = null

    @JvmField var callback: ServiceContainer? = null
    /**
     * Each request decrements this. It is reset to 3 only when a client already exists and a
     * different key is requested.
     */
    @JvmField var attemptsLeft = MAX_ATTEMPTS
    @JvmField var subscription: Disposable? = null

    fun drainPending(consumer: BiConsumer<Any?, Any?>?) {
        // The list is copied and cleared before running, so actions queued while draining stay for
        // the next drain.
        val pending = ArrayList(pendingActions)
        pendingActions.clear()
        pending.forEach(md.BiConsumerAdapter(consumer, 9))
    }


    /** The key that the client was last requested with, as the session's init request reports it. */
    fun current(): Key = Key(siteKey)

    class Key(private val key: String?) {
        fun value(): String? = key
    }

    fun requestClient(captchaKey: String?) {
        // With no platform the request fails at once: state becomes 4 and waiting actions are
        // drained.
        if (platform == null) {
            error = IllegalStateException("Captcha client initialization requested when there's no platform implementation. It shouldn't be requested.")
            state = 4
            drainPending(Fd.ResultConsumer(this, 15))
            return
        }
        if (state != 1) {
            // Outside state 1, a request with the same key is ignored. For example, in the initial
            // state 0 siteKey is null, so requestClient(null) returns here.
            if (siteKey == captchaKey) {
                return
            }
            if (state == 3) {
                attemptsLeft = MAX_ATTEMPTS
                logger.report(
                    IllegalStateException("Captcha client initialization requested second time with another key with already existing client. It is not recommended.")
                )
            }
            client = null
        }
        state = 2
        siteKey = captchaKey
        // Drops the earlier request's subscription before the new one replaces it.
        disposal.DisposableUtils.disposeSafely(subscription)
        attemptsLeft -= 1
        logger.info("ReCaptchaV3 client requested.")
        val disposable = SingleDoOnSubscribe(
            SingleMap(
                SingleResumeNext(
                    Single.create(
                        taskrx.TaskSource(
                            Recaptcha.getTasksClient(
                                platform.context as Application,
                                this.siteKey!!
                            )
                        )
                    ),
                    V2.FallbackFunction(platform, 19)
                ),
                common.ClientMapper.INSTANCE
            ),
            ClientRequestHandler(this, 0)
        )
            .subscribe(ClientRequestHandler(this, 1), ClientRequestHandler(this, 2))
        // Kept so the next request can dispose of it.
        subscription = disposable
    }

}
