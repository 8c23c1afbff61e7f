package app.telradex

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

    var onSlideComplete: (() -> Unit)? = null
    var onPrimaryAction: (() -> Unit)? = null
    var onSecondaryAction: (() -> Unit)? = null

    init {
        // Fails early when the context offers no window service
        rootView.context.getSystemService("window") as WindowManager
    }

    private val indicatorView = rootView.findViewById<ImageView>(2131296413)

    /**
     * Views below are looked up inside container, so their ids must live under it; a missing id
     * throws here because each property is declared non-null.
     */
    val container: ViewGroup = rootView.findViewById(2131297022)
    val titleView: TextView = container.findViewById(2131297021)
    val subtitleView: TextView = container.findViewById(2131297020)

    val iconView: ImageView = container.findViewById(2131297032)
    val amountView: TextView = container.findViewById(2131297031)
    val detailView: TextView = container.findViewById(2131297001)
    val labelView: TextView = container.findViewById(2131297010)
    val hintView: TextView = container.findViewById(2131297009)
    val dividerView: View = container.findViewById(2131297012)
    val footerView: TextView = container.findViewById(2131297011)
    val leftDivider: View = container.findViewById(2131297025)
    val rightDivider: View = container.findViewById(2131297014)
    val statusView: TextView = container.findViewById(2131297013)
    val timeLine: TimeLine = container.findViewById(2131297039)

    val timeContainer: ViewGroup = container.findViewById(2131297045)
    val routeContainer: ViewGroup = container.findViewById(2131297028)
    val routeView: TextView = container.findViewById(2131297030)
    val extraContainer: ViewGroup = container.findViewById(2131297037)
    val extraView: TextView = container.findViewById(2131297038)
    val actionContainer: ViewGroup = container.findViewById(2131297017)
    val actionView: TextView = container.findViewById(2131297019)
    val notesContainer: ViewGroup = container.findViewById(2131297026)
    val notesView: TextView = container.findViewById(2131297027)
    val priceView: TextView = container.findViewById(2131296996)

    val slideView: SlideToActionView = container.findViewById(2131296994)

    val leftPanel: View = rootView.findViewById(2131297044)
    val rightPanel: View = rootView.findViewById(2131296409)

    /**
     * Assigned once at the end of the init block below, which runs after every view property above
     * because initializers run in declaration order.
     */
    val cardLayout: CardPanel

    init {
        ViewClicks.setOnClick(slideView, CardActionCallback(this, 0))
        ViewClicks.setOnClick(indicatorView, CardActionCallback(this, 1))

        val context = container.context
        val colorTheme = ColorTheme.from(context)

        container.outlineProvider = OutlineProvider(context, 0)
        // Clipping makes the content follow the rounded outline set just above.
        container.clipToOutline = true

        val startIcon = container.findViewById<ImageView>(2131297029)
        startIcon.setImageDrawable(IconDrawables.create(AppIcon.ROUTE, context, 2131100539))

        val endIcon = container.findViewById<ImageView>(2131297018)
        endIcon.setImageDrawable(IconDrawables.create(AppIcon.ACTION, context, 2131100539))

        slideView.setColor(colorTheme.palette().shade(2))
        slideView.setContentColor(colorTheme.contentColor())

        val shape = GradientDrawable().apply {
            setShape(GradientDrawable.OVAL)
            setColor(ColorTheme.from(context).accent.color)
        }

        indicatorView.background = shape

        if (Build.VERSION.SDK_INT >= 29) {
            ViewCompat.setOnApplyWindowInsetsListener(rootView, DispatchingCallback(12, rootView, slideView))
        }

        val scrollView = rootView.findViewById<ScrollView>(2131297005)
        val touchSlop = context.resources.getDimensionPixelSize(2131100541)
        val threshold = context.resources.getDimension(2131100530)

        // Taps on the left panel are told apart from scrolls using the slop read above; only a tap
        // fires callback kind 2.
        leftPanel.setOnTouchListener(
            TapOrScrollTouchListener(touchSlop, CardActionCallback(this, 2), threshold, scrollView, slideView)
        )
        rightPanel.setOnTouchListener(PanelTouchListener(this, 4))

        cardLayout = CardPanel(rootView.context, rootView.findViewById<ViewGroup>(2131297002))
    }

    companion object {
        /**
         * Only null hides the holder and frees its space; an empty string keeps it visible.
         */
        fun bindText(target: TextView, value: String?, holder: View) {
            target.text = value
            holder.visibility = if (value != null) View.VISIBLE else View.GONE
        }
    }
}
