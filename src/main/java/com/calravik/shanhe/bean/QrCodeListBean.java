/*
 * Carries a QR code listing response: a message, an int response code and a list of RespResultBean
 * entries. Each entry pairs a code URL with a shop name, a device code and a store id, all held as
 * plain strings.
 */
package com.calravik.shanhe.bean;

import java.util.List;

public class QrCodeListBean {

    private String respMessage;
    /**
     * A primitive int, so a response without a code reads 0.
     */
    private int respCode;
    /**
     * Null until set; setRespResult keeps the given list reference rather than a copy.
     */
    private List<RespResultBean> respResult;

    public String getRespMessage() {
        return respMessage;
    }

    public void setRespMessage(String respMessage) {
        this.respMessage = respMessage;
    }

    public int getRespCode() {
        return respCode;
    }

    public void setRespCode(int respCode) {
        this.respCode = respCode;
    }

    public List<RespResultBean> getRespResult() {
        return respResult;
    }

    public void setRespResult(List<RespResultBean> respResult) {
        this.respResult = respResult;
    }

    /**
     * All four entry fields are strings stored as given; nothing here checks that codeUrl is a
     * well-formed URL or that the ids follow any format.
     */
    public static class RespResultBean {

        private String codeUrl;
        private String shopName;
        private String deviceCode;
        private String storeId;

        public String getCodeUrl() {
            return codeUrl;
        }

        public void setCodeUrl(String codeUrl) {
            this.codeUrl = codeUrl;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public String getDeviceCode() {
            return deviceCode;
        }

        public void setDeviceCode(String deviceCode) {
            this.deviceCode = deviceCode;
        }

        public String getStoreId() {
            return storeId;
        }

        public void setStoreId(String storeId) {
            this.storeId = storeId;
        }
    }
}
