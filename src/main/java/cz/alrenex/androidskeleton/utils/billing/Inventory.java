/*
 * Holds the verified purchases a query found, keyed by SKU; only this package can build or fill
 * it.
 */
package cz.alrenex.androidskeleton.utils.billing;

import java.util.HashMap;
import java.util.Map;

/**
 * The items the user owns, by SKU, as the last inventory query found them.
 */
public class Inventory {

    public static final String TAG = Inventory.class.getName();

    final Map<String, Purchase> purchaseMap = new HashMap<>();

    Inventory() {
    }

    /**
     * The purchase of the SKU, or null when it is not owned.
     */
    public Purchase getPurchase(String sku) {
        return purchaseMap.get(sku);
    }

    void addPurchase(Purchase purchase) {
        // A later purchase with the same SKU replaces the earlier one, also across the in-app and
        // subscription queries.
        purchaseMap.put(purchase.getSku(), purchase);
    }
}
