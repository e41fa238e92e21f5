package com.ixdevo.shouyintong.sdk.action.base;

/**
 * A sale request: the amount, the caller's order id and whether the terminal prints a ticket.
 */
public abstract class AmountReq extends BaseReq {
    /** In fen. */
    public int amount;
    public String customOrderId;
    public boolean isPrintTicket;

    @Override
    public boolean checkArgs() {
        return amount > 0;
    }
}
