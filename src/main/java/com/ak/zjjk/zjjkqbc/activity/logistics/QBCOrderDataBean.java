/*
 * Holds one order as returned by the server, with every amount and date kept as a string and
 * formatted only at display time. Being Serializable, the whole order with its product lines can
 * travel in an Intent extra or a Bundle. Most fields have getters only, so only reflective parsing
 * fills them; the few setters allow the id, creation time, organisation and receiver name to be
 * replaced afterwards.
 */
package com.ak.zjjk.zjjkqbc.activity.logistics;

import java.io.Serializable;
import java.util.List;

/**
 * One pharmacy order with its receiver, amounts and product lines.
 */
public class QBCOrderDataBean implements Serializable {
    private String amount;
    private String createTime;
    /**
     * Product lines of the order; QBCWuLiuYaoPinAdapter draws each DetailBean as one row.
     */
    private List<DetailBean> detail;
    private String drugStoreName;
    private String extended;
    private String freightAmount;
    private String id;
    private String orderCode;
    private String orderStatus;
    private String orgName;
    private String productAmount;
    private String receiveAddress;
    private String receiveData;
    private String receiveName;
    private String receivePhone;

    public String getAmount() {
        return amount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public List<DetailBean> getDetail() {
        return detail;
    }

    public String getDrugStoreName() {
        return drugStoreName;
    }

    public String getExtended() {
        return extended;
    }

    public String getFreightAmount() {
        return freightAmount;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getProductAmount() {
        return productAmount;
    }

    public String getReceiveAddress() {
        return receiveAddress;
    }

    public String getReceiveData() {
        return receiveData;
    }

    public String getReceiveName() {
        return receiveName;
    }

    public void setReceiveName(String receiveName) {
        this.receiveName = receiveName;
    }

    public String getReceivePhone() {
        return receivePhone;
    }

    /**
     * DetailBean is one product line, with its price and quantity kept as strings and its picture
     * given as a URL.
     */
    public static class DetailBean implements Serializable {
        private String productName;
        private String productPrice;
        private String productQuantity;
        private String imageUrl;
        /**
         * This is JSON text, not an object: the adapter parses it into QBCDinDanBean for spec,
         * maker and unit, and falls back to blank values when it is null.
         */
        private String businessData;
        /**
         * When this is null or empty, the adapter hides the prescription-number label; when it
         * holds a value, that value is shown after the label text.
         */
        private String bianHaoId;

        public String getProductName() {
            return productName;
        }

        public String getProductPrice() {
            return productPrice;
        }

        public String getProductQuantity() {
            return productQuantity;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getBusinessData() {
            return businessData;
        }

        public String getBianHaoId() {
            return bianHaoId;
        }

        public void setBianHaoId(String bianHaoId) {
            this.bianHaoId = bianHaoId;
        }
    }
}
