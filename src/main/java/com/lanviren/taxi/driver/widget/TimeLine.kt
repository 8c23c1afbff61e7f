package com.lanviren.taxi.driver.widget

/** The offer card's time line is the design library's progress line. */
typealias TimeLine = com.lanviren.taxi.design.customviews.TimeLine
