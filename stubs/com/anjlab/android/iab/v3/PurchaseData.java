// Stand-in for anjlab billing's PurchaseData (AAR only): the product and token of one purchase.
package com.anjlab.android.iab.v3;

public class PurchaseData {

    public String productId;
    public String purchaseToken;
}
