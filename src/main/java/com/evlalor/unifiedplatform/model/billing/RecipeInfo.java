/*
 * Parcelable holder for drug, dosage, quantity, pricing and audit values. Every value except price
 * and cost is a String, including counts, flags and sort numbers, so no arithmetic or validation
 * happens here. writeToParcel and the protected Parcel constructor move all 29 fields in one
 * shared order, and CREATOR passes incoming Parcel data to that constructor.
 */
package com.evlalor.unifiedplatform.model.billing;

import android.os.Parcel;
import android.os.Parcelable;

public class RecipeInfo implements Parcelable {

    /**
     * dosage and drugDosage are separate fields, parcelled first and last. Setting one never
     * changes the other.
     */
    private String dosage;
    private String physicUnit;
    /**
     * The day count and the quantity fields below are Strings, so callers who need numbers must
     * parse them. A value like "3" and a null both pass through unchanged.
     */
    private String dayCount;
    private String packUnit;
    /**
     * A String here, while ArrangeWorkBydept and WaitCheckRecipeBean hold their enabledFlag as an
     * int.
     */
    private String enabledFlag;
    private String recipeId;
    private String frequency;
    private String updateBy;
    private String orgCode;
    /**
     * price and cost are the only doubles. They default to 0.0 from the no-arg constructor and go
     * through the Parcel with writeDouble and readDouble, never as text.
     */
    private double price;
    private String physicSpec;
    private String physicQuantity;
    private String physicName;
    private String id;
    private String subSort;
    private String packQuantity;
    private String dosageUnit;
    private double cost;
    private String updateTime;
    private String usageName;
    private String physicCode;
    /**
     * Because the sort number is a String, comparing two values orders them as text, so "10" sorts
     * before "9".
     */
    private String sortNo;
    private String prodCode;
    private String createBy;
    /**
     * The create and update times are unparsed Strings, and no format is checked.
     */
    private String createTime;
    private String goodsName;
    private String factoryName;
    private String physicOnceQuantity;
    /**
     * Declared and parcelled last even though its accessors come first. A new field must be added
     * at the same position in both the write and the read sequences.
     */
    private String drugDosage;

    public String getDrugDosage() {
        return drugDosage;
    }

    public void setDrugDosage(String drugDosage) {
        this.drugDosage = drugDosage;
    }

    public String getDosage() {
        return dosage;
    }

    public void setDosage(String dosage) {
        this.dosage = dosage;
    }

    public String getPhysicUnit() {
        return physicUnit;
    }

    public void setPhysicUnit(String physicUnit) {
        this.physicUnit = physicUnit;
    }


    public String getDayCount() {
        return dayCount;
    }

    public void setDayCount(String dayCount) {
        this.dayCount = dayCount;
    }

    public String getPackUnit() {
        return packUnit;
    }

    public void setPackUnit(String packUnit) {
        this.packUnit = packUnit;
    }

    public String getEnabledFlag() {
        return enabledFlag;
    }

    public void setEnabledFlag(String enabledFlag) {
        this.enabledFlag = enabledFlag;
    }

    public String getRecipeId() {
        return recipeId;
    }

    public void setRecipeId(String recipeId) {
        this.recipeId = recipeId;
    }

    public String getFrequency() {
        return frequency;
    }

    public void setFrequency(String frequency) {
        this.frequency = frequency;
    }

    public String getUpdateBy() {
        return updateBy;
    }

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getPhysicSpec() {
        return physicSpec;
    }

    public void setPhysicSpec(String physicSpec) {
        this.physicSpec = physicSpec;
    }

    public String getPhysicQuantity() {
        return physicQuantity;
    }

    public void setPhysicQuantity(String physicQuantity) {
        this.physicQuantity = physicQuantity;
    }

    public String getPhysicName() {
        return physicName;
    }

    public void setPhysicName(String physicName) {
        this.physicName = physicName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSubSort() {
        return subSort;
    }

    public void setSubSort(String subSort) {
        this.subSort = subSort;
    }

    public String getPackQuantity() {
        return packQuantity;
    }

    public void setPackQuantity(String packQuantity) {
        this.packQuantity = packQuantity;
    }

    public String getDosageUnit() {
        return dosageUnit;
    }

    public void setDosageUnit(String dosageUnit) {
        this.dosageUnit = dosageUnit;
    }

    public double getCost() {
        return cost;
    }

    public void setCost(double cost) {
        this.cost = cost;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getUsageName() {
        return usageName;
    }

    public void setUsageName(String usageName) {
        this.usageName = usageName;
    }

    public String getPhysicCode() {
        return physicCode;
    }

    public void setPhysicCode(String physicCode) {
        this.physicCode = physicCode;
    }

    public String getSortNo() {
        return sortNo;
    }

    public void setSortNo(String sortNo) {
        this.sortNo = sortNo;
    }

    public String getProdCode() {
        return prodCode;
    }

    public void setProdCode(String prodCode) {
        this.prodCode = prodCode;
    }

    public String getCreateBy() {
        return createBy;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getFactoryName() {
        return factoryName;
    }

    public void setFactoryName(String factoryName) {
        this.factoryName = factoryName;
    }

    public String getPhysicOnceQuantity() {
        return physicOnceQuantity;
    }

    public void setPhysicOnceQuantity(String physicOnceQuantity) {
        this.physicOnceQuantity = physicOnceQuantity;
    }

    /**
     * Returning 0 declares no file descriptors among the parcelled contents.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.dosage);
        dest.writeString(this.physicUnit);
        dest.writeString(this.dayCount);
        dest.writeString(this.packUnit);
        dest.writeString(this.enabledFlag);
        dest.writeString(this.recipeId);
        dest.writeString(this.frequency);
        dest.writeString(this.updateBy);
        dest.writeString(this.orgCode);
        // If this write and its matching read differed in type or position, each later read would
        // take bytes meant for another field, and the rest of the object would come back shifted.
        dest.writeDouble(this.price);
        dest.writeString(this.physicSpec);
        dest.writeString(this.physicQuantity);
        dest.writeString(this.physicName);
        dest.writeString(this.id);
        dest.writeString(this.subSort);
        dest.writeString(this.packQuantity);
        dest.writeString(this.dosageUnit);
        dest.writeDouble(this.cost);
        dest.writeString(this.updateTime);
        dest.writeString(this.usageName);
        dest.writeString(this.physicCode);
        dest.writeString(this.sortNo);
        dest.writeString(this.prodCode);
        dest.writeString(this.createBy);
        dest.writeString(this.createTime);
        dest.writeString(this.goodsName);
        dest.writeString(this.factoryName);
        dest.writeString(this.physicOnceQuantity);
        dest.writeString(this.drugDosage);
    }

    /**
     * Leaves every String null and both doubles 0.0 until setters run.
     */
    public RecipeInfo() {
    }

    /**
     * Mirrors writeToParcel step for step. The 10th read is readDouble for price, so a Parcel
     * holding price 12.5 restores exactly 12.5, because doubles are stored in binary, not as
     * formatted text.
     */
    protected RecipeInfo(Parcel in) {
        this.dosage = in.readString();
        this.physicUnit = in.readString();
        this.dayCount = in.readString();
        this.packUnit = in.readString();
        this.enabledFlag = in.readString();
        this.recipeId = in.readString();
        this.frequency = in.readString();
        this.updateBy = in.readString();
        this.orgCode = in.readString();
        this.price = in.readDouble();
        this.physicSpec = in.readString();
        this.physicQuantity = in.readString();
        this.physicName = in.readString();
        this.id = in.readString();
        this.subSort = in.readString();
        this.packQuantity = in.readString();
        this.dosageUnit = in.readString();
        this.cost = in.readDouble();
        this.updateTime = in.readString();
        this.usageName = in.readString();
        this.physicCode = in.readString();
        this.sortNo = in.readString();
        this.prodCode = in.readString();
        this.createBy = in.readString();
        this.createTime = in.readString();
        this.goodsName = in.readString();
        this.factoryName = in.readString();
        this.physicOnceQuantity = in.readString();
        this.drugDosage = in.readString();
    }

    /**
     * Android finds this public static CREATOR field to rebuild instances, and createFromParcel
     * hands the Parcel to the protected constructor.
     */
    public static final Parcelable.Creator<RecipeInfo> CREATOR = new Parcelable.Creator<RecipeInfo>() {
        @Override
        public RecipeInfo createFromParcel(Parcel source) {
            return new RecipeInfo(source);
        }

        @Override
        public RecipeInfo[] newArray(int size) {
            // Returns an array of the requested length with every slot null, for the caller to
            // fill.
            return new RecipeInfo[size];
        }
    };
}
