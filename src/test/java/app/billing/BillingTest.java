package app.billing;

import android.app.Activity;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.prefs.PremiumPrefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class BillingTest {

    @Test
    public void alreadyOwnedSubscriptionMakesAppPremiumWithChosenPackage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        boolean[] purchased = new boolean[1];
        PurchaseManager manager = new PurchaseManager(activity, () -> purchased[0] = true, false);
        manager.billing.d_5 = (apiVersion, packageName, sku, type, payload) -> {
            Bundle answer = new Bundle();
            answer.putInt("RESPONSE_CODE", 7);
            return answer;
        };
        manager.purchase(activity, "oneYear", "one_year");
        PremiumPrefs prefs = new PremiumPrefs(activity);
        assertTrue(prefs.isPremium());
        assertEquals("oneYear", prefs.prefs.getString("selectedPackage", null));
        assertTrue(purchased[0]);
    }
}
