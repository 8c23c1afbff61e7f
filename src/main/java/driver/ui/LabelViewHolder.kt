/*
 * Holds a recent jobs row with a single label, bound to recent_jobs_row_label once per holder.
 */
package driver.ui

import com.lanviren.taxi.driver.R
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import items.ViewItemBase
import recentjobs.LabelBinding

internal class LabelViewHolder(view: View) : RecyclerView.ViewHolder(view), LabelBinding {
    public override val label: ViewItemBase = ViewItemBase(view, R.id.recent_jobs_row_label, 0)
}
