package settings;

import app.dispatch.ResponseHolder;

import common.PhoneRegion;
import common.PhoneRegionRepository;
import common.StringHelper;

/**
 * Makes phone numbers from what the driver typed: a region and a national number.
 */
public final class Settings2 {
    public final PhoneRegionRepository regions;

    public Settings2(PhoneRegionRepository regions) {
        this.regions = regions;
    }

    /**
     * The number of the region whose national part is the digits of the text; null when the
     * region has no calling code or the text has no digits.
     */
    public ResponseHolder find(PhoneRegion region, String number) {
        String digits = StringHelper.extractDigits(number);
        if (digits == null || region.getPhoneCode() == 0) {
            return null;
        }
        return new ResponseHolder(regions, region, digits);
    }
}
