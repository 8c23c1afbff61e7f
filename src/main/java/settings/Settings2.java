package settings;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.dispatch.ResponseHolder;

import common.PhoneRegion;
import common.PhoneRegionRepository;
import common.StringHelper;

/**
 * Makes phone numbers from what the driver typed: a region and a national number; and, given the
 * app's context, dials a number or starts a text to it.
 */
public final class Settings2 {
    public final PhoneRegionRepository regions;
    public final Context context;

    public Settings2(PhoneRegionRepository regions) {
        this(regions, null);
    }

    public Settings2(PhoneRegionRepository regions, Context context) {
        this.regions = regions;
        this.context = context;
    }

    /** Opens the phone's dialer with the number. */
    public void call(String phone) {
        start(new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phone, null)));
    }

    /** Opens a new text message to the number. */
    public void sendMessage(String phone) {
        start(new Intent(Intent.ACTION_SENDTO, Uri.fromParts("smsto", phone, null)));
    }

    private void start(Intent intent) {
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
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
