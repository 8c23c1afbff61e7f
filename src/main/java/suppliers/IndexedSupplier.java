package suppliers;

import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.lanviren.taxi.driver.R;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import phonecodes.RegionCodeCache;

/**
 * Kind 29 makes the phone region cache: every region that phone numbers are known for, each
 * with its flag (for now one placeholder flag for all).
 */
public final class IndexedSupplier implements Supplier {
    public final int kind;

    public IndexedSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 29:
                Map<String, Integer> flags = new HashMap<>();
                for (String region : PhoneNumberUtil.getInstance().getSupportedRegions()) {
                    flags.put(region, R.drawable.ic_flag);
                }
                return new RegionCodeCache(flags);
            default:
                throw new IllegalStateException("No supplier of kind " + kind);
        }
    }
}
