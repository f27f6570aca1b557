/*
 * Parses one page of evaluations: count is the total across all pages, and list holds only this
 * page's rows. Each PinJiaBean keeps its order as JSON text in businessContent. The nested
 * ListBean, with its own DetailBean, is never a field of PinJiaBean, so it can only come from a
 * separate parse, such as of that text. The expand flag data starts as false unless the reply
 * carries a field of that name.
 */
package com.ak.zjjk.zjjkqbc.activity.logistics.pingjia;

import java.io.Serializable;
import java.util.List;

/**
 * A page of patient evaluations of pharmacy orders; an evaluation carries its order as JSON.
 */
public class QBCGetPinJiaBean implements Serializable {
    /**
     * This is the server's total across all pages, not the size of list.
     */
    private int count;
    private List<PinJiaBean> list;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<PinJiaBean> getList() {
        return list;
    }

    public void setList(List<PinJiaBean> list) {
        this.list = list;
    }

    public static class PinJiaBean implements Serializable {
        private String id;
        /**
         * This JSON text is the only form of the evaluated order here; no field holds the parsed
         * version.
         */
        private String businessContent;
        private String replyTime;
        /** whether the row is expanded */
        private boolean data;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getBusinessContent() {
            return businessContent;
        }

        public String getReplyTime() {
            return replyTime;
        }

        public void setReplyTime(String replyTime) {
            this.replyTime = replyTime;
        }

        public boolean isData() {
            return data;
        }

        /**
         * The setter is spelled setisData, unlike the isData getter, and callers must use that
         * exact name.
         */
        public void setisData(boolean data) {
            this.data = data;
        }

        /**
         * No field refers to ListBean; it serves only as the target type when an order is parsed
         * on its own.
         */
        public static class ListBean implements Serializable {
            private String amount;
            private String appraise;
            private List<DetailBean> detail;
            private String orderCode;
            private String orderStatus;

            public String getAmount() {
                return amount;
            }

            public String getAppraise() {
                return appraise;
            }

            public List<DetailBean> getDetail() {
                return detail;
            }

            public String getOrderCode() {
                return orderCode;
            }

            public String getOrderStatus() {
                return orderStatus;
            }

            /**
             * This DetailBean has the same fields as QBCOrderDataBean.DetailBean but is a separate
             * type, so it cannot be passed to QBCWuLiuYaoPinAdapter without first being copied.
             */
            public static class DetailBean implements Serializable {
                private String bianHaoId;
                /**
                 * businessData is JSON text, like the order-line businessData elsewhere, and not a
                 * parsed object.
                 */
                private String businessData;
                private String imageUrl;
                private String productName;
                private String productPrice;
                private String productQuantity;

                public String getBianHaoId() {
                    return bianHaoId;
                }

                public void setBianHaoId(String bianHaoId) {
                    this.bianHaoId = bianHaoId;
                }

                public String getBusinessData() {
                    return businessData;
                }

                public String getImageUrl() {
                    return imageUrl;
                }

                public String getProductName() {
                    return productName;
                }

                public String getProductPrice() {
                    return productPrice;
                }

                public String getProductQuantity() {
                    return productQuantity;
                }
            }
        }
    }
}
