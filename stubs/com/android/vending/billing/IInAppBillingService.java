// Stand-in for the Play billing service interface com.android.vending.billing.IInAppBillingService that
// anjlab's BillingProcessor binds (the type of BillingProcessor.d_5). Nothing on this machine provides
// it; only a test puts one in.
package com.android.vending.billing;

import android.os.Bundle;
import android.os.RemoteException;

public interface IInAppBillingService {
    Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) throws RemoteException;
}
