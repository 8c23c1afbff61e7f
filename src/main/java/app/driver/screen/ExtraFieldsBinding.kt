package app.driver.screen

import driver.ui.VehicleFieldBinder
import items.ViewItemBase

/** A row of the payment section of a recent order: three texts and the row's state icon. */
internal interface ExtraFieldsBinding {
    val firstField: ViewItemBase
    val secondField: ViewItemBase
    val thirdField: ViewItemBase
    val vehicleHolder: VehicleFieldBinder
}
