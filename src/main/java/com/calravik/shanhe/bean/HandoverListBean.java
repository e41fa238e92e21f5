package com.calravik.shanhe.bean;

import java.util.List;

/**
 * One page of handover records.
 */
public class HandoverListBean {
    private List<HandoverBean> billResultInfos;

    public List<HandoverBean> getBillResultInfos() {
        return billResultInfos;
    }
}
