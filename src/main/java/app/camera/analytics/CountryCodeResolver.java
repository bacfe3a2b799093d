package app.camera.analytics;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.Locale;

/**
 * Works out the country code reported with the camera analytics: the mobile network's country,
 * else the SIM's, else the locale's (only the locale when localeOnly is set).
 */
public class CountryCodeResolver {
    public String countryCode = "UNKNOWN";

    public CountryCodeResolver(Context context, boolean localeOnly) {
        String code = null;
        if (!localeOnly && context != null) {
            TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (telephony != null) {
                code = telephony.getNetworkCountryIso();
                if (TextUtils.isEmpty(code)) {
                    code = telephony.getSimCountryIso();
                }
            }
        }
        if (TextUtils.isEmpty(code)) {
            code = Locale.getDefault().getCountry();
        }
        if (!TextUtils.isEmpty(code)) {
            countryCode = code.toUpperCase(Locale.ENGLISH);
        }
    }
}
