/*
 * Builds a reactive source when get is called. Mode 0 picks one of three DNS-over-HTTPS lookups by
 * the source's ordinal, runs the query, and turns its result into a Maybe through a ResultHandler,
 * resuming errors with a Fallback. Any other mode starts a trace, runs a reCAPTCHA custom action
 * named by the input string as a Single, and stops the trace on success or on error.
 */
package app.core2

import app.captcha.RecaptchaV3Manager

import common.RecaptchaClientAdapter
import captcha.TraceStopper

import com.google.android.recaptcha.RecaptchaAction

import dns.DnsQuery
import dns.DnsSource

import io.reactivex.rxjava3.core.MaybeSource
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Supplier
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnError
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnSuccess
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMapMaybe

import java.util.concurrent.atomic.AtomicReference

import resolve.ResultHandler

import taskrx.TaskSource

import tasks.Fallback

/**
 * owner, source and input are cast differently per mode, so their types must match the mode.
 */
class TokenSupplier(val owner: Any?, val source: Any?, val input: Any?, val mode: Int) : Supplier<Any> {
    override fun get(): Any {
        if (mode == 0) {
            val sourceType = source as DnsSource
            val lookup = when (sourceType.ordinal) {
                0 -> ((owner as DohResolver).primaryLookup)
                1 -> ((owner as DohResolver).secondaryLookup)
                2 -> ((owner as DohResolver).tertiaryLookup)
                else -> {
                    (owner as DohResolver).logger.report("Unknown source used for doh: $sourceType")
                    ((owner as DohResolver).primaryLookup)
                }
            }
            val query = input as DnsQuery
            val single = lookup.lookup(query)
            val flatMap = SingleFlatMapMaybe(
                single as SingleSource<Any?>,
                ResultHandler(owner, sourceType, query, 15) as Function<Any?, MaybeSource<Any?>>
            )
            // An error from either the lookup or the handler resumes with the Maybe that Fallback
            // supplies.
            return flatMap.onErrorResumeNext(Fallback(owner, 19) as Function<Throwable, MaybeSource<Any?>>)
        } else {
            // The trace starts when get runs, before anyone subscribes. The AtomicReference lets
            // both stoppers share it.
            val traceRef = AtomicReference(((owner as RecaptchaV3Manager).tracer).start("recaptcha_v3_token_generation"))
            // executeTask is called during get, so the action starts before the Single is
            // subscribed to.
            val single = Single.create(TaskSource(((source as RecaptchaClientAdapter).client).executeTask(RecaptchaAction.custom(input as String))))
            val doOnSuccess = SingleDoOnSuccess(
                single as SingleSource<Any?>,
                TraceStopper(traceRef, 0) as Consumer<Any?>
            )
            // Success and error each reach exactly one of the two TraceStoppers.
            val doOnError = SingleDoOnError(
                doOnSuccess as SingleSource<Any?>,
                TraceStopper(traceRef, 1) as Consumer<Any?>
            )
            return doOnError
        }
    }
}
