/*
 * Wraps one region code and derives its calling code through libphonenumber and a localized
 * country name. Both rely on a process-wide RegionCodeCache that is created on first use. The
 * constructor reads the region's flag value from that cache, so the code must have an entry there.
 */
package common

import com.google.i18n.phonenumbers.PhoneNumberUtil
import formatting.TextJoiner
import java.util.Locale
import phonecodes.RegionCodeCache
import suppliers.IndexedSupplier
import util.LazyInit

class PhoneRegion(val regionCode: String) {
    val codeInfo: PhoneCodeInfo

    init {
        // Stores the cache back so later instances reuse the same one.
        val cache = LazyInit.getOrCreate(RegionCodeCache.current, IndexedSupplier(29)) as RegionCodeCache
        RegionCodeCache.current = cache
        val flag = cache.flags[regionCode] as Int
        codeInfo = PhoneCodeInfo(flag)
    }

    // Country calling code of the region, or 0 when the region is not supported.
    fun getPhoneCode(): Int {
        val numberUtil = PhoneNumberUtil.getInstance()
        return numberUtil.getCountryCodeForRegion(regionCode)
    }

    fun getFormattedPhoneCode(): String {
        return TextJoiner.join(getPhoneCode(), "+")
    }

    // Localized country name, cached per default locale.
    fun getDisplayName(): String {
        RegionCodeCache.current = LazyInit.getOrCreate(RegionCodeCache.current, IndexedSupplier(29)) as RegionCodeCache
        val locale = Locale.getDefault()
        // A change of default locale clears every cached name before caching this one, so cached
        // names never mix languages.
        val sameLocale = locale == RegionCodeCache.cachedLocale
        val names = RegionCodeCache.displayNames
        val displayCountry: String
        if (!sameLocale) {
            RegionCodeCache.cachedLocale = locale
            names.clear()
            displayCountry = Locale("", regionCode).getDisplayCountry(locale)
            names[regionCode] = displayCountry
        } else {
            val cached = names[regionCode] as String?
            if (cached == null) {
                displayCountry = Locale("", regionCode).getDisplayCountry(locale)
                names[regionCode] = displayCountry
            } else {
                displayCountry = cached
            }
        }
        return displayCountry
    }

    override fun toString(): String = "AndroidPhoneCode(region='$regionCode')"
}
