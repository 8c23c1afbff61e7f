package com.lanviren.taxi.driver.view.map;

import base.BaseMapFragment;

/**
 * The map of the driver's offer and ride screens.
 */
public class DriverMapFragmentNew extends BaseMapFragment {
}
