/*
 * Sells subscriptions through a BillingProcessor and records premium status once a purchase is
 * reported. The constructor builds the processor with the license key string resource and this
 * object as its handler. It calls d() on the processor only when the Play Store billing service
 * resolves and the active network is Wi-Fi or mobile. purchase() stores the chosen package ID
 * before starting the subscription flow. The processor later calls onProductPurchased, which saves
 * the premium flag and that package ID to prefs and then notifies the listener.
 */
package app.billing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.vallerel.minovan.R;

import app.prefs.PremiumPrefs;

import java.util.List;

public class PurchaseManager implements BillingProcessor.IBillingHandler {
    public Context context;
    public PremiumPrefs prefs;
    public BillingProcessor billing;
    /**
     * Holds the package ID from the latest purchase() call. onProductPurchased saves whatever is
     * here, so a purchase reported before any purchase() call in this instance saves the initial
     * value.
     */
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

        billing = new BillingProcessor(context, context.getResources().getString(R.string.license_key), this);
        // Check for In-app Billing Service
        PackageManager packageManager = context.getPackageManager();
        Intent services = new Intent("com.android.vending.billing.InAppBillingService.BIND");
        services.setPackage("com.android.vending");
        // The intent is limited to the Play Store package, so only that app's billing service is
        // counted.
        List<ResolveInfo> servicesList = packageManager.queryIntentServices(services, 0);

        // Billing counts as supported when at least one service resolves; a null or empty result
        // skips the network check and d().
        boolean iabSupported = (servicesList != null && servicesList.size() > 0);
        if (iabSupported) {
            // Only initialize billing when connected over Wi-Fi or mobile data
            boolean connected = false;
            ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager != null) {
                NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                // With no active network, or an active network of any other type such as ethernet,
                // connected stays false and d() is not called.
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
    public void purchase(Activity activity, String packageId, String purchaseKey) {
        // Stored before subscribe so the value is already set when the purchase callback reads it.
        selectedPackage = packageId;
        billing.subscribe(activity, purchaseKey);
    }

    /**
     * A confirmed purchase (or an item already owned) records premium status and the chosen package.
     */
    @Override
    public void onProductPurchased(String productId, TransactionDetails details) {
        PurchaseManager handler = this;
        handler.prefs.setPremium(true);
        PremiumPrefs handlerPrefs = handler.prefs;
        // The package ID goes under the key "selectedPackage" through the prefs object's editor
        // and is committed before the listener is told.
        handlerPrefs.editor.putString("selectedPackage", handler.selectedPackage);
        handlerPrefs.editor.commit();
        handler.listener.onPurchased();
    }

    @Override
    public void onPurchaseHistoryRestored() {
    }

    @Override
    public void onBillingError(int errorCode, Throwable error) {
        // Errors are only logged under the tag "iabv3"; the listener is not called and no state
        // changes.
        Log.e("iabv3", "Billing error " + errorCode, error);
    }

    @Override
    public void onBillingInitialized() {
    }
}
