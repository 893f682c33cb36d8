// Stand-in for Google Mobile Ads com.google.android.gms.ads.MobileAds. No network: initialisation completes at once.
package com.google.android.gms.ads;

import android.content.Context;

import d.g.b.c.a.v.b_2;
import d.g.b.c.a.v.c_2;

public class MobileAds {
    public static void initialize(Context context, c_2 listener) {
        if (listener != null) {
            listener.a(new b_2());
        }
    }
}
