// Stand-in for anjlab billing's SkuDetails (AAR only): a plan's id and price, as the billing stand-in lists them.
package com.anjlab.android.iab.v3;

public class SkuDetails {

    public final String productId;
    public final String currency;
    public final Double priceValue;
    public final String priceText;

    SkuDetails(String productId, String currency, Double priceValue, String priceText) {
        this.productId = productId;
        this.currency = currency;
        this.priceValue = priceValue;
        this.priceText = priceText;
    }
}
