package com.lanviren.taxi.driver.view

import android.content.res.Configuration
import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import base.BaseActivity
import callbacks.ListCallback
import callbacks.SnapCallback
import centering.CenterTargetFunction
import com.lanviren.taxi.driver.R
import edges.EdgeTargetFunction
import extensions.ActivityExtensions
import ladder.LadderView
import ladder.LadderController
import providers.ViewProvider
import snap.Alignment
import snap.CenteringItemDecoration
import snap.EdgeMode
import snap.GapItemDecoration
import snap.SnapMode
import snap.SnapScrollListener
import views.LadderScrollListener

class DriverLadderActivity : BaseActivity(), LadderView {

    /**
     * Created on first read of value. LazyThreadSafetyMode.NONE does no locking, so read it only
     * from the main thread.
     */
    @JvmField
    val ladderLazy = lazy(LazyThreadSafetyMode.NONE, ViewProvider(this, 3))

    override fun onCreate(state: Bundle?) {
        super.onCreate(state)
        ActivityExtensions.setLayout(this, R.layout.driver_ladder_activity)
        with(findViewById<RecyclerView>(R.id.driverCardList)) {
            // One callback instance is shared by whichever snap listener the orientation branch
            // below installs.
            val snapCallback = SnapCallback(11)

            // Orientation is read once here, so the decoration and snap listener match the
            // configuration this activity instance was created in.
            when (this@DriverLadderActivity.resources.configuration.orientation) {
                Configuration.ORIENTATION_LANDSCAPE -> {
                    // Landscape gets centering spacing with center-aligned snapping. Any other
                    // orientation, including undefined, gets plain gaps with edge snapping.
                    addItemDecoration(
                        CenteringItemDecoration(
                            resources,
                            EdgeMode.FREE_TO_CENTER_VIEW,
                            R.dimen.lc_driver_card_gap_left,
                            R.dimen.lc_driver_card_gap_right
                        ))
                    addOnScrollListener(
                        SnapScrollListener(
                            SnapMode.NEAREST_CENTER,
                            CenterTargetFunction(this, Alignment.CENTER, R.dimen.lc_driver_card_gap_right, 4),
                            0.25f,
                            R.dimen.lc_driver_card_gap_right,
                            snapCallback
                        )
                    )
                }
                else -> {
                    addItemDecoration(
                        GapItemDecoration(
                            resources,
                            R.dimen.lc_driver_card_gap_left,
                            R.dimen.lc_driver_card_gap_right
                        )
                    )
                    addOnScrollListener(
                        SnapScrollListener(
                            SnapMode.NEAREST_CENTER,
                            EdgeTargetFunction(7, this, R.dimen.lc_driver_card_gap_right),
                            0.25f,
                            R.dimen.lc_driver_card_gap_right,
                            snapCallback
                        )
                    )
                }
            }

            // Added outside the branch, so it is registered in every orientation. It is added
            // after the snap listener, so RecyclerView notifies it second.
            addOnScrollListener(LadderScrollListener())

            (ladderLazy.value as LadderController).changeCallback = ListCallback(11)
        }
    }
}
