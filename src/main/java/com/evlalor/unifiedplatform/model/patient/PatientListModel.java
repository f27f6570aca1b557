/*
 * Represents a selectable patient entry that extends SelectedBean. Through Comparable it orders
 * itself by its id string, and as a Parcelable it can be passed between Android components.
 * Instances start empty from the public constructor and are filled by setters, or are rebuilt by
 * the protected Parcel constructor that CREATOR invokes. writeToParcel and that constructor must
 * handle the same seventeen declared fields in one fixed order with matching types. tagList
 * travels as a string list and unable as a single byte.
 */
package com.evlalor.unifiedplatform.model.patient;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.evlalor.unifiedplatform.model.base.SelectedBean;

import java.util.List;

public class PatientListModel extends SelectedBean implements Comparable<PatientListModel>, Parcelable {

    private String patientMobile;
    private String patientName;
    private String patientBirthday;
    private String createTime;
    private int patientGender;
    private String patientIdCard;
    private String patientPhoto;
    private String id;
    /**
     * tagList is a list of plain strings, while tagObjList is a single String. They are separate
     * fields, and neither is derived from the other here.
     */
    private List<String> tagList;
    private String patientId;
    private String firstSignFlag;
    private String patientSpellCode;
    private String patientAge;
    private String tagObjList;

    /**
     * spellName and sA start as empty strings, unlike the other String fields, which start as
     * null. A null passed to their setters is still stored and survives a Parcel round trip as
     * null.
     */
    private String spellName = "";
    private String sA="";
    private boolean unable;



    public PatientListModel() {
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them. Each read consumes the next
     * value, so any mismatch shifts every later field onto its neighbour's value.
     */
    protected PatientListModel(Parcel in) {
        patientMobile = in.readString();
        patientName = in.readString();
        patientBirthday = in.readString();
        createTime = in.readString();
        patientGender = in.readInt();
        patientIdCard = in.readString();
        patientPhoto = in.readString();
        id = in.readString();
        // createStringArrayList is the counterpart of writeStringList. It builds a new ArrayList,
        // and a list that was null when written comes back as null.
        tagList = in.createStringArrayList();
        patientId = in.readString();
        firstSignFlag = in.readString();
        patientSpellCode = in.readString();
        patientAge = in.readString();
        tagObjList = in.readString();
        spellName = in.readString();
        sA = in.readString();
        // unable was written as byte 1 or 0, and any nonzero byte is read back as true.
        unable = in.readByte()!=0 ;
    }

    /**
     * Android rebuilds instances through this public static CREATOR field. createFromParcel
     * delegates to the Parcel constructor, and newArray returns an array whose slots are all null.
     */
    public static final Creator<PatientListModel> CREATOR = new Creator<PatientListModel>() {
        @Override
        public PatientListModel createFromParcel(Parcel in) {
            return new PatientListModel(in);
        }

        @Override
        public PatientListModel[] newArray(int size) {
            return new PatientListModel[size];
        }
    };

    public String getPatientMobile() {
        return patientMobile;
    }

    public void setPatientMobile(String patientMobile) {
        this.patientMobile = patientMobile;
    }

    public String getPatientName() {
        return patientName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public String getPatientBirthday() {
        return patientBirthday;
    }

    public void setPatientBirthday(String patientBirthday) {
        this.patientBirthday = patientBirthday;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getPatientGender() {
        return patientGender;
    }

    public void setPatientGender(int patientGender) {
        this.patientGender = patientGender;
    }

    public String getPatientIdCard() {
        return patientIdCard;
    }

    public void setPatientIdCard(String patientIdCard) {
        this.patientIdCard = patientIdCard;
    }

    public String getPatientPhoto() {
        return patientPhoto;
    }

    public void setPatientPhoto(String patientPhoto) {
        this.patientPhoto = patientPhoto;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<String> getTagList() {
        return tagList;
    }

    public void setTagList(List<String> tagList) {
        this.tagList = tagList;
    }

    public String getPatientId() {
        return patientId;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public String getFirstSignFlag() {
        return firstSignFlag;
    }

    public void setFirstSignFlag(String firstSignFlag) {
        this.firstSignFlag = firstSignFlag;
    }

    public String getPatientSpellCode() {
        return patientSpellCode;
    }

    public void setPatientSpellCode(String patientSpellCode) {
        this.patientSpellCode = patientSpellCode;
    }

    public String getPatientAge() {
        return patientAge;
    }

    public void setPatientAge(String patientAge) {
        this.patientAge = patientAge;
    }

    public String getSpellName() {
        return spellName;
    }

    public void setSpellName(String spellName) {
        this.spellName = spellName;
    }

    public String getsA() {
        return sA;
    }

    public void setsA(String sA) {
        this.sA = sA;
    }

    public String getTagObjList() {
        return tagObjList;
    }

    public void setTagObjList(String tagObjList) {
        this.tagObjList = tagObjList;
    }

    public boolean isUnable() {
        return unable;
    }

    public void setUnable(boolean unable) {
        this.unable = unable;
    }

    /**
     * Orders entries by the lexicographic order of their id strings. For example, "A10" sorts
     * before "A9" because the character '1' comes before '9'. Both this object's id and the
     * argument's getId() must be non-null, or String.compareTo throws NullPointerException. Two
     * entries with equal ids compare as 0 even when every other field differs.
     */
    @Override
    public int compareTo(@NonNull PatientListModel patientListModel) {

        return id.compareTo(patientListModel.getId());
    }

    /**
     * Returns 0 because the fields are Strings, an int, a string list and a boolean, none of which
     * is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Fixes the Parcel layout in declaration order. Any field added here must be read at the same
     * position in the Parcel constructor, with the matching read call.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(patientMobile);
        dest.writeString(patientName);
        dest.writeString(patientBirthday);
        dest.writeString(createTime);
        dest.writeInt(patientGender);
        dest.writeString(patientIdCard);
        dest.writeString(patientPhoto);
        dest.writeString(id);
        dest.writeStringList(tagList);
        dest.writeString(patientId);
        dest.writeString(firstSignFlag);
        dest.writeString(patientSpellCode);
        dest.writeString(patientAge);
        dest.writeString(tagObjList);
        dest.writeString(spellName);
        dest.writeString(sA);
        // Stores the boolean as a single byte, 1 for true and 0 for false, which the Parcel
        // constructor decodes with readByte() != 0.
        dest.writeByte((byte) (unable ? 1: 0));
    }
}
