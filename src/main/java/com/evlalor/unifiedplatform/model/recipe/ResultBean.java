/*
 * Holds one result entry as fifteen string fields and lets it move between Android components
 * through a Parcel. writeToParcel writes the fields with writeString in declaration order, from
 * info_id through type. The protected constructor reads them back in that same order, and that
 * order is the only thing tying each value to its field. CREATOR lets the framework call that
 * constructor or create arrays. The accessors store and return values without checking them.
 */
package com.evlalor.unifiedplatform.model.recipe;

import android.os.Parcel;
import android.os.Parcelable;

public class ResultBean implements Parcelable{
    private String info_id;
    private String analysis_type;
    private String advice;
    private String source;
    private String drug_name;
    private String message_id;
    private String recipe_item_id;
    private String error_info;
    private String rt;
    private String group_no;
    private String severity;
    private String source_id;
    private String analysis_result_type;
    private String drug_id;
    private String type;

    public String getInfo_id() {
        return info_id;
    }

    public void setInfo_id(String info_id) {
        this.info_id = info_id;
    }

    public String getAnalysis_type() {
        return analysis_type;
    }

    public void setAnalysis_type(String analysis_type) {
        this.analysis_type = analysis_type;
    }

    public String getAdvice() {
        return advice;
    }

    public void setAdvice(String advice) {
        this.advice = advice;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getDrug_name() {
        return drug_name;
    }

    public void setDrug_name(String drug_name) {
        this.drug_name = drug_name;
    }

    public String getMessage_id() {
        return message_id;
    }

    public void setMessage_id(String message_id) {
        this.message_id = message_id;
    }

    public String getRecipe_item_id() {
        return recipe_item_id;
    }

    public void setRecipe_item_id(String recipe_item_id) {
        this.recipe_item_id = recipe_item_id;
    }

    public String getError_info() {
        return error_info;
    }

    public void setError_info(String error_info) {
        this.error_info = error_info;
    }

    public String getRt() {
        return rt;
    }

    public void setRt(String rt) {
        this.rt = rt;
    }

    public String getGroup_no() {
        return group_no;
    }

    public void setGroup_no(String group_no) {
        this.group_no = group_no;
    }

    public String getSeverity() {
        return severity;
    }

    public void setSeverity(String severity) {
        this.severity = severity;
    }

    public String getSource_id() {
        return source_id;
    }

    public void setSource_id(String source_id) {
        this.source_id = source_id;
    }

    public String getAnalysis_result_type() {
        return analysis_result_type;
    }

    public void setAnalysis_result_type(String analysis_result_type) {
        this.analysis_result_type = analysis_result_type;
    }

    public String getDrug_id() {
        return drug_id;
    }

    public void setDrug_id(String drug_id) {
        this.drug_id = drug_id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }


    @Override
    public int describeContents() {
        // Returning 0 reports that the flattened form has no special contents such as file
        // descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Every field is a String, so each value, null or not, is carried by writeString and comes
        // back from readString. Adding a field means appending a write here and a read at the
        // matching position in the constructor.
        dest.writeString(this.info_id);
        dest.writeString(this.analysis_type);
        dest.writeString(this.advice);
        dest.writeString(this.source);
        dest.writeString(this.drug_name);
        dest.writeString(this.message_id);
        dest.writeString(this.recipe_item_id);
        dest.writeString(this.error_info);
        dest.writeString(this.rt);
        dest.writeString(this.group_no);
        dest.writeString(this.severity);
        dest.writeString(this.source_id);
        dest.writeString(this.analysis_result_type);
        dest.writeString(this.drug_id);
        // type is the last value in the stream. Reading fewer or more than these fifteen strings
        // would leave later Parcel content out of step.
        dest.writeString(this.type);
    }

    /**
     * Creates an empty entry for the setters to fill. Declaring the Parcel constructor removes the
     * implicit default constructor, so this one is written out.
     */
    public ResultBean() {
    }

    protected ResultBean(Parcel in) {
        // The order mirrors writeToParcel. Swapping two lines, for example advice and source,
        // would silently exchange their values: both are strings, so nothing fails at runtime.
        this.info_id = in.readString();
        this.analysis_type = in.readString();
        this.advice = in.readString();
        this.source = in.readString();
        this.drug_name = in.readString();
        this.message_id = in.readString();
        this.recipe_item_id = in.readString();
        this.error_info = in.readString();
        this.rt = in.readString();
        this.group_no = in.readString();
        this.severity = in.readString();
        this.source_id = in.readString();
        this.analysis_result_type = in.readString();
        this.drug_id = in.readString();
        this.type = in.readString();
    }

    /**
     * The framework looks this field up by the exact name CREATOR.
     */
    public static final Parcelable.Creator<ResultBean> CREATOR = new Parcelable.Creator<ResultBean>() {
        @Override
        public ResultBean createFromParcel(Parcel source) {
            // Delegates to the protected constructor, which reads the fifteen strings in order.
            return new ResultBean(source);
        }

        @Override
        public ResultBean[] newArray(int size) {
            // Returns an array whose slots all start as null.
            return new ResultBean[size];
        }
    };
}
