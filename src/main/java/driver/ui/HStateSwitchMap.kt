package driver.ui

import app.driver.screen.SwitchStateKind

/** The code of each row state, by ordinal: 1 the start point, 2 the row's image, 3 the end point. */
object HStateSwitchMap {
    @JvmField
    val switchMap = IntArray(SwitchStateKind.entries.size).also {
        it[SwitchStateKind.POINT_A.ordinal] = 1
        it[SwitchStateKind.IMAGE.ordinal] = 2
        it[SwitchStateKind.POINT_B.ordinal] = 3
    }
}
