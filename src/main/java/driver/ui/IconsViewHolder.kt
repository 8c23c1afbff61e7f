package driver.ui

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import drawables.IconHelper
import icons.IconKind
import items.OnTheWayButtonBase
import items.ViewItemBase
import recentjobs.IconsBinding
import ui.timeline.TimelineRow

internal class IconsViewHolder(view: View) : RecyclerView.ViewHolder(view), IconsBinding {
    /**
     * Each item is found inside this holder's row view, so a binding never reaches another row's
     * views.
     */
    public override val primaryLabel: ViewItemBase = ViewItemBase(view, 2131297155, 0)
    public override val infoRow: TimelineRow = TimelineRow(view, 2131297153, 5)
    public override val subLabel: ViewItemBase = ViewItemBase(view, 2131297152, 0)
    public override val iconRow: OnTheWayButtonBase = OnTheWayButtonBase(view, 2131297154)
    public override val extraLabel: ViewItemBase = ViewItemBase(view, 2131297162, 0)
    public override val altIconRow: OnTheWayButtonBase = OnTheWayButtonBase(view, 2131297151)
    public override val footerLabel: ViewItemBase = ViewItemBase(view, 2131297150, 0)

    /**
     * Both fixed icons are set once, when the holder is created, so recycling keeps them without
     * rebinding. They share one size resource.
     */
    init {
        view.findViewById<AppCompatImageView>(2131297160)!!
            .setImageDrawable(
                IconHelper.createIcon(
                    IconKind.A,
                    view.getContext(),
                    2131100540
                )
            )
        view.findViewById<AppCompatImageView>(2131297159)!!
            .setImageDrawable(
                IconHelper.createIcon(
                    IconKind.B,
                    view.getContext(),
                    2131100540
                )
            )
    }
}
