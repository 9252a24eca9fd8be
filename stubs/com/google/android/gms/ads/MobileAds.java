// Plain stand-in for the ads service (Google Mobile Ads is not served here): nothing is set up or
// fetched.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static void initialize(Context context) {
    }

    public static void setRequestConfiguration(RequestConfiguration configuration) {
    }
}
