/*
 * Holds one department record as plain fields with getters and setters, and makes it Parcelable so
 * it can be passed through an Android Parcel. writeToParcel and the Parcel constructor move the
 * eight fields in one fixed order, and CREATOR is how the platform rebuilds instances.
 */
package com.evlalor.unifiedplatform.model.consult;

import android.os.Parcel;
import android.os.Parcelable;

public class DeptBean implements Parcelable {
	//排序号
	private int sortNo;
	//科室名称
	private String deptName;
	//卫生门类
	private String prodCode;
	//科室大类
	private String deptClass;
	//医疗机构
	private String orgCode;
	//是否启用
	private int enabledFlag;
	//科室id
	private String id;
	//科室类别
	private String type;

	public int getSortNo() {
		return sortNo;
	}

	public void setSortNo(int sortNo) {
		this.sortNo = sortNo;
	}

	public String getDeptName() {
		return deptName;
	}

	public void setDeptName(String deptName) {
		this.deptName = deptName;
	}

	public String getProdCode() {
		return prodCode;
	}

	public void setProdCode(String prodCode) {
		this.prodCode = prodCode;
	}

	public String getDeptClass() {
		return deptClass;
	}

	public void setDeptClass(String deptClass) {
		this.deptClass = deptClass;
	}

	public String getOrgCode() {
		return orgCode;
	}

	public void setOrgCode(String orgCode) {
		this.orgCode = orgCode;
	}

	public int getEnabledFlag() {
		return enabledFlag;
	}

	public void setEnabledFlag(int enabledFlag) {
		this.enabledFlag = enabledFlag;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	/**
	 * Returns 0 because no field holds a file descriptor, so no special contents flags are
	 * reported.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Parcel data is positional, so this write order must match the read order in the Parcel
		// constructor field for field, or values land in the wrong fields; a null string is
		// written and read back as null.
		dest.writeInt(this.sortNo);
		dest.writeString(this.deptName);
		dest.writeString(this.prodCode);
		dest.writeString(this.deptClass);
		dest.writeString(this.orgCode);
		dest.writeInt(this.enabledFlag);
		dest.writeString(this.id);
		dest.writeString(this.type);
	}

	public DeptBean() {
	}

	protected DeptBean(Parcel in) {
		this.sortNo = in.readInt();
		this.deptName = in.readString();
		this.prodCode = in.readString();
		this.deptClass = in.readString();
		this.orgCode = in.readString();
		this.enabledFlag = in.readInt();
		this.id = in.readString();
		this.type = in.readString();
	}

	/**
	 * The platform uses this to rebuild a DeptBean from a Parcel through the protected
	 * constructor, and to allocate typed arrays.
	 */
	public static final Parcelable.Creator<DeptBean> CREATOR = new Parcelable.Creator<DeptBean>() {
		@Override
		public DeptBean createFromParcel(Parcel source) {
			return new DeptBean(source);
		}

		@Override
		public DeptBean[] newArray(int size) {
			return new DeptBean[size];
		}
	};
}
