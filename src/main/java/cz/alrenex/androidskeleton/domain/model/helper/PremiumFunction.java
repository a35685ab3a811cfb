/*
 * Describes one purchasable premium feature by integer title, price and type, with a mutable
 * bought flag. The billing SKU is not stored; it is looked up from the type on each call through
 * Payment.getSku.
 */
package cz.alrenex.androidskeleton.domain.model.helper;

import cz.alrenex.androidskeleton.domain.model.Payment;

public class PremiumFunction {

    private final int title;
    private final int type;
    private final int price;
    private boolean isBought;

    /**
     * Starts as not bought; use the four-argument constructor or setBought to mark ownership.
     */
    public PremiumFunction(int title, int price, int type) {
        this.title = title;
        this.price = price;
        this.type = type;
        this.isBought = false;
    }

    public PremiumFunction(int title, int price, int type, boolean isBought) {
        this.title = title;
        this.price = price;
        this.type = type;
        this.isBought = isBought;
    }

    public String getSku() {
        return Payment.getSku(type);
    }

    public int getPrice() {
        return price;
    }

    public int getTitle() {
        return title;
    }

    public boolean isBought() {
        return isBought;
    }

    public int getType() {
        return type;
    }

    public void setBought(boolean bought) {
        isBought = bought;
    }
}
