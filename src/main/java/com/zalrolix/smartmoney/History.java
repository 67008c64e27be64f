/*
 * Holds one transaction as plain mutable fields that are set and read one by one through
 * accessors, with no checks or derived values. Implementing Serializable lets the whole object
 * travel in an intent extra. The transactions list hands out its rows as these objects, and the id
 * read back from a row is what pay_get.php takes as "id".
 */
package com.zalrolix.smartmoney;

import java.io.Serializable;

/**
 * One transaction: a row of the transactions list, and the "History" extra of the view screen,
 * where pay_get has filled in its payment.
 */
public class History implements Serializable {
    private String id;
    private String userId;
    /**
     * The date and the payment date are kept as strings, in whatever form they were set; nothing
     * here parses or checks them.
     */
    private String date;
    private String account;
    private int category;
    private int type;
    private String description;
    /**
     * A float keeps about seven significant digits, so amounts like 1000 or 45.5 are exact, while
     * one like 0.1 is only approximated.
     */
    private float value;
    private boolean paid;
    private String paymentDate;
    private String resource;
    private float payment;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public float getValue() {
        return value;
    }

    public void setValue(float value) {
        this.value = value;
    }

    public boolean isPaid() {
        return paid;
    }

    public void setPaid(boolean paid) {
        this.paid = paid;
    }

    public String getPaymentDate() {
        return paymentDate;
    }

    public void setPaymentDate(String paymentDate) {
        this.paymentDate = paymentDate;
    }

    public String getResource() {
        return resource;
    }

    public void setResource(String resource) {
        this.resource = resource;
    }

    public void setPayment(float payment) {
        this.payment = payment;
    }
}
