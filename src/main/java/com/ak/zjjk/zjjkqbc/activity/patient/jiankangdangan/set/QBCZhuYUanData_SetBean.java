/*
 * Wraps a page of hospital stay fee items one level deeper than QBCMzData_SetBean. The top object
 * holds a ListRespListBean, which holds count and the ListBean items with itemName and cost. The
 * inner page and item have the same shape as the outpatient ones but are separate types, so values
 * must be copied field by field to move between them.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.set;

import java.util.List;

/**
 * Fee items of a hospital stay; the page is in listRespList.
 */
public class QBCZhuYUanData_SetBean {
    /**
     * No setter, and nothing here creates it, so a caller must check it for null before reaching
     * count or list.
     */
    private ListRespListBean listRespList;

    public ListRespListBean getListRespList() {
        return listRespList;
    }

    /**
     * One page of fee items.
     */
    public static class ListRespListBean {
        /**
         * Primitive int that reads 0 when unset. It is stored apart from list and never checked
         * against its size.
         */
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
         * One fee item.
         */
        public static class ListBean {
            private String itemName;
            private String cost;

            public String getItemName() {
                return itemName;
            }

            public void setItemName(String itemName) {
                this.itemName = itemName;
            }

            public String getCost() {
                return cost;
            }

        }
    }
}
