/*
 * Pairs a date group label with the inquiries in that group and makes the pair Parcelable, writing
 * the label and then the list, and reading them back in the same order.
 */
package com.evlalor.unifiedplatform.model.consult;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class GroupInquiryListModel implements Parcelable {

	//列表时间分组
	private String groupDate;
	private List<InquiryBean> list;

	public String getGroupDate() {
		return groupDate;
	}

	public void setGroupDate(String groupDate) {
		this.groupDate = groupDate;
	}

	public List<InquiryBean> getList() {
		return list;
	}

	public void setList(List<InquiryBean> list) {
		this.list = list;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.groupDate);
		// Writes the element count, then each InquiryBean through its own writeToParcel; a null
		// list is written as -1 and comes back null from createTypedArrayList.
		dest.writeTypedList(this.list);
	}

	public GroupInquiryListModel() {
	}

	protected GroupInquiryListModel(Parcel in) {
		this.groupDate = in.readString();
		this.list = in.createTypedArrayList(InquiryBean.CREATOR);
	}

	public static final Creator<GroupInquiryListModel> CREATOR = new Creator<GroupInquiryListModel>() {
		@Override
		public GroupInquiryListModel createFromParcel(Parcel source) {
			return new GroupInquiryListModel(source);
		}

		@Override
		public GroupInquiryListModel[] newArray(int size) {
			return new GroupInquiryListModel[size];
		}
	};
}
