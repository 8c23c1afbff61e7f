package app.imaging

import com.lanviren.taxi.driver.R
import androidx.camera.core.ImageProxy

import Q7.y_2

import android.graphics.Rect
import android.renderscript.RenderScript
import android.view.View

import com.google.android.gms.tasks.OnFailureListener
import com.lanviren.taxi.android.presentation.auth.AuthActivity
import com.lanviren.taxi.design.customviews.textfield.TextFieldLayout
import com.lanviren.taxi.driver.view.DriverOnTheWayActivity

import deviceinfo.DeviceIdentifiers

import driverontheway.DriverOnTheWayPresenter

import fields.FieldItem
import fields.FieldItemBinder

import fieldviews.FieldItemViewHolder

import inputstate.InputState

import io.reactivex.rxjava3.core.CompletableEmitter
import io.reactivex.rxjava3.core.CompletableOnSubscribe
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.subjects.CompletableSubject

import java.util.Optional

import java.nio.Buffer
import java.nio.ReadOnlyBufferException
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections

import listing.ItemBinder
import listing.ItemView

import app.domain.usecase.RideSessionManager as ListScreenModel

import menubar.ActivityMenuBar

import navigation.ScreenMenu

import optionlist.OptionItemBinder

import options.OptionItem

import app.prefs.PreferenceStore

import profilemenu.ProfileMenuBinder
import profile.ProfileMenuItem

import scanner.BitmapRotation
import scanner.CameraFrameAnalyzer
import scanner.CapturedFrame
import scanner.PlaneStrides

import state.ScreenState

import textfields.TextFieldGroup

import textutils.TextNormalizer

import ui.IconLoader
import ui.LimitedTextInput

import viewholders.OptionItemViewHolder
import viewholders.ProfileMenuItemViewHolder

import walletmenu.WalletMenuBinder

import walletmodel.WalletMenuEntry

import walletviews.WalletMenuItemViewHolder

import workers.BackgroundWorker

import yuv.Nv21Image
import yuv.RenderScripts

/**
 * Shared callback implementation: [kind] selects which behaviour runs and [target] is the object it works on.
 */
class CallbackDispatcher(
    @JvmField val target: Any,
    @JvmField val kind: Int,
) :
    ItemBinder,
    s.d_2,
    OnFailureListener,
    y_2,
    Function<Any, Any>,
    CompletableOnSubscribe
{

    override fun a(): ScreenMenu {
        val presenter = this.target as DriverOnTheWayPresenter
        val activity = presenter.screen.view as DriverOnTheWayActivity

        val menuBar = ActivityMenuBar(activity, activity, activity.menuBarView())
        val firstEntry = presenter.firstEntry
        val secondEntry = presenter.secondEntry
        val thirdEntry = presenter.thirdEntry
        val fourthEntry = presenter.fourthEntry
        val entries = arrayOf(firstEntry, secondEntry, thirdEntry, fourthEntry)
        menuBar.setEntries(ArrayList(Arrays.asList(*entries)))
        menuBar.select(fourthEntry)
        return menuBar
    }

    override fun c(view: View) {
        val group = this.target as TextFieldGroup
        group.addView(view)
        val fieldLayout = group.fieldLayout
        fieldLayout.set(view as TextFieldLayout)
        val inputView = view.findViewById<View>(R.id.text_field_input)
        val inputHolder = group.inputView
        inputHolder.set(inputView)
        val startIconView = view.findViewById<View>(R.id.text_field_start_icon)
        val startIconHolder = group.startIconView
        startIconHolder.set(startIconView)
        val endIconView = view.findViewById<View>(R.id.text_field_end_icon)
        val endIconHolder = group.endIconView
        endIconHolder.set(endIconView)

        val layout = (view as TextFieldLayout)
        layout.setAlpha(0.0f)
        val animator = view.animate()
        val fadeIn = animator.alpha(1.0f)
        val duration = (200)
        val timedFadeIn = fadeIn.setDuration(duration.toLong())
        timedFadeIn.start()
    }

    fun deliverPreview(image: ImageProxy) {
        when (this.kind) {
            7 -> {
                (this.target as CallbackDispatcher).deliverPreview(image)
                return
            }

            else -> {
                val analyzer = this.target as CameraFrameAnalyzer
                val script = RenderScripts.provider.invoke(analyzer.activity) as RenderScript
                val source = image
                val format = source.format
                val height = image.height
                val width = image.width
                val nv21: Nv21Image
                if (format != 17) {
                    if (format != 35) {
                        image.getFormat()
                        throw C.l_2(0)
                    }
                    // YUV_420_888: copy the Y plane, then interleave V and U into NV21 order
                    val planes = source.planes
                    val buffers = Array(planes.size) { index -> planes[index].buffer }
                    val rowStrides = C.d_2.Q(source.planes, PlaneStrides.rowStride)
                    val pixelStrides = C.d_2.Q(source.planes, PlaneStrides.pixelStride)
                    val ySize = width * height
                    val bytes = ByteArray(ySize / 4 * 2 + ySize)
                    val yBuffer = buffers[0]
                    val uBuffer = buffers[1]
                    val vBuffer = buffers[2]
                    val yRowStride = rowStrides[0]
                    check(pixelStrides[0] == 1)
                    var position: Int
                    if (yRowStride == width) {
                        yBuffer.get(bytes, 0, ySize)
                        position = ySize
                    } else {
                        val stride = yRowStride.toLong()
                        var offset = -stride
                        position = 0
                        while (position < ySize) {
                            offset += stride
                            (yBuffer as Buffer).position(offset.toInt())
                            yBuffer.get(bytes, position, width)
                            position += width
                        }
                    }
                    val uvRowStride = rowStrides[2]
                    val uvPixelStride = pixelStrides[2]
                    check(uvRowStride == rowStrides[1])
                    check(uvPixelStride == pixelStrides[1])
                    run interleave@{
                        if (uvPixelStride == 2 && uvRowStride == width && uBuffer.get(0) == vBuffer.get(1)) {
                            // Probe whether the V and U buffers share memory, so the VU data can be copied in one go
                            val saved = vBuffer.get(1)
                            val inverted = saved.toInt().inv().toByte()
                            try {
                                vBuffer.put(1, inverted)
                                if (uBuffer.get(0) == inverted) {
                                    vBuffer.put(1, saved)
                                    (vBuffer as Buffer).position(0)
                                    (uBuffer as Buffer).position(0)
                                    vBuffer.get(bytes, ySize, 1)
                                    uBuffer.get(bytes, ySize + 1, uBuffer.remaining())
                                    return@interleave
                                }
                            } catch (e: ReadOnlyBufferException) {
                            }
                            vBuffer.put(1, saved)
                        }
                        for (row in 0 until height / 2) {
                            for (column in 0 until width / 2) {
                                val index = row * uvRowStride + column * uvPixelStride
                                val next = position + 1
                                bytes[position] = vBuffer.get(index)
                                position += 2
                                bytes[next] = uBuffer.get(index)
                            }
                        }
                    }
                    nv21 = Nv21Image(width, height, bytes)
                } else {
                    val buffer = source.planes[0].buffer
                    val bytes = ByteArray(buffer.remaining())
                    buffer.get(bytes)
                    nv21 = Nv21Image(width, height, bytes)
                }
                val bitmap = BitmapRotation.rotate(nv21.toBitmap(script), image.imageInfo.rotationDegrees)
                image.close()
                val previewView = analyzer.previewView
                val left = previewView.left
                val top = previewView.top
                val viewWidth = previewView.width
                val viewHeight = previewView.height
                val rect = Rect(left, top, left + viewWidth, top + viewHeight)
                analyzer.publish(CapturedFrame(bitmap, rect))
            }
        }
    }

    override fun bind(item: Any, view: ItemView) {
        when (this.kind) {
            1 -> {
                val entry = item as WalletMenuEntry
                val binder = this.target as WalletMenuBinder
                val holder = view as WalletMenuItemViewHolder
                val icon = holder.icon
                val iconName = when (entry.type.ordinal) {
                    0 -> {
                        "IC_CARD_SMALL"
                    }

                    1 -> {
                        "IC_COINS"
                    }

                    2 -> {
                        "IC_STRIPE_CONNECT"
                    }

                    3 -> {
                        "IC_HISTORY"
                    }

                    else -> {
                        null
                    }
                }
                IconLoader.load(binder.icons, iconName, icon)
                val title = holder.title
                val strings = binder.walletStrings()
                val type = entry.type
                val label = when (type.ordinal) {
                    0 -> {
                        strings.cardsTitle()
                    }
                    1 -> {
                        strings.coinsTitle()
                    }
                    2 -> {
                        strings.stripeConnectTitle()
                    }
                    3 -> {
                        binder.commonStrings().historyTitle()
                    }
                    else -> {
                        type.toString()
                    }
                }
                title.setText(label)
                val showBadge = entry.showBadge
                holder.badge.setVisible(showBadge)
            }

            6 -> {
                val menuItem = item as ProfileMenuItem
                val binder = this.target as ProfileMenuBinder
                val holder = view as ProfileMenuItemViewHolder
                val icon = holder.icon
                val iconName = when (menuItem.ordinal) {
                    0 -> "IC_USER"
                    1 -> "IC_DRIVER"
                    2 -> "IC_ATTACHMENT"
                    3 -> "IC_BUSINESS_CARD"
                    4 -> "IC_LOGOUT"
                    5 -> "IC_TRASH"
                    else -> null
                }
                IconLoader.load(binder.icons, iconName, icon)
                val title = holder.title
                val strings = binder.strings.current()
                val label = when (menuItem.ordinal) {
                    0 -> strings.userLabel()
                    1 -> strings.driverLabel()
                    2 -> strings.attachmentsLabel()
                    3 -> strings.businessCardLabel()
                    4 -> strings.logoutLabel()
                    5 -> strings.deleteLabel()
                    else -> null
                }
                title.setText(label)
            }

            21 -> {
                val field = item as FieldItem
                val binder = this.target as FieldItemBinder
                val holder = view as FieldItemViewHolder
                val icon = holder.icon
                val iconName = C.d_2.M(field.icon)
                IconLoader.load(binder.icons, iconName, icon)
                val title = holder.title
                title.setText(field.title)
                val valueInput = holder.valueInput
                valueInput.setText(field.value)
                valueInput.setState(if (field.hasError) InputState.ERROR else InputState.NORMAL)
                holder.indicator.setVisible(field.showIndicator)
                val editable = field.editable
                val removable = field.removable
                val hasActions = editable || field.selectable || removable
                holder.actionsGroup.setVisible(hasActions)
                val actionButton = holder.actionButton
                if (!removable && !editable) {
                    actionButton.setVisible(false)
                } else {
                    actionButton.setVisible(true)
                    val strings = binder.strings
                    actionButton.setText(if (removable) strings.current().removeLabel() else strings.current().editLabel())
                }
            }

            else -> {
                val option = item as OptionItem
                val binder = this.target as OptionItemBinder
                val title = (view as OptionItemViewHolder).title
                val strings = binder.strings.current()
                val label = when (option.ordinal) {
                    0 -> strings.firstOptionLabel()
                    1 -> strings.secondOptionLabel()
                    2 -> strings.thirdOptionLabel()
                    3 -> strings.fourthOptionLabel()
                    4 -> strings.fifthOptionLabel()
                    else -> option.title
                }
                title.setText(label)
            }
        }
    }

    override fun onFailure(exception: Exception) {
        val activity = this.target as AuthActivity
        activity.logger.warn("Phone Number Hint failed", exception)
    }

    override fun subscribe(emitter: CompletableEmitter) {
        val worker = this.target as BackgroundWorker
        worker.emitter = emitter
        worker.start()
    }

    override fun apply(value: Any): Any {
        when (this.kind) {
            15 -> {
                val list = ((this.target as ListScreenModel).state as ScreenState).items
                return list ?: Collections.emptyList<Any>()
            }

            16 -> {
                var optional: Optional<*> = value as Optional<*>
                val input = this.target as LimitedTextInput
                if (optional.isPresent) {
                    val text = TextNormalizer.normalize(optional.get() as String)
                    if (text != null) {
                        val length = text.length
                        val maxLength = input.maxLength
                        if (length > maxLength) {
                            val trimmed = text.substring(0, maxLength)
                            input.view.textInput.setText(trimmed)
                            optional = Optional.of(trimmed)
                        }
                    }
                }
                return optional
            }

            28 -> {
                val identifiers = value as DeviceIdentifiers
                val store = (this.target as j7.c_2).a as PreferenceStore
                identifiers.appsFlyerId = store.getString("APPSFLYER_DEVICE_ID_TAG", null)
                identifiers.advertisingId = store.getString("ADVERTISING_ID_TAG", null)
                identifiers.osVersion = store.getString("OS_VERSION_TAG", null)
                identifiers.firebaseInstanceId = store.getString("FIREBASE_APP_INSTANCE_ID_TAG", null)
                return identifiers
            }

            else -> {
                return (this.target as CompletableSubject).toSingleDefault(value as List<*>)
            }
        }
    }
}
