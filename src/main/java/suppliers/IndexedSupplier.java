package suppliers;

import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.lanviren.taxi.driver.R;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import app.dispatch.TypedHolder;
import phonecodes.RegionCodeCache;
import resolver.StringResolver;
import types.CodedValue;

/**
 * Kind 10 gives the Single of the resolver that a holder holds when it is asked. Kind 23 maps each
 * CodedValue's code to the value. Kind 29 makes the
 * phone region cache: every region that phone numbers are known for, each with its flag (for now
 * one placeholder flag for all).
 */
public final class IndexedSupplier implements Supplier, io.reactivex.rxjava3.functions.Supplier {
    public final int kind;
    public final Object target;

    public IndexedSupplier(int kind) {
        this(null, kind);
    }

    public IndexedSupplier(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 10:
                return ((StringResolver) ((TypedHolder) target).target).asSingle();
            case 23:
                Map<Integer, CodedValue> byCode = new HashMap<>();
                for (CodedValue value : CodedValue.values()) {
                    byCode.put(value.code, value);
                }
                return byCode;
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
