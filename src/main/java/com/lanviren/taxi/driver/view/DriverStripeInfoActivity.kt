/*
 * The payout-connect info screen. onCreate opens the dual-mode presenter and sends CONNECT from
 * the continue view. It then has the presenter build its head screen and adds that screen into the
 * stripe_info_head container. The head's back button sends CLOSE and its action button sends
 * CONTACT_MANAGER. show toggles the continue view and the progress view, and shows the manager
 * notice as a dialog.
 */
package com.lanviren.taxi.driver.view

import core.ServiceContainer
import stripeinfo.StripeInfoScreen
import android.app.AlertDialog
import android.os.Bundle
import android.view.ViewGroup
import com.lanviren.taxi.driver.R
import base.BaseDialogActivity
import views.StripeInfoViewFactory
import Sc.DriverCommand
import Sc.DriverCommandType
import app.event.PayoutConnectAction
import app.event.PayoutConnectEvent
import app.presenter.DualModePresenter
import app.screen.ScreenParams
import app.stripe.StripeConnectBinding
import app.view.ScreenView
import items.ViewItemBase

class DriverStripeInfoActivity : BaseDialogActivity(), StripeInfoScreen {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ServiceContainer.setContentLayout(this, R.layout.activity_driver_stripe_info)
        // Every presenter message must be a DriverCommand, or the cast throws.
        presenter = openPage { show(it as DriverCommand) } as DualModePresenter
        (secondView.value as ViewItemBase).view.setOnClickListener { presenter.handleEvent(PayoutConnectEvent(PayoutConnectAction.CONNECT)) }
        // The screen's head as the presenter builds it: the title and the message, the back button,
        // and the button that asks the manager instead.
        val head = findViewById<ViewGroup>(R.id.stripe_info_head)
        // The presenter builds the head screen with head as its parent params; its root is added
        // to head here.
        val screen = presenter.createScreen(ScreenParams(head)) as ScreenView
        head.addView(screen.root)
        // The binding must be a StripeConnectBinding, or the cast throws.
        val binding = screen.binding as StripeConnectBinding
        binding.backButton.setClickListener { presenter.handleEvent(PayoutConnectEvent(PayoutConnectAction.CLOSE)) }
        binding.actionButton.setClickListener { presenter.handleEvent(PayoutConnectEvent(PayoutConnectAction.CONTACT_MANAGER)) }
    }

    lateinit var presenter: DualModePresenter

    /** A command of the payout connect screen: the continue button while onboarding, the progress while asking, the manager's notice. */
    fun show(command: DriverCommand) {
        when (command.type) {
            // The continue view is visible only in onboarding mode.
            DriverCommandType.SET_ONBOARDING_MODE -> (secondView.value as ViewItemBase).setVisible(command.payload as Boolean)
            DriverCommandType.SHOW_PROGRESS -> (thirdView.value as ViewItemBase).setVisible(command.payload as Boolean)
            // The notice's OK only closes it; nothing is sent to the presenter.
            DriverCommandType.SHOW_CONTACT_MANAGER_NOTIFICATION -> AlertDialog.Builder(this).setTitle(R.string.stripe_connect_title)
                .setMessage(R.string.stripe_contact_manager_notice).setPositiveButton(android.R.string.ok, null).show()
        }
    }
    /**
     * These fields are built without locking on their first read, through StripeInfoViewFactory.
     */
    @JvmField val firstView = lazy(LazyThreadSafetyMode.NONE, StripeInfoViewFactory(this, 2))
    @JvmField val secondText = lazy(LazyThreadSafetyMode.NONE, StripeInfoViewFactory(this, 1))
    @JvmField val thirdView = lazy(LazyThreadSafetyMode.NONE, StripeInfoViewFactory(this, 4))
    @JvmField val firstText = lazy(LazyThreadSafetyMode.NONE, StripeInfoViewFactory(this, 0))
    @JvmField val secondView = lazy(LazyThreadSafetyMode.NONE, StripeInfoViewFactory(this, 3))
}
