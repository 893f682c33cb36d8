// Stand-in for anjlab android-inapp-billing-v3 com.anjlab.android.iab.v3.TransactionDetails.
package com.anjlab.android.iab.v3;

public class TransactionDetails {
}
