/*
 * Finds the views of an offer card once and wires their behaviour at construction. Property
 * initializers and the two init blocks run in declaration order, so the second init block can use
 * every view looked up above it and assigns cardLayout last. It installs click callbacks, a
 * rounded clipping outline, icons, theme colors, an insets listener on newer releases and touch
 * listeners for the side panels. bindText shows or hides a row together with its text.
 */
package app.telradex

import com.lanviren.taxi.driver.R
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.view.ViewCompat
import app.presenter.DispatchingCallback
import cards.CardPanel
import clicks.ViewClicks
import com.lanviren.taxi.driver.widget.SlideToActionView
import com.lanviren.taxi.driver.widget.TimeLine
import drawables.IconDrawables
import icons.AppIcon
import theme.ColorTheme
import touch.PanelTouchListener

class TelraDexHolder(rootView: ViewGroup) {

    /**
     * These callbacks stay null until a caller assigns them, and nothing in this class sets them.
     */
    var onSlideComplete: (() -> Unit)? = null
    var onPrimaryAction: (() -> Unit)? = null
    var onSecondaryAction: (() -> Unit)? = null

    init {
        // Fails early when the context offers no window service
        rootView.context.getSystemService("window") as WindowManager
    }

    /**
     * Looked up from rootView rather than container, as are the two side panels, the scroll view
     * and the card panel.
     */
    private val indicatorView = rootView.findViewById<ImageView>(R.id.offer_card_indicator)

    /**
     * All views below up to slideView are searched inside container, so they must be its
     * descendants.
     */
    val container: ViewGroup = rootView.findViewById(R.id.offer_card_container)
    val titleView: TextView = container.findViewById(R.id.instant_offer_open_estimation)
    val subtitleView: TextView = container.findViewById(R.id.instant_offer_estimation)

    val iconView: ImageView = container.findViewById(R.id.instant_offer_bid_progress)
    val amountView: TextView = container.findViewById(R.id.instant_offer_bid_price)
    val detailView: TextView = container.findViewById(R.id.offer_card_detail)
    val labelView: TextView = container.findViewById(R.id.offer_card_label)
    val hintView: TextView = container.findViewById(R.id.offer_card_hint)
    val dividerView: View = container.findViewById(R.id.offer_card_divider)
    val footerView: TextView = container.findViewById(R.id.offer_card_footer)
    val leftDivider: View = container.findViewById(R.id.offer_card_left_divider)
    val rightDivider: View = container.findViewById(R.id.offer_card_right_divider)
    val statusView: TextView = container.findViewById(R.id.offer_card_status)
    val timeLine: TimeLine = container.findViewById(R.id.offer_card_timeline)

    val timeContainer: ViewGroup = container.findViewById(R.id.offer_card_time_container)
    val routeContainer: ViewGroup = container.findViewById(R.id.offer_card_route_container)
    val routeView: TextView = container.findViewById(R.id.offer_card_route)
    val extraContainer: ViewGroup = container.findViewById(R.id.offer_card_extra_container)
    val extraView: TextView = container.findViewById(R.id.offer_card_extra)
    val actionContainer: ViewGroup = container.findViewById(R.id.offer_card_action_container)
    val actionView: TextView = container.findViewById(R.id.offer_card_action)
    val notesContainer: ViewGroup = container.findViewById(R.id.offer_card_notes_container)
    val notesView: TextView = container.findViewById(R.id.offer_card_notes)
    val priceView: TextView = container.findViewById(R.id.offer_details)

    val slideView: SlideToActionView = container.findViewById(R.id.offer_card_slide)

    val leftPanel: View = rootView.findViewById(R.id.offer_card_left_panel)
    val rightPanel: View = rootView.findViewById(R.id.offer_card_right_panel)

    val cardLayout: CardPanel

    init {
        ViewClicks.setOnClick(slideView, CardActionCallback(this, 0))
        ViewClicks.setOnClick(indicatorView, CardActionCallback(this, 1))

        val context = container.context
        val colorTheme = ColorTheme.from(context)

        // Kind 0 rounds the container's full bounds with the card corner radius, and clipToOutline
        // makes children clip to that shape.
        container.outlineProvider = OutlineProvider(context, 0)
        container.clipToOutline = true

        val startIcon = container.findViewById<ImageView>(R.id.offer_card_route_icon)
        startIcon.setImageDrawable(IconDrawables.create(AppIcon.ROUTE, context, R.dimen.offer_card_icon_size))

        val endIcon = container.findViewById<ImageView>(R.id.offer_card_action_icon)
        endIcon.setImageDrawable(IconDrawables.create(AppIcon.ACTION, context, R.dimen.offer_card_icon_size))

        slideView.setColor(colorTheme.palette().shade(2))
        slideView.setContentColor(colorTheme.contentColor())

        // The indicator's background is an oval filled with the theme's accent color.
        val shape = GradientDrawable().apply {
            setShape(GradientDrawable.OVAL)
            setColor(ColorTheme.from(context).accent.color)
        }

        indicatorView.background = shape

        // Below API 29 no insets listener is installed, so rootView keeps the default inset
        // handling.
        if (Build.VERSION.SDK_INT >= 29) {
            ViewCompat.setOnApplyWindowInsetsListener(rootView, DispatchingCallback(12, rootView, slideView))
        }

        val scrollView = rootView.findViewById<ScrollView>(R.id.offer_card_scroll)
        // getDimensionPixelSize gives whole pixels for the tap slop, while the swipe threshold
        // stays a float pixel value.
        val touchSlop = context.resources.getDimensionPixelSize(R.dimen.spacing_small)
        val threshold = context.resources.getDimension(R.dimen.offer_card_swipe_threshold)

        // The left panel treats a still touch as a tap routed to CardActionCallback kind 2. Its
        // swipe handling gets the scroll view and the slide view.
        leftPanel.setOnTouchListener(
            TapOrScrollTouchListener(touchSlop, CardActionCallback(this, 2), threshold, scrollView, slideView)
        )
        rightPanel.setOnTouchListener(PanelTouchListener(this, 4))

        cardLayout = CardPanel(rootView.context, rootView.findViewById<ViewGroup>(R.id.offer_card_panel))
    }

    companion object {
        /**
         * A null value hides holder with GONE so it takes no layout space. An empty string still
         * counts as present and keeps holder visible.
         */
        fun bindText(target: TextView, value: String?, holder: View) {
            target.text = value
            holder.visibility = if (value != null) View.VISIBLE else View.GONE
        }
    }
}
