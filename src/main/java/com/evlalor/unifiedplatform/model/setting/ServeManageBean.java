/*
 * Holds a three-level tree of records and moves it across Android Parcels: the outer bean carries
 * a list of InquiryListBean entries, and each of those carries a list of TemplateWeekListBean
 * entries. Each level writes its own fields in writeToParcel and reads them back in its Parcel
 * constructor. Nested lists go out through writeTypedList and come back through
 * createTypedArrayList with the child's CREATOR, so flattening and rebuilding recurse down the
 * tree. The only format is the sequence of writes, so each constructor's read order must match its
 * writeToParcel exactly.
 */
package com.evlalor.unifiedplatform.model.setting;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Top level of the tree; the no-argument constructor leaves enabledFlag at 0 and every reference
 * field null until the setters fill them.
 */
public class ServeManageBean implements Parcelable {

    private int enabledFlag;
    private String orgCode;
    private String deptClass;
    private String id;
    private String deptName;
    /**
     * May be null; writeTypedList records a null list with a marker that createTypedArrayList
     * turns back into null, so null and empty lists stay distinct after a round trip.
     */
    private List<InquiryListBean> inquiryList;

    public int getEnabledFlag() {
        return enabledFlag;
    }

    public void setEnabledFlag(int enabledFlag) {
        this.enabledFlag = enabledFlag;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public String getDeptClass() {
        return deptClass;
    }

    public void setDeptClass(String deptClass) {
        this.deptClass = deptClass;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public List<InquiryListBean> getInquiryList() {
        return inquiryList;
    }

    public void setInquiryList(List<InquiryListBean> inquiryList) {
        this.inquiryList = inquiryList;
    }

    /**
     * 0 because no field holds a file descriptor; the two nested classes return 0 for the same
     * reason.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is the format: one int, four strings in field order, then the typed
        // list, and the Parcel constructor reads the same sequence.
        dest.writeInt(this.enabledFlag);
        dest.writeString(this.orgCode);
        dest.writeString(this.deptClass);
        dest.writeString(this.id);
        dest.writeString(this.deptName);
        // Each element is written through its own writeToParcel, and a null element inside the
        // list is marked so it comes back as null.
        dest.writeTypedList(this.inquiryList);
    }

    public ServeManageBean() {
    }

    /**
     * Reached through CREATOR; nothing checks the layout, so a parcel not written by writeToParcel
     * above is read into the wrong fields without any error.
     */
    protected ServeManageBean(Parcel in) {
        this.enabledFlag = in.readInt();
        this.orgCode = in.readString();
        this.deptClass = in.readString();
        this.id = in.readString();
        this.deptName = in.readString();
        // Uses the nested CREATOR to rebuild each InquiryListBean, which in turn rebuilds its own
        // week list.
        this.inquiryList = in.createTypedArrayList(InquiryListBean.CREATOR);
    }

    /**
     * Entry point the Parcel framework uses to rebuild beans; newArray only allocates an array of
     * nulls of the requested size.
     */
    public static final Creator<ServeManageBean> CREATOR = new Creator<ServeManageBean>() {
        @Override
        public ServeManageBean createFromParcel(Parcel source) {
            return new ServeManageBean(source);
        }

        @Override
        public ServeManageBean[] newArray(int size) {
            return new ServeManageBean[size];
        }
    };

    /**
     * Middle level of the tree; its parcel layout starts with buyCount rather than following the
     * field declaration order.
     */
    public static class InquiryListBean implements Parcelable {

        private String orgCode;
        private String inquiryName;
        private String id;
        private boolean active;
        private int timeInterval;
        private int price;
        private int serviceCount;
        private int buyCount;
        private List<TemplateWeekListBean> templateWeekList;

        public int getBuyCount() {
            return buyCount;
        }

        public void setBuyCount(int buyCount) {
            this.buyCount = buyCount;
        }

        public String getOrgCode() {
            return orgCode;
        }

        public void setOrgCode(String orgCode) {
            this.orgCode = orgCode;
        }

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public String getInquiryName() {
            return inquiryName;
        }

        public void setInquiryName(String inquiryName) {
            this.inquiryName = inquiryName;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public boolean isActive() {
            return active;
        }

        public void setActive(boolean active) {
            this.active = active;
        }

        public int getTimeInterval() {
            return timeInterval;
        }

        public void setTimeInterval(int timeInterval) {
            this.timeInterval = timeInterval;
        }

        public int getServiceCount() {
            return serviceCount;
        }

        public void setServiceCount(int serviceCount) {
            this.serviceCount = serviceCount;
        }

        public List<TemplateWeekListBean> getTemplateWeekList() {
            return templateWeekList;
        }

        public void setTemplateWeekList(List<TemplateWeekListBean> templateWeekList) {
            this.templateWeekList = templateWeekList;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The sequence is buyCount, orgCode, price, inquiryName, id, active, timeInterval,
            // serviceCount, templateWeekList, and the constructor below reads exactly this order.
            // For example, moving price ahead of orgCode in only one of the two places would pair
            // the values with the wrong fields.
            dest.writeInt(this.buyCount);
            dest.writeString(this.orgCode);
            dest.writeInt(this.price);
            dest.writeString(this.inquiryName);
            dest.writeString(this.id);
            // The boolean travels as one byte, 1 for true and 0 for false; the reader treats any
            // nonzero byte as true.
            dest.writeByte(this.active ? (byte) 1 : (byte) 0);
            dest.writeInt(this.timeInterval);
            dest.writeInt(this.serviceCount);
            dest.writeTypedList(this.templateWeekList);
        }

        public InquiryListBean() {
        }

        protected InquiryListBean(Parcel in) {
            this.buyCount = in.readInt();
            this.orgCode = in.readString();
            this.price = in.readInt();
            this.inquiryName = in.readString();
            this.id = in.readString();
            this.active = in.readByte() != 0;
            this.timeInterval = in.readInt();
            this.serviceCount = in.readInt();
            // Rebuilds the week entries with TemplateWeekListBean.CREATOR, the innermost level of
            // the recursion.
            this.templateWeekList = in.createTypedArrayList(TemplateWeekListBean.CREATOR);
        }

        public static final Creator<InquiryListBean> CREATOR = new Creator<InquiryListBean>() {
            @Override
            public InquiryListBean createFromParcel(Parcel source) {
                return new InquiryListBean(source);
            }

            @Override
            public InquiryListBean[] newArray(int size) {
                return new InquiryListBean[size];
            }
        };

        /**
         * Innermost level, with two strings and no nested list, so its round trip ends the
         * recursion.
         */
        public static class TemplateWeekListBean implements Parcelable {

            private String timeList;
            private String weekName;

            public String getTimeList() {
                return timeList;
            }

            public void setTimeList(String timeList) {
                this.timeList = timeList;
            }

            public String getWeekName() {
                return weekName;
            }

            public void setWeekName(String weekName) {
                this.weekName = weekName;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // timeList goes first and weekName second, and the constructor reads them in that
                // order.
                dest.writeString(this.timeList);
                dest.writeString(this.weekName);
            }

            public TemplateWeekListBean() {
            }

            protected TemplateWeekListBean(Parcel in) {
                this.timeList = in.readString();
                this.weekName = in.readString();
            }

            public static final Creator<TemplateWeekListBean> CREATOR = new Creator<TemplateWeekListBean>() {
                @Override
                public TemplateWeekListBean createFromParcel(Parcel source) {
                    return new TemplateWeekListBean(source);
                }

                @Override
                public TemplateWeekListBean[] newArray(int size) {
                    return new TemplateWeekListBean[size];
                }
            };
        }
    }
}
