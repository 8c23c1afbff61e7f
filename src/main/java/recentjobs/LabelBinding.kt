package recentjobs

import items.ViewItemBase

/**
 * A recent jobs row that shows one label.
 */
interface LabelBinding {
    val label: ViewItemBase
}
