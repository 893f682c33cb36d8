// Stand-in for anjlab android-inapp-billing-v3 com.anjlab.android.iab.v3.BillingProcessor
// (R8 names: d() = initialize, d_5 = billingService, e = contextPackageName, h = eventHandler).
// There is no Play billing service on this machine: d() binds nothing, d_5 stays null and a purchase
// does nothing, so the app stays unpaid. Only a test puts its own service into d_5.
package com.anjlab.android.iab.v3;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.android.vending.billing.IInAppBillingService;

public class BillingProcessor {
    public static final int PURCHASE_FLOW_REQUEST_CODE = 32459;

    public interface IBillingHandler {
        void onProductPurchased(String productId, TransactionDetails details);

        void onPurchaseHistoryRestored();

        void onBillingError(int errorCode, Throwable error);

        void onBillingInitialized();
    }

    public IInAppBillingService d_5;
    public final String e;
    public final IBillingHandler h;

    public BillingProcessor(Context context, String licenseKey, IBillingHandler handler) {
        this.e = context.getPackageName();
        this.h = handler;
    }

    /** initialize: binding the Play billing service needs Google Play, which this machine lacks. */
    public void d() {
    }

    /** Asks the billing service for a subscription purchase; an item already owned counts as bought. */
    public boolean subscribe(Activity activity, String productId) {
        if (d_5 == null || TextUtils.isEmpty(productId)) {
            return false;
        }
        try {
            String payload = "subs:" + productId;
            Bundle bundle = d_5.getBuyIntent(3, e, productId, "subs", payload);
            if (bundle == null) {
                return false;
            }
            int response = bundle.getInt("RESPONSE_CODE");
            if (response == 0) {
                PendingIntent pendingIntent = bundle.getParcelable("BUY_INTENT");
                if (activity != null && pendingIntent != null) {
                    activity.startIntentSenderForResult(pendingIntent.getIntentSender(), PURCHASE_FLOW_REQUEST_CODE, new Intent(), 0, 0, 0);
                    return true;
                }
                reportBillingError(103, null);
            } else if (response == 7) {
                if (h != null) {
                    h.onProductPurchased(productId, new TransactionDetails());
                }
                return true;
            } else {
                reportBillingError(101, null);
            }
        } catch (Exception ex) {
            reportBillingError(110, ex);
        }
        return false;
    }

    public void reportBillingError(int errorCode, Throwable error) {
        if (h != null) {
            h.onBillingError(errorCode, error);
        }
    }
}
