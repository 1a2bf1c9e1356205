// Stand-in for anjlab billing's BillingProcessor (AAR only): no store; it answers unpaid unless a test set a purchase.
package com.anjlab.android.iab.v3;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class BillingProcessor {

    /**
     * The code the handler gets when the user leaves the purchase flow without paying.
     */
    public static final int BILLING_RESPONSE_RESULT_USER_CANCELED = 1;

    /**
     * The plans on sale. The longer plans are cheaper than the same months of the monthly one.
     */
    private static final List<SkuDetails> PLANS = new ArrayList<>();

    static {
        PLANS.add(new SkuDetails("1month", "USD", 9.99, "$9.99"));
        PLANS.add(new SkuDetails("3month", "USD", 23.97, "$23.97"));
        PLANS.add(new SkuDetails("1year", "USD", 47.88, "$47.88"));
    }

    /**
     * Set only by a test's own call to setTestPurchase, and used up by the subscribe it pays for.
     */
    private static PurchaseData testPurchase;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final IBillingHandler billingHandler;

    public BillingProcessor(Context context, String licenseKey, IBillingHandler billingHandler) {
        this.billingHandler = billingHandler;
    }

    /**
     * For tests only: the next subscribe to productId is paid and reports this token.
     */
    public static synchronized void setTestPurchase(String productId, String purchaseToken) {
        PurchaseData purchaseData = new PurchaseData();
        purchaseData.productId = productId;
        purchaseData.purchaseToken = purchaseToken;
        testPurchase = purchaseData;
    }

    /**
     * There is no service to bind, so billing is ready on the main looper's next turn.
     */
    public void initialize() {
        mainHandler.post(billingHandler::onBillingInitialized);
    }

    /**
     * Nothing was bound, so nothing is let go.
     */
    public void release() {
    }

    /**
     * No payment sheet is shown: the user pays nothing and the flow ends as cancelled, unless a
     * test set a purchase of this product.
     */
    public boolean subscribe(Activity activity, String productId) {
        PurchaseData purchaseData = takeTestPurchase(productId);
        if (purchaseData == null) {
            mainHandler.post(() -> billingHandler.onBillingError(BILLING_RESPONSE_RESULT_USER_CANCELED, null));
        } else {
            TransactionDetails transactionDetails = new TransactionDetails(new PurchaseInfo(purchaseData));
            mainHandler.post(() -> billingHandler.onProductPurchased(productId, transactionDetails));
        }
        return true;
    }

    private static synchronized PurchaseData takeTestPurchase(String productId) {
        if (testPurchase == null || !testPurchase.productId.equals(productId)) {
            return null;
        }
        PurchaseData purchaseData = testPurchase;
        testPurchase = null;
        return purchaseData;
    }

    /**
     * The details of the requested plans that are on sale, in the order asked.
     */
    public List<SkuDetails> getSubscriptionListingDetails(ArrayList<String> productIdList) {
        List<SkuDetails> details = new ArrayList<>();
        for (String productId : productIdList) {
            for (SkuDetails plan : PLANS) {
                if (plan.productId.equals(productId)) {
                    details.add(plan);
                }
            }
        }
        return details;
    }

    /**
     * No purchase flow runs in another activity, so no result belongs to billing.
     */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    public interface IBillingHandler {

        void onProductPurchased(String productId, TransactionDetails details);

        void onPurchaseHistoryRestored();

        void onBillingError(int errorCode, Throwable error);

        void onBillingInitialized();
    }
}
