/*
 * Holds lazily built region data for phone input: the supported set, a default region and a list
 * of all regions, the last two built by RegionProvider.
 */
package common

import android.content.Context
import java.util.LinkedHashMap
import logging.Logger

class PhoneRegionRepository(val context: Context) {
    val logger: Logger = Logger.forClass(PhoneRegionRepository::class.java)

    val supportedRegions = lazy(SupportedRegionsSupplier.INSTANCE)
    val defaultRegion = lazy(RegionProvider(this, 0))
    val regionCache = LinkedHashMap<Any, Any>()
    val allRegions = lazy(RegionProvider(this, 1))
}
