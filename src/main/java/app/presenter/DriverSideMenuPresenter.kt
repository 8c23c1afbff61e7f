/*
 * Abstract location-permission presenter that, when a driver screen attaches, also hands that
 * screen's side menu to a separate SideMenuPresenter.
 */
package app.presenter

import com.lanviren.taxi.driver.view.DriverMainActivity
import veltania.DriverScreenView
import ub.ScreenContext
import sidemenu.SideMenu

abstract class DriverSideMenuPresenter(context: ScreenContext) : LocationPermissionPresenter(context) {

    var sideMenuPresenter: SideMenuPresenter? = null

    fun attachSideMenu(view: DriverScreenView) {
        super.onViewAttached(view)
        val sideMenu: SideMenu = (view as DriverMainActivity).sideMenu
        // Must be set beforehand, or !! throws; the view must also be a DriverMainActivity.
        val presenter = sideMenuPresenter!!
        presenter.driverKey = this
        presenter.attach(sideMenu)
    }

}
