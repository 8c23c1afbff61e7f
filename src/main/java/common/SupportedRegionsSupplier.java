package common;

import com.google.i18n.phonenumbers.PhoneNumberUtil;

import java.util.Set;

import kotlin.jvm.functions.Function0;

/**
 * Supplies the region codes that phone numbers can be entered for: those that libphonenumber knows.
 */
public final class SupportedRegionsSupplier implements Function0<Set<String>> {

    public static final SupportedRegionsSupplier INSTANCE = new SupportedRegionsSupplier();

    private SupportedRegionsSupplier() {
    }

    @Override
    public Set<String> invoke() {
        return PhoneNumberUtil.getInstance().getSupportedRegions();
    }
}
