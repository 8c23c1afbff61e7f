/*
 * Forwards cancellation-flow events to one of two presenters, chosen by type. When type is 7,
 * instance is an OrderPresenter and receives NotifyEvent values. Any other type means instance is
 * an OrderDetailPresenter, which receives NotifyDriverEvent values. Every method casts instance
 * again on each call, so instance must match type whenever a method runs. The two FeedbackView
 * callbacks reuse the custom-reason and error paths.
 */
package app.bridge

import action.OrderViewAction as NotifyDriverEvent
import actions.OrderActions as SessionEvent
import app.driver.OrderPresenter
import app.presenter.OrderDetailPresenter
import commands.OrderCommand as NotifyEvent
import model.WalletBalance
import ui.FeedbackView

/**
 * Callback adapter shared by many call sites; [type] selects the behaviour and [instance] holds the target.
 */
class DelegatingHandler : FeedbackView {

    /**
     * Set once in the constructor. Only 7 is tested; every other value takes the
     * OrderDetailPresenter branch.
     */
    val type: Int

    /**
     * Mutable and nullable, but a null or mismatched value makes the cast in every method throw.
     */
    var instance: Any? = null

    constructor(instance: Any?, type: Int) {
        this.type = type
        this.instance = instance
    }

    fun notifyCancellationError() {
        when (type) {
            7 -> (instance as OrderPresenter).send(NotifyEvent.NOTIFY_CANCELLATION_ERROR)
            else -> (instance as OrderDetailPresenter).send(NotifyDriverEvent.NOTIFY_CANCELLATION_ERROR)
        }
    }

    fun notifyCancellationReasonCustom() {
        when (type) {
            7 -> (instance as OrderPresenter).send(NotifyEvent.NOTIFY_CANCELLATION_REASON_CUSTOM)
            else -> (instance as OrderDetailPresenter).send(NotifyDriverEvent.NOTIFY_CANCELLATION_REASON_CUSTOM)
        }
    }

    fun notifyCancellationFee(fee: WalletBalance?) {
        when (type) {
            // The fee, which may be null, is passed through unchanged as the event payload.
            7 -> (instance as OrderPresenter).sendWith(NotifyEvent.NOTIFY_CANCELLATION_FEE, fee)
            else -> (instance as OrderDetailPresenter).sendWith(NotifyDriverEvent.NOTIFY_CANCELLATION_FEE, fee)
        }
    }

    fun notifyManyCancellations() {
        when (type) {
            7 -> (instance as OrderPresenter).send(NotifyEvent.NOTIFY_MANY_CANCELLATIONS)
            else -> (instance as OrderDetailPresenter).send(NotifyDriverEvent.NOTIFY_MANY_CANCELLATIONS)
        }
    }

    fun notifyCancellationReasonChoice(list: List<*>?) {
        when (type) {
            7 -> (instance as OrderPresenter).sendWith(NotifyEvent.NOTIFY_CANCELLATION_REASON_CHOICE, list)
            else -> (instance as OrderDetailPresenter).sendWith(NotifyDriverEvent.NOTIFY_CANCELLATION_REASON_CHOICE, list)
        }
    }

    fun closeCancellation() {
        when (type) {
            // In both branches the presenter's actions are reset before the presenter is closed.
            7 -> {
                val presenter = instance as OrderPresenter
                presenter.orderActions.reset()
                presenter.close()
            }
            else -> {
                val presenter = instance as OrderDetailPresenter
                (presenter.actions as SessionEvent).reset()
                presenter.close()
            }
        }
    }

    fun setWorking(working: Boolean) {
        when (type) {
            7 -> (instance as OrderPresenter).sendWith(NotifyEvent.SET_WORKING, working)
            else -> (instance as OrderDetailPresenter).sendWith(NotifyDriverEvent.SET_WORKING, working)
        }
    }

    /** The driver chose to write the reason in their own words. */
    override fun onCustomReason() {
        notifyCancellationReasonCustom()
    }

    /** The fee the driver confirmed is not the fee the cancellation asks for. */
    override fun onMismatch() {
        notifyCancellationError()
    }
}
