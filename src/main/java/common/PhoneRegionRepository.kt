package common

import android.content.Context
import java.util.LinkedHashMap
import logging.Logger

class PhoneRegionRepository(val context: Context) {
    val logger: Logger = Logger.create(PhoneRegionRepository::class.java)

    /**
     * Declared before the providers below, which read it when invoked.
     */
    val supportedRegions = cg.l_2.b(SupportedRegionsSupplier.INSTANCE)
    val defaultRegion = cg.l_2.b(RegionProvider(this, 0))
    val regionCache = LinkedHashMap<Any, Any>()
    val allRegions = cg.l_2.b(RegionProvider(this, 1))
}
