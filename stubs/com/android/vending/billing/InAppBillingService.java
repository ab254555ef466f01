// Stand-in for Google Play's billing service (a store is not rebuilt). The host binds it for the
// billing intent, and the billing library talks to it through IInAppBillingService. It answers
// unpaid: it lists no purchase unless a test's own call to addPurchase made one. It holds no
// signing key, so a purchase's signature is empty.
package com.android.vending.billing;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Currency;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class InAppBillingService extends IInAppBillingService.Stub {
    public static final Intent BIND_INTENT =
            new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending");

    private static final int RESULT_OK = 0;
    private static final int RESULT_BILLING_UNAVAILABLE = 3;
    private static final int RESULT_ITEM_UNAVAILABLE = 4;

    private final Context context;
    private final Map<String, JSONObject> catalogue = new HashMap<>();
    private final List<JSONObject> purchases = new ArrayList<>();

    public InAppBillingService(Context context) {
        this.context = context;
    }

    /** Puts a product in the store's catalogue; type is "inapp" or "subs". */
    public void addProduct(String productId, String type, String title, long priceMicros, String currency)
            throws JSONException {
        NumberFormat price = NumberFormat.getCurrencyInstance();
        price.setCurrency(Currency.getInstance(currency));
        catalogue.put(productId, new JSONObject()
                .put("productId", productId)
                .put("type", type)
                .put("title", title)
                .put("price", price.format(priceMicros / 1_000_000.0))
                .put("price_amount_micros", priceMicros)
                .put("price_currency_code", currency));
    }

    /** Records a purchase of a catalogue product, as if it had been bought earlier. */
    public void addPurchase(String productId) throws JSONException {
        purchases.add(new JSONObject()
                .put("orderId", "GPA." + UUID.randomUUID())
                .put("packageName", context.getPackageName())
                .put("productId", productId)
                .put("type", catalogue.get(productId).getString("type"))
                .put("purchaseTime", System.currentTimeMillis())
                .put("purchaseState", 0)
                .put("purchaseToken", UUID.randomUUID().toString())
                .put("autoRenewing", true));
    }

    @Override
    public int isBillingSupported(int apiVersion, String packageName, String type) {
        return "inapp".equals(type) || "subs".equals(type) ? RESULT_OK : RESULT_BILLING_UNAVAILABLE;
    }

    @Override
    public Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skusBundle) {
        ArrayList<String> details = new ArrayList<>();
        for (String productId : skusBundle.getStringArrayList("ITEM_ID_LIST")) {
            JSONObject product = catalogue.get(productId);
            if (product != null && type.equals(product.optString("type"))) {
                details.add(product.toString());
            }
        }
        Bundle result = response(RESULT_OK);
        result.putStringArrayList("DETAILS_LIST", details);
        return result;
    }

    /** The purchase flow's screen belongs to the store, which is not here: the intent names it only. */
    @Override
    public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) {
        if (!catalogue.containsKey(sku)) {
            return response(RESULT_ITEM_UNAVAILABLE);
        }
        Intent purchaseFlow = new Intent("com.android.vending.billing.PURCHASE")
                .setPackage("com.android.vending")
                .putExtra("productId", sku)
                .putExtra("type", type)
                .putExtra("developerPayload", developerPayload);
        Bundle result = response(RESULT_OK);
        result.putParcelable("BUY_INTENT",
                PendingIntent.getActivity(context, 0, purchaseFlow, PendingIntent.FLAG_IMMUTABLE));
        return result;
    }

    @Override
    public Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) {
        ArrayList<String> ids = new ArrayList<>();
        ArrayList<String> data = new ArrayList<>();
        ArrayList<String> signatures = new ArrayList<>();
        for (JSONObject purchase : purchases) {
            // All recorded purchases of the asked type come back in one reply, and
            // continuationToken is ignored. The Play service can instead split a long list and
            // return a continuation token for the next call.
            if (type.equals(purchase.optString("type"))) {
                ids.add(purchase.optString("productId"));
                data.add(purchase.toString());
                signatures.add("");
            }
        }
        Bundle result = response(RESULT_OK);
        result.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", ids);
        result.putStringArrayList("INAPP_PURCHASE_DATA_LIST", data);
        result.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", signatures);
        return result;
    }

    private static Bundle response(int code) {
        Bundle bundle = new Bundle();
        bundle.putInt("RESPONSE_CODE", code);
        return bundle;
    }

    // The calls below are not made on this app's paths; the stand-in refuses them.

    @Override
    public int consumePurchase(int apiVersion, String packageName, String purchaseToken) {
        return RESULT_BILLING_UNAVAILABLE;
    }

    @Override
    public int stub(int apiVersion, String packageName, String type) {
        return RESULT_BILLING_UNAVAILABLE;
    }

    @Override
    public Bundle getBuyIntentToReplaceSkus(int apiVersion, String packageName, List<String> oldSkus, String newSku,
            String type, String developerPayload) {
        return response(RESULT_BILLING_UNAVAILABLE);
    }

    @Override
    public Bundle getBuyIntentExtraParams(int apiVersion, String packageName, String sku, String type,
            String developerPayload, Bundle extraParams) {
        return response(RESULT_BILLING_UNAVAILABLE);
    }

    @Override
    public Bundle getPurchaseHistory(int apiVersion, String packageName, String type, String continuationToken,
            Bundle extraParams) {
        return response(RESULT_BILLING_UNAVAILABLE);
    }

    @Override
    public int isBillingSupportedExtraParams(int apiVersion, String packageName, String type, Bundle extraParams) {
        return RESULT_BILLING_UNAVAILABLE;
    }
}
