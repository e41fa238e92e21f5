/*
 * A read-only refund record plus a tick for the list. select is transient, so Java serialization
 * skips it, and with Gson defaults it is neither read from nor written to JSON. It starts false.
 */
package com.calravik.shanhe.bean;

/**
 * A refund of an order; select is only the tick in the list.
 */
public class RefundOrderBean {
    /**
     * An int here, while QueryOrderBean keeps the same name as text, so comparing the two needs a
     * conversion.
     */
    private int oneTransactionType;
    private String batch;
    private String refundBatch;
    private String refundAmount;
    private String refundTime;
    private String storeName;
    private String userName;
    private transient boolean select;

    public int getOneTransactionType() {
        return oneTransactionType;
    }

    public String getBatch() {
        return batch;
    }

    public String getRefundBatch() {
        return refundBatch;
    }

    public String getRefundAmount() {
        return refundAmount;
    }

    public String getRefundTime() {
        return refundTime;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getUserName() {
        return userName;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
