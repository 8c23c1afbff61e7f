/*
 * Acts on the owner's ServiceContainer by kind: 0 updates it and dismisses the owner's sheet, and
 * any other kind deactivates it. A null container is skipped.
 */
package app.telradex

import host.SheetHost

class DelayedTask(
    private val owner: SheetHost,
    private val kind: Int
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                (owner.container as ServiceContainer?)?.update(null, false, true)
                owner.sheet().dismiss()
            }
            else -> (owner.container as ServiceContainer?)?.setActive(false)
        }
    }
}
