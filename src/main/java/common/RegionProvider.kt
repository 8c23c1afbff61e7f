/*
 * Computes the lazy values of PhoneRegionRepository by index. Index 0 picks a default PhoneRegion
 * from telephony data, and any other index builds one per supported region.
 */
package common

import android.telephony.TelephonyManager
import java.util.ArrayList
import java.util.Locale
import kotlin.jvm.internal.Lambda

class RegionProvider(val owner: PhoneRegionRepository, val index: Int) : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any {
        return when (index) {
            0 -> {
                val p = owner
                val tm = p.context.getSystemService("phone") as TelephonyManager
                val regions = p.supportedRegions.value as Set<String>
                val simRegion = tm.simCountryIso?.uppercase(Locale.ROOT)
                // Falls back to the network country, then to US.
                val region = if (simRegion !in regions) {
                    tm.networkCountryIso?.uppercase(Locale.ROOT)
                } else {
                    simRegion
                }
                // For example, SIM fr and network de with only DE supported gives DE. If neither
                // is supported, the result is US.
                PhoneRegion(region?.takeIf { regions.contains(region) } ?: "US")
            }
            else -> {
                val p = owner
                val phoneRegions = p.supportedRegions.value as Set<String>
                // Each constructor reads its flag from the cache, so every supported region needs
                // an entry there.
                val phoneRegionList = phoneRegions.map { PhoneRegion(it) }
                ArrayList<PhoneRegion>(phoneRegionList)
            }
        }
    }
}
