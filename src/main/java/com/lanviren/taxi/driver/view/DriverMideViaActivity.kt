/*
 * Runs the working-radius screen. onCreate builds a MideViaInteractor for the page id in the
 * intent, starts it, and opens the presenter. The presenter's commands are republished as
 * RadiusEvent on the changes subject, which the interactor reads through changes(). Taps and holds
 * on the model's buttons push ClearSignal into the model's and the interactor's subjects. Each
 * change the interactor takes through connect is followed by render(), which copies the model's
 * label text and toggle flags onto the views. dispatch hands events on to the presenter, and
 * onDestroy stops the interactor.
 */
package com.lanviren.taxi.driver.view

import com.lanviren.taxi.driver.R
import core.ServiceContainer
import core.Storage
import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.MotionEvent
import app.navigation.ScreenRouter
import app.presenter.TripScreen
import views.WorkingRadiusActions
import views.WorkingRadiusViewFactory
import display.Visibility
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.subjects.Subject
import items.ButtonItemBase
import items.LabelItemBase
import items.ViewItemBase
import ld.EventPayload
import mapcallbacks.MapReadyCallback as MapCallback
import midevia.MideViaInteractor
import midevia.MideViaModel
import midevia.MideViaView
import mvp.BasePresenter
import radius.EventType
import radius.RadiusEvent
import signal.ClearSignal
import base.ActivityContext
import base.OpenedPage
import base.SliderView

/**
 * The working-radius screen. Its interactor (MideViaInteractor) turns the buttons into the radius
 * commands that go to the screen's presenter (TripScreen, from the navigation), and shows in its
 * model what the presenter sends; the screen is the storage between them.
 */
class DriverMideViaActivity : ActivityContext(), MideViaView, Storage {

    /**
     * interactor and presenter are lateinit and are set only here, so render, dispatch and
     * onDestroy all need onCreate to have run first.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout goes in before any lazy view field is first read; each of those fields is
        // built by its factory on its first .value.
        ServiceContainer.setFullScreenLayout(this, R.layout.activity_driver_working_radius)
        ServiceContainer.setBackListener(this, WorkingRadiusActions(this, 0))
        (lazyRadiusSliderField.value as SliderView).setVisibility(Visibility.INVISIBLE)
        // The step button height is read here and handed, with two more WorkingRadiusActions bound
        // to this screen, to the helper on the next line.
        val dimensionPixelSize = resources.getDimensionPixelSize(R.dimen.driver_education_step_button_height)
        android.support.v4.media.session.a_2.n(lazyRadiusSliderField.value as SliderView, dimensionPixelSize, WorkingRadiusActions(this, 1), WorkingRadiusActions(this, 2))
        // With no PAGE_ID extra in the intent, the interactor gets -1.
        interactor = MideViaInteractor(this, intent.getIntExtra(ScreenRouter.PAGE_ID, -1))
        // The interactor is started before its model is read below.
        interactor.start()
        // Every message the presenter sends must be a BasePresenter.Command, or the cast throws
        // ClassCastException. Its type is cast to EventType and its payload is kept as it is.
        presenter = OpenedPage.open(this) {
            val command = it as BasePresenter.Command
            changes.onNext(RadiusEvent(command.type as EventType, command.payload))
        } as TripScreen
        // The model is fetched once, and the click handlers capture this instance.
        val model = interactor.model as MideViaModel
        (model.saveTrigger.selector.apply(this) as ButtonItemBase).setOnClick { model.saveTrigger.clicks.onNext(ClearSignal.INSTANCE) }
        (model.exitTrigger.selector.apply(this) as LabelItemBase).view.setOnClickListener { model.exitTrigger.clicks.onNext(ClearSignal.INSTANCE) }
        // Increase and decrease are wired as press-and-hold pairs, not clicks, so the interactor
        // sees when a hold starts and when it ends.
        hold(model.increasingToggle.selector.apply(this) as ViewItemBase, interactor.startIncreasing, interactor.stopIncreasing)
        hold(model.decreasingToggle.selector.apply(this) as ViewItemBase, interactor.startDecreasing, interactor.stopDecreasing)
    }

    /**
     * Reading this before onCreate throws UninitializedPropertyAccessException.
     */
    lateinit var interactor: MideViaInteractor
    lateinit var presenter: TripScreen

    /** What the presenter sends, as the interactor takes it. */
    val changes: Subject<Any> = PublishSubject.create()

    /** While the button is held, its start signal goes out; once let go, its stop. */
    @SuppressLint("ClickableViewAccessibility")
    fun hold(button: ViewItemBase, start: PublishSubject<ClearSignal>, stop: PublishSubject<ClearSignal>) {
        // The listener replaces any earlier touch listener on the view.
        button.view.setOnTouchListener { _, event ->
            when (event.actionMasked) {
                // Only the first finger down sends a start; ACTION_MOVE and pointer actions send
                // nothing.
                MotionEvent.ACTION_DOWN -> start.onNext(ClearSignal.INSTANCE)
                // A cancel counts as letting go, so the stop still goes out when the gesture is
                // taken away from the button.
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> stop.onNext(ClearSignal.INSTANCE)
            }
            // Returning false leaves the touch unconsumed, so the view's own handling still runs.
            false
        }
    }

    /** Shows the model as the interactor left it: the radius, and which of its buttons may still move it. */
    fun render() {
        // Each view is looked up again through its selector on every call. A toggle whose value is
        // null or false is disabled; only true enables it.
        val model = interactor.model as MideViaModel
        (model.distanceLabel.selector.apply(this) as LabelItemBase).setText(model.distanceLabel.value.value as String?)
        (model.increasingToggle.selector.apply(this) as ViewItemBase).setEnabled(model.increasingToggle.value.value == true)
        (model.decreasingToggle.selector.apply(this) as ViewItemBase).setEnabled(model.decreasingToggle.value.value == true)
    }

    override fun context(): Context = this

    /**
     * Any event that is not an EventPayload throws here.
     */
    override fun dispatch(event: Any) = presenter.handleCommand(event as EventPayload)

    /**
     * changes is a PublishSubject, so a subscriber sees only the commands sent after it
     * subscribes; earlier ones are not replayed.
     */
    override fun changes(): Observable<Any> = changes

    /** Each change that the interactor takes is shown at once. */
    override fun connect(events: Observable<*>, onChange: Consumer<Any>): Disposable =
        super.connect(events) { change -> onChange.accept(change); render() }

    override fun onDestroy() {
        // The interactor stops before the base activity tears down.
        interactor.stop()
        super.onDestroy()
    }

    /**
     * NONE mode does no locking, so these fields are read on the main thread only.
     */
    private val lazyRadiusSliderField = lazy(LazyThreadSafetyMode.NONE, WorkingRadiusViewFactory(this, 2))
    @JvmField val saveButton = lazy(LazyThreadSafetyMode.NONE, WorkingRadiusViewFactory(this, 0))
    @JvmField val decreaseButton = lazy(LazyThreadSafetyMode.NONE, WorkingRadiusViewFactory(this, 4))
    @JvmField val increaseButton = lazy(LazyThreadSafetyMode.NONE, WorkingRadiusViewFactory(this, 3))
    @JvmField val startRadiusField = lazy(LazyThreadSafetyMode.NONE, WorkingRadiusViewFactory(this, 5))
    @JvmField val radiusLabel = lazy(LazyThreadSafetyMode.NONE, WorkingRadiusViewFactory(this, 1))

    /**
     * Reading the slider here builds it if it has not been built yet.
     */
    override fun registerCallback(callback: MapCallback) {
        (lazyRadiusSliderField.value as SliderView).setCallback(callback)
    }
}
