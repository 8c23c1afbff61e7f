/*
 * Lets the driver choose channels. onCreate opens the confirmation presenter, sets the title and
 * save text from ScreenModel, and sends SAVE and CLOSE from its two buttons. show relabels back as
 * a cross or an arrow, and disables save while a save is in progress. It also rebuilds one
 * checkbox per recipient, checked when that recipient is among the chosen channels; each toggle
 * sends the channel with its new state.
 */
package com.lanviren.taxi.driver.view

import core.ServiceContainer
import android.os.Bundle
import android.view.ViewGroup
import android.widget.CheckBox
import com.lanviren.taxi.driver.R
import base.BaseDialogActivity
import views.SelectChannelsViewFactory
import channels.ChannelSelectionScreen
import K9.Pair
import Sc.ChannelPayload
import Sc.ConfirmationCommand
import Sc.ConfirmationCommandType
import app.presenter.ConfirmationScreen
import items.TextItemBase
import items.ViewItemBase
import ld.ConfirmEvent
import ld.ConfirmEventType
import listing.ChannelList
import model.Address
import od.ScreenModel
import taxi.SwitchFunction

class DriverSelectChannelsActivity : BaseDialogActivity(), ChannelSelectionScreen {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (isFinishing) return
        ServiceContainer.setContentLayout(this, R.layout.activity_driver_select_channels)
        // Every presenter message must be a ConfirmationCommand, or the cast throws.
        presenter = openPage { show(it as ConfirmationCommand) } as ConfirmationScreen
        val strings = ScreenModel(resources)
        (SwitchFunction(7).apply(this) as TextItemBase).setText(strings.channelsTitle())
        // show reaches this same save button again through SwitchFunction(4) to enable or disable
        // it.
        val save = SwitchFunction(4).apply(this) as ViewItemBase
        save.setText(strings.channelsButton())
        save.view.setOnClickListener { presenter.handleIntent(ConfirmEvent(ConfirmEventType.SAVE, null)) }
        (SwitchFunction(5).apply(this) as ViewItemBase).view.setOnClickListener { presenter.handleIntent(ConfirmEvent(ConfirmEventType.CLOSE, null)) }
    }

    lateinit var presenter: ConfirmationScreen

    /** A command of the channel choice: how back shows, the channels with a box checked for each one chosen, the progress of a save. */
    fun show(command: ConfirmationCommand) {
        when (command.type) {
            // true shows the cross label; false shows the back label.
            ConfirmationCommandType.SHOW_BACK_AS_CROSS -> (SwitchFunction(5).apply(this) as ViewItemBase)
                .setText(getString(if (command.payload as Boolean) R.string.select_channels_cross else R.string.select_channels_back))
            ConfirmationCommandType.SHOW_CHANNELS -> {
                val channels = command.payload as ChannelPayload
                val list = (SwitchFunction(6).apply(this) as ChannelList).view as ViewGroup
                // The old boxes are removed, so a repeated SHOW_CHANNELS replaces the list rather
                // than adding to it.
                list.removeAllViews()
                for (channel in channels.recipients) {
                    val box = CheckBox(this)
                    // Each box is labelled with the recipient's Address id.
                    box.text = (channel as Address).id
                    // The box is checked before its listener is set, so the initial state sends no
                    // toggle.
                    box.isChecked = channels.channels.contains(channel)
                    // The pair carries the channel and its new checked state, so the presenter
                    // gets the choice, not a flip.
                    box.setOnCheckedChangeListener { _, checked -> presenter.handleIntent(ConfirmEvent(ConfirmEventType.TOGGLE_CHANNEL, Pair(channel, checked))) }
                    list.addView(box)
                }
            }
            // A save under way can't be sent again.
            ConfirmationCommandType.SHOW_PROGRESS -> (SwitchFunction(4).apply(this) as ViewItemBase).setEnabled(!(command.payload as Boolean))
        }
    }
    /**
     * These fields are built without locking on their first read, through
     * SelectChannelsViewFactory.
     */
    @JvmField val channelList = lazy(LazyThreadSafetyMode.NONE, SelectChannelsViewFactory(this, 2))
    @JvmField val secondaryItem = lazy(LazyThreadSafetyMode.NONE, SelectChannelsViewFactory(this, 1))
    @JvmField val primaryItem = lazy(LazyThreadSafetyMode.NONE, SelectChannelsViewFactory(this, 0))
    @JvmField val titleItem = lazy(LazyThreadSafetyMode.NONE, SelectChannelsViewFactory(this, 3))
}
