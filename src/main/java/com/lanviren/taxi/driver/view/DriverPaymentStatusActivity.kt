package com.lanviren.taxi.driver.view

import Kd.PaymentStatus
import action.OrderViewAction
import android.os.Bundle
import app.action.TypedPayload
import app.wallet.BalanceFormatter
import base.OpenedPage
import base.PageAnswer
import io.reactivex.rxjava3.subjects.PublishSubject
import items.ViewItemBase
import ja.AddressListFlow
import calls.PaymentCall
import domain.ProfileKey
import driver.ui.PaymentStatusIconItem
import items.TextItemBase
import mvp.BasePresenter
import session.SessionEvent
import base.BaseActivity
import com.lanviren.taxi.driver.R
import extensions.ActivityExtensions
import paymentstatus.PaymentStatusView
import views.PaymentStatusViewInitializer

class DriverPaymentStatusActivity : BaseActivity(), PaymentStatusView {

    /**
     * Each lazy resolves on first read with no locking. Access them from the main thread after
     * setLayout in onCreate.
     */
    @JvmField
    val firstLazy = lazy(LazyThreadSafetyMode.NONE, PaymentStatusViewInitializer(this, 2))
    @JvmField
    val secondLazy = lazy(LazyThreadSafetyMode.NONE, PaymentStatusViewInitializer(this, 3))
    @JvmField
    val thirdLazy = lazy(LazyThreadSafetyMode.NONE, PaymentStatusViewInitializer(this, 0))
    @JvmField
    val fourthLazy = lazy(LazyThreadSafetyMode.NONE, PaymentStatusViewInitializer(this, 1))
    @JvmField
    val fifthLazy = lazy(LazyThreadSafetyMode.NONE, PaymentStatusViewInitializer(this, 5))
    @JvmField
    val sixthLazy = lazy(LazyThreadSafetyMode.NONE, PaymentStatusViewInitializer(this, 4))

    override fun onCreate(state: Bundle?) {
        super.onCreate(state)
        ActivityExtensions.setLayout(this, R.layout.driver_payment_status_activity)
        // The driver's page hands the screen its order's payment; a top-up's step (a PaymentCall,
        // ScreenNavigationConsumer 24) its mobile-money payment, which the driver approves on the phone.
        if (OpenedPage.opened(this) !is PaymentCall) {
            page = OpenedPage.open(this) { show(it as TypedPayload) }
        } else {
            val flow = OpenedPage.open(this, { leaves }) { showApproval(it as PaymentStatus) } as AddressListFlow
            approval = flow
            PageAnswer.onClose(this, flow, flow.closed)
        }
    }

    /** The order's payment that the screen shows; null for a top-up's. */
    var page: BasePresenter? = null

    /** The top-up's payment that the screen shows; null for an order's. */
    var approval: AddressListFlow? = null
    private val leaves = PublishSubject.create<Any>()

    /** Back leaves the order's payment status (its page closes, and the screen with it), or the top-up's step. */
    override fun onBackPressed() {
        when {
            page != null -> page!!.close()
            approval != null -> leaves.onNext(this)
            else -> super.onBackPressed()
        }
    }

    /** The top-up's payment as it stands, to approve on the phone: its method and reference. */
    fun showApproval(status: PaymentStatus) {
        val call = OpenedPage.opened(this) as PaymentCall
        (secondLazy.value as PaymentStatusIconItem).setValue(status)
        (sixthLazy.value as TextItemBase).setText(call.method.name)
        (thirdLazy.value as ViewItemBase).setText(getString(R.string.payment_status_approve))
        (firstLazy.value as ViewItemBase).setText(call.reference)
    }

    /** A command of the order's payment: whether the finished order was paid, and what it cost. */
    fun show(command: TypedPayload) {
        if (command.type == OrderViewAction.SHOW_ORDER_DATA) {
            val order = command.payload as SessionEvent
            (secondLazy.value as PaymentStatusIconItem).setValue(when (order.status()) {
                ProfileKey.FINISHED_PAID -> PaymentStatus.PAID
                ProfileKey.FINISHED_UNPAID -> PaymentStatus.FAILED
                else -> PaymentStatus.PENDING
            })
            val fare = order.fare()
            (sixthLazy.value as TextItemBase).setText(if (fare != null) BalanceFormatter().format(fare) else null)
        }
    }
}
