package com.zalrolix.smartmoney;

/**
 * A bank account (CATEGORY_BANK) or a spending account (CATEGORY_ACCOUNT), each of credit or debit
 * type, as account_select returns it.
 */
public class Account {
    public static final int CATEGORY_ACCOUNT = 1;
    public static final int CATEGORY_BANK = 2;
    public static final int CATEGORY_TRANSFER = 3;

    public static final int TYPE_CREDIT = 1;
    public static final int TYPE_DEBIT = 2;

    /** The id of the "pending" placeholder; the backend never gives it to an account. */
    public static final String DEFAULT_ID = "0";

    private String id;
    private String name;
    private int category;
    private int type;

    /**
     * The placeholder that stands for "pay later" in the payment spinner. It is a debit bank
     * account, so it passes that spinner's filter for credit and for debit entries.
     */
    public static Account getDefaultInstance(String name) {
        Account account = new Account();
        account.setId(DEFAULT_ID);
        account.setName(name);
        account.setCategory(CATEGORY_BANK);
        account.setType(TYPE_DEBIT);
        return account;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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
}
