/*
 * Holds one reply about the user's loan options and turns its product list into two picker
 * choices, amount and period, then maps the chosen pair back to a product id.
 */
package com.galtevan.aionlineyn.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's available amount (accountAmount), the figures of one product (productId: an amount
 * for a period in days), and every product on offer. Rates are fractions (0.001 = 0.1%).
 */
public class AccountAmountBean {
    private double accountAmount;
    private double loanAmount;
    private int productPeriod;
    private double dayInterestRate;
    private double feeRate;
    private double feeAmount;
    private double interestAmount;
    private double lendingAmount;
    private double overdueRate;
    private String bankName;
    /**
     * Starts as an empty list, so with no products both picker lists are empty and getProductId
     * returns 0.
     */
    private List<Product> products = new ArrayList<>();

    /**
     * Has no getters; the outer class reads its fields directly.
     */
    public static class Product {
        private int productId;
        private double loanAmount;
        private int productPeriod;
    }

    public double getAccountAmount() {
        return accountAmount;
    }

    public double getLoanAmount() {
        return loanAmount;
    }

    public int getProductPeriod() {
        return productPeriod;
    }

    public double getDayInterestRate() {
        return dayInterestRate;
    }

    public double getFeeRate() {
        return feeRate;
    }

    public double getFeeAmount() {
        return feeAmount;
    }

    public double getInterestAmount() {
        return interestAmount;
    }

    public double getLendingAmount() {
        return lendingAmount;
    }

    public double getOverdueRate() {
        return overdueRate;
    }

    public String getBankName() {
        return bankName;
    }

    /** The amounts on offer, each once, in the order of the products. */
    public List<Double> getAmounts() {
        // contains compares boxed Doubles by value, so products (1000, 7), (1000, 14), (2000, 7)
        // give [1000.0, 2000.0] here, and periods [7, 14] below.
        List<Double> list = new ArrayList<>();
        for (Product p : products) {
            if (!list.contains(p.loanAmount)) list.add(p.loanAmount);
        }
        return list;
    }

    /** The periods on offer, each once, in the order of the products. */
    public List<Integer> getPeriods() {
        List<Integer> list = new ArrayList<>();
        for (Product p : products) {
            if (!list.contains(p.productPeriod)) list.add(p.productPeriod);
        }
        return list;
    }

    /** The product for this amount and period; 0 (the server's choice) when there is none. */
    public int getProductId(double amount, int period) {
        // Matches with exact double equality, so the amount should be one taken from getAmounts;
        // if two products share a pair, the first one wins.
        for (Product p : products) {
            if (p.loanAmount == amount && p.productPeriod == period) return p.productId;
        }
        return 0;
    }
}
