/*
 * Routes a CompoundButton's checked changes to one of four behaviours chosen by kind, with target
 * cast to whatever that behaviour needs. Kind 0 stores the floating bubble choice in the
 * activity's bubble preferences, logs it and may open the overlay permission screen. Kind 1
 * forwards the flag to a Consumer, and kind 2 forwards it to a CheckableItem's listener. A target
 * of the wrong type for its kind fails with ClassCastException at the first change.
 */
package driver.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.widget.CompoundButton

import com.lanviren.taxi.driver.view.DriverFloatingButtonActivity

import java.util.function.Consumer

import analytics.EventLogger
import prefs.SettingsWriter
import widgets.CheckableItem

class CheckedChangeDispatcher(
    val kind: Int,
    val target: Any?
) : CompoundButton.OnCheckedChangeListener {

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        when (kind) {
            0 -> {
                // Bubble toggle: store the choice, log it and ask for the overlay permission if it is missing
                val activity = target as DriverFloatingButtonActivity
                val isEnable = isChecked
                // The preference is written with code 6 before logging and before the permission
                // check. The choice is therefore kept even if the permission screen is then
                // declined.
                SettingsWriter(isEnable, 6).invoke(activity.getSharedPreferences("DRIVER_BUBBLE_SHARED_PREFERENCES_NAME", Context.MODE_PRIVATE))
                if (isEnable) {
                    EventLogger.log("Bubble_Enable")
                } else {
                    EventLogger.log("Bubble_Disable")
                }
                // Settings.canDrawOverlays exists only from API 23 (M), so the version test must
                // run first. On older versions, or when the permission is already granted, no
                // screen opens.
                if (isEnable && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(activity)) {
                    val androidSdkVersion = Build.VERSION.SDK_INT
                    if (androidSdkVersion >= Build.VERSION_CODES.M) {
                        val intent = Intent(
                            Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                            Uri.parse("package:${activity.getPackageName()}"))
                        // FLAG_ACTIVITY_NEW_TASK starts the system settings screen in its own
                        // task.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        activity.startActivity(intent)
                        EventLogger.log("Bubble_PermissionRequested")
                    }
                }
                // Runs on every change, whether the bubble was enabled or disabled and whether or
                // not a permission screen was opened.
                activity.refreshBubble()
            }
            1 -> {
                // A null target turns the change into a no-op.
                val callback = target as Consumer<Boolean?>?
                callback?.accept(isChecked)
            }
            2 -> {
                val item = target as CheckableItem
                // While notifyEnabled is false, changes are not passed on. A null listener is
                // skipped as well.
                if (item.notifyEnabled) {
                    val listener = item.listener
                    listener?.accept(isChecked)
                }
            }
            else -> {
                // Any kind other than 0, 1 or 2 passes the change on to the listener given as
                // target, as a Chip does with the listener set on it.
                val listener = target as CompoundButton.OnCheckedChangeListener?
                listener?.onCheckedChanged(button, isChecked)
            }
        }
    }
}
