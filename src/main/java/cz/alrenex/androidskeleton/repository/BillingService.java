/*
 * Defines the billing operations the app uses. It has a factory that builds a BillingHelper from
 * an Application, and rx Observables for purchase, consumption and inventory that each take that
 * helper. disposeHelper releases the helper when the caller is done. BillingManager is the
 * implementation in this package.
 */
package cz.alrenex.androidskeleton.repository;

import android.support.v7.app.AppCompatActivity;

import android.app.Application;

import cz.alrenex.androidskeleton.utils.billing.BillingHelper;
import cz.alrenex.androidskeleton.utils.billing.Inventory;
import cz.alrenex.androidskeleton.utils.billing.Purchase;

import rx.Observable;

import java.util.List;

public interface BillingService {
    String TAG = BillingService.class.getName();

    <T extends Application> BillingHelper createBillingHelper(T application);

    Observable<Purchase> purchase(BillingHelper helper, AppCompatActivity activity, String sku);

    Observable<Purchase> consumePurchase(BillingHelper helper, Purchase purchase);

    Observable<Inventory> queryInventory(BillingHelper helper, List<String> skuList);

    void disposeHelper(BillingHelper helper);

    Observable<List<Purchase>> consumeAll(BillingHelper helper, List<Purchase> all);
}
