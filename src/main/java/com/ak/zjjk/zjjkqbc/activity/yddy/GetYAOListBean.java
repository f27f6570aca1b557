/*
 * Models a page of pharmacy orders in three nested levels: the page holds orders, and each order
 * holds its products and its appraisals. Order, product and appraisal data are mostly read-only
 * strings. The exceptions are the order's isData flag and each product's bianHaoId and public
 * productAmountFormat, which are writable.
 */
package com.ak.zjjk.zjjkqbc.activity.yddy;

import java.util.List;

/**
 * One page of pharmacy orders: count is the total number of orders, list the orders of this page.
 */
public class GetYAOListBean {
    private int count;
    private List<ListBean> list;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One order: its code and status, the amount, how it is delivered, the products (detail) and
     * the patient's appraisals. isData is view state: whether the products are shown.
     */
    public static class ListBean {
        /**
         * A public field with the same name as the isData() method; Java keeps fields and methods
         * apart, so both coexist, and setIsData writes the same field that direct access does.
         */
        public boolean isData;
        private String id;
        private String orderCode;
        private String orderStatus;
        /**
         * A string, so arithmetic on it needs parsing and must handle null.
         */
        private String amount;
        private String deliveryMode;
        /**
         * A single string kept apart from appraiseList; neither is derived from the other here.
         */
        private String appraise;
        /**
         * Both lists are returned by reference and have no setters, so they are null unless filled
         * when the order is built; check them before iterating.
         */
        private List<DetailBean> detail;
        private List<AppraiseListBean> appraiseList;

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

        public String getAmount() {
            return amount;
        }

        public String getDeliveryMode() {
            return deliveryMode;
        }

        public String getAppraise() {
            return appraise;
        }

        public List<DetailBean> getDetail() {
            return detail;
        }

        public List<AppraiseListBean> getAppraiseList() {
            return appraiseList;
        }

        public boolean isData() {
            return isData;
        }
        
        public void setIsData(boolean isData) {
            this.isData = isData;
        }
        
        /**
         * One product of the order. businessData holds the prescription line as JSON; bianHaoId is
         * set by the screens to show the prescription number above the first product of a
         * prescription.
         */
        public static class DetailBean {
            /**
             * Public, with no getter or setter, and not computed from productPrice or
             * productQuantity here; it stays null until a holder assigns it.
             */
            public String productAmountFormat;
            private String productName;
            private String productPrice;
            private String productQuantity;
            private String imageUrl;
            /**
             * This class keeps it as raw text and never parses it, so callers must handle null or
             * invalid JSON.
             */
            private String businessData;
            /**
             * Null until setBianHaoId is called.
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

        /**
         * One appraisal of the order and the reply to it.
         */
        public static class AppraiseListBean {
            private String id;
            /**
             * Has a getter only, so it is null when never filled.
             */
            private String appraiseReply;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getAppraiseReply() {
                return appraiseReply;
            }

        }
    }
}
