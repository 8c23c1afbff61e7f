package recentorder

import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import app.driver.screen.RecentOrderView
import androidx.recyclerview.widget.RecyclerView
import com.lanviren.taxi.driver.R

/** The screen of one of the driver's recent orders. */
interface RecentOrderScreen : RecentOrderView {

    /** How a detail row of the order shows its value: plain, or bold for the totals. */
    enum class FieldStyle {
        REGULAR,
        BOLD,
    }

    /** Makes the holder of a detail row: a title and a value, inflated by [inflate]. */
    fun createFieldViewHolder(style: FieldStyle, inflate: Function1<Int, View>): RecyclerView.ViewHolder {
        val view = inflate(R.layout.driver_recent_order_field)
        if (style == FieldStyle.BOLD) {
            view.findViewById<TextView>(R.id.driver_recent_order_field_value).setTypeface(null, Typeface.BOLD)
        }
        return object : RecyclerView.ViewHolder(view) {}
    }
}
