package com.lanviren.taxi.driver.view

import com.lanviren.taxi.driver.R
import core.ServiceContainer
import android.app.AlertDialog
import android.os.Bundle
import android.view.ViewGroup
import java.util.function.Consumer
import app.child.ProgressListener
import app.presenter.ProfileEditPresenter
import base.ImageOption
import binding.ProfileEditBinding
import items.ButtonItemBase
import items.ViewItemBase
import f8.NullableValue
import messaging.Texts
import presenter.ProgressEvent
import profile.ProfileAction
import profile.ProfileActionType
import Sc.ChannelCommand
import Sc.ChannelCommandType
import ui.ScreenParams
import views.EditableText
import views.ScreenView
import workprofile.WorkProfileScreen
import driver.ui.BaseProgressActivity
import driver.ui.WorkProfileViewFactory

/**
 * The driver's work profile: the profile's presenter that the navigation opened the screen with lays
 * its views (the photo, the licence and the full name) out in the profile's part of the screen, shows
 * the driver's stored profile in them and hears the edits, the photo, the back icon and the save
 * button. A new photo comes from the camera or the gallery through the screen's image loader.
 */
class DriverWorkProfileActivity : BaseProgressActivity(), WorkProfileScreen {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ServiceContainer.setContentLayout(this, R.layout.activity_driver_work_profile)
        presenter = openPage { show(it as ChannelCommand) } as ProfileEditPresenter
        presenter.getComponent().views.paramsSource.current =
            ScreenParams((profileList.value as ViewItemBase).view as ViewGroup, getString(R.string.work_profile_title))
        binding = (presenter.bindViews(null) as ScreenView).binding as ProfileEditBinding
        license = EditableText(binding.firstInput.view, R.id.profile_edit_first_text)
        license.changeHandler = Consumer { presenter.handleIntent(ProfileAction(ProfileActionType.LICENSE_CHANGED, it)) }
        fullName = EditableText(binding.secondInput.view, R.id.profile_edit_second_text)
        fullName.changeHandler = Consumer { presenter.handleIntent(ProfileAction(ProfileActionType.FULL_NAME_CHANGED, it)) }
        binding.backIcon.view.setOnClickListener { presenter.handleIntent(ProfileAction(ProfileActionType.BACK, null)) }
        (profileButton.value as ButtonItemBase).setOnClick { presenter.handleIntent(ProfileAction(ProfileActionType.SAVE, null)) }
        binding.avatarView.imageView.view.setOnClickListener { presenter.handleIntent(ProfileAction(ProfileActionType.EDIT_IMAGE, null)) }
        imageListener = ProgressListener { presenter.setProfileImage(it) }
        presenter.loadInitialState()
    }

    lateinit var presenter: ProfileEditPresenter
    lateinit var binding: ProfileEditBinding
    /** The licence and full name inputs of the presenter's views. */
    lateinit var license: EditableText
    lateinit var fullName: EditableText

    /** A command of the profile: whether it may be edited, its photo, licence and name, and what is refused. */
    fun show(command: ChannelCommand) {
        val value = command.payload
        val texts = Texts(resources)
        when (command.type) {
            ChannelCommandType.ALLOW_EDIT -> for (field in arrayOf(license.view, fullName.view, (profileButton.value as ButtonItemBase).view)) {
                field.isEnabled = value as Boolean
            }
            ChannelCommandType.SET_LICENSE -> license.setValue(value as String?)
            ChannelCommandType.SET_FULL_NAME -> fullName.setValue(value as String?)
            ChannelCommandType.SHOW_LICENSE_REQUIRED_ERROR -> license.setError(getString(R.string.texts_field_required))
            ChannelCommandType.SET_PROFILE_IMAGE -> binding.avatarView.imageView.setImage(value as NullableValue?)
            ChannelCommandType.SHOW_EDIT_IMAGE_OPTIONS -> showImageOptions(value as Boolean, texts)
            ChannelCommandType.OPEN_IMAGE_SOURCE -> onProgressEvent(ProgressEvent.entries[(value as ImageOption).ordinal])
            ChannelCommandType.SHOW_PERMISSION_REFUSED -> alert(texts.sourceDialogTitleText(),
                if (value == ImageOption.CAMERA) texts.cameraSourceText() else texts.otherSourceText())
            ChannelCommandType.SHOW_LOAD_IMAGE_ERROR -> alert(texts.errorTitle(), getString(R.string.work_profile_load_image_error))
            ChannelCommandType.SHOW_UPDATE_ACCOUNT_CONNECTION_ERROR -> alert(texts.errorTitle(), getString(R.string.work_profile_connection_error))
            ChannelCommandType.SHOW_UPDATE_ACCOUNT_ERROR -> alert(texts.errorTitle(), texts.errorMessage())
        }
    }

    /** Where a new photo comes from, the camera or the gallery, and with a photo set its removal. */
    private fun showImageOptions(hasImage: Boolean, texts: Texts) {
        val options = mutableListOf(if (hasImage) texts.primaryOptionLabel() else texts.fallbackOptionLabel(), texts.secondOptionLabel())
        if (hasImage) {
            options.add(texts.extraOptionLabel())
        }
        AlertDialog.Builder(this).setItems(options.toTypedArray()) { _, which ->
            presenter.handleIntent(if (which < ImageOption.entries.size) ProfileAction(ProfileActionType.IMAGE_OPTION_SELECTED, ImageOption.entries[which])
                else ProfileAction(ProfileActionType.REMOVE_IMAGE, null))
        }.show()
    }

    private fun alert(title: String, message: String) {
        AlertDialog.Builder(this).setTitle(title).setMessage(message).setPositiveButton(android.R.string.ok, null).show()
    }
    /**
     * Indexes 0 to 4 each appear once. There is no locking, so read these only from the main
     * thread, or a factory may run twice.
     */
    @JvmField val profileList = lazy(LazyThreadSafetyMode.NONE, WorkProfileViewFactory(this, 4))
    @JvmField val profileLabel = lazy(LazyThreadSafetyMode.NONE, WorkProfileViewFactory(this, 1))
    @JvmField val firstTextItem = lazy(LazyThreadSafetyMode.NONE, WorkProfileViewFactory(this, 0))
    @JvmField val secondTextItem = lazy(LazyThreadSafetyMode.NONE, WorkProfileViewFactory(this, 3))
    @JvmField val profileButton = lazy(LazyThreadSafetyMode.NONE, WorkProfileViewFactory(this, 2))
}
