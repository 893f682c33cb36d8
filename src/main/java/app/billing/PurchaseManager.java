package app.billing;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.anjlab.android.iab.v3.BillingCache;
import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.vallerel.minovan.R;

import app.prefs.PremiumPrefs;

import java.util.List;

/**
 * Runs in-app subscription purchases through BillingProcessor and records premium status and the
 * chosen package in PremiumPrefs once a purchase is confirmed.
 */
public class PurchaseManager implements BillingProcessor.IBillingHandler {
    public Context context;
    public PremiumPrefs prefs;
    public BillingProcessor billing;
    public String selectedPackage = "";
    public PurchaseListener listener;
    public boolean testMode;

    public interface PurchaseListener {
        void onPurchased();
    }

    public PurchaseManager(Context context, PurchaseListener listener, boolean testMode) {
        this.context = context;
        this.listener = listener;
        this.testMode = testMode;
        prefs = new PremiumPrefs(context);

        // The processor is always created; only the call to d() below depends on the service and
        // network checks.
        billing = new BillingProcessor(context, context.getResources().getString(R.string.license_key), this);
        // Check for In-app Billing Service
        PackageManager packageManager = context.getPackageManager();
        Intent services = new Intent("com.android.vending.billing.InAppBillingService.BIND");
        services.setPackage("com.android.vending");
        // Resolving the bind intent against the Play Store package shows whether a billing service
        // is installed; a null or empty list counts as unsupported.
        List<ResolveInfo> servicesList = packageManager.queryIntentServices(services, 0);

        boolean iabSupported = (servicesList != null && servicesList.size() > 0);
        if (iabSupported) {
            // Only initialize billing when connected over Wi-Fi or mobile data
            boolean connected = false;
            // connected stays false with no system service, no active network, or an active
            // network that is neither Wi-Fi nor mobile.
            ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager != null) {
                NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                if (networkInfo != null &&
                        (networkInfo.getType() == ConnectivityManager.TYPE_WIFI ||
                        networkInfo.getType() == ConnectivityManager.TYPE_MOBILE)) {
                    connected = true;
                }
            }
            if (connected) {
                billing.d();
            }
        }
    }

    /**
     * Starts a subscription purchase
     * @param activity calling activity
     * @param packageId package ID stored as the selected package
     * @param purchaseKey subscription product ID
     */
    public void purchaseSubscription(Activity activity, String packageId, String purchaseKey) {
        // Set first so the already-owned branch can save it to preferences.
        selectedPackage = packageId;
        BillingProcessor processor = billing;
        if (processor.d_5 != null && !TextUtils.isEmpty(purchaseKey) && !TextUtils.isEmpty("subs")) {
            try {
                // The same payload is stored and sent with the buy request, e.g. key "monthly"
                // gives "subs:monthly".
                String purchasePayload = "subs:" + purchaseKey;
                processor.c(processor.b() + ".purchase.last.v2_6", purchasePayload);
                Bundle bundle = processor.d_5.getBuyIntent(3, processor.e, purchaseKey, "subs", purchasePayload);
                if (bundle != null) {
                    // 0 means the buy intent is ready and 7 means the item is already owned; any
                    // other code is reported as 101, and a null bundle reports nothing.
                    int response = bundle.getInt("RESPONSE_CODE");
                    if (response == 0) {
                        PendingIntent pendingIntent = bundle.getParcelable("BUY_INTENT");
                        if (activity != null && pendingIntent != null) {
                            // The result comes back in the activity's onActivityResult with
                            // request code 32459.
                            activity.startIntentSenderForResult(pendingIntent.getIntentSender(), 32459, new Intent(), 0, 0,
                                    0);
                        } else {
                            processor.reportBillingError(103, null);
                        }
                    } else if (response == 7) {
                        // Item already owned: reload owned purchases if not cached yet
                        BillingCache products = processor.f;
                        products.h();
                        if (!products.b.containsKey(purchaseKey)) {
                            BillingCache subscriptions = processor.g;
                            subscriptions.h();
                            if (!subscriptions.b.containsKey(purchaseKey)) {
                                processor.g();
                            }
                        }
                        TransactionDetails details = processor.getPurchaseTransactionDetails(purchaseKey, processor.f);
                        // If this check fails, error 104 is reported and premium is not granted.
                        if (!processor.e(details)) {
                            Log.i("iabv3", "Invalid or tampered merchant id!");
                            processor.reportBillingError(104, null);
                        } else if (processor.h != null) {
                            if (details == null) {
                                processor.getPurchaseTransactionDetails(purchaseKey, processor.g);
                            }
                            // A ClassCastException here, when h holds another type, is caught
                            // below and reported as 110.
                            PurchaseManager handler = (PurchaseManager) processor.h;
                            handler.prefs.setPremium(true);
                            PremiumPrefs handlerPrefs = handler.prefs;
                            handlerPrefs.editor.putString("selectedPackage", handler.selectedPackage);
                            // commit() writes synchronously, so the stored state is saved before
                            // onPurchased() runs.
                            handlerPrefs.editor.commit();
                            handler.listener.onPurchased();
                        }
                    } else {
                        processor.reportBillingError(101, null);
                    }
                }
            } catch (Exception e) {
                // Every exception in the flow, including a failed startIntentSenderForResult, is
                // reported as error 110.
                Log.e("iabv3", "Error in purchase", e);
                processor.reportBillingError(110, e);
            }
        }
    }
}
