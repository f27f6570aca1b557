/*
 * Carries a set of integer counters plus one text value. They are filled field by field through
 * setters and read back unchanged. Every int field defaults to 0, so a counter that was never set
 * reads the same as a real zero, while inquiryList defaults to null. Nothing in this class derives
 * one value from another or cross-checks them.
 */
package com.evlalor.unifiedplatform.model.home;

public class HomeServiceBean {
    /**
     * week, month and today are three separate counters, and this class does not compute any of
     * them from the others.
     */
    private int week;
    private int month;
    private int today;
    /**
     * countUnread is stored on its own: nothing here adds up the per-channel NoReadCount fields
     * into it, so keeping them in step is up to whoever fills the bean.
     */
    private int countUnread;
    private int recipeCheckCountForWeek;
    private int inquiryRecCountForWeek;
    /**
     * hasDisagreeRecipe is an int rather than a boolean, so any integer is accepted and kept as
     * given, with no range enforced.
     */
    private int hasDisagreeRecipe;
    private int textNoReadCount;
    private int videoNoReadCount;
    /**
     * inquiryList is held as a single String, not a collection, so any structure inside it is
     * handled by the code that writes and reads it.
     */
    private String inquiryList;

    private int onekeyNoReadCount;
    private int inquiryExplainNoReadCount;
    private int onlineNoReadCount;
    private int healthNoReadCount;
    /**
     * 接诊中未读
     */
    private int continueNoReadCount;
    /**
     * Like the other counters, dualReferralNoReadCount accepts negative or very large values
     * without complaint, because its setter assigns directly.
     */
    private int dualReferralNoReadCount;

    public int getOnekeyNoReadCount() {
        return onekeyNoReadCount;
    }

    public void setOnekeyNoReadCount(int onekeyNoReadCount) {
        this.onekeyNoReadCount = onekeyNoReadCount;
    }

    public int getInquiryExplainNoReadCount() {
        return inquiryExplainNoReadCount;
    }

    public void setInquiryExplainNoReadCount(int inquiryExplainNoReadCount) {
        this.inquiryExplainNoReadCount = inquiryExplainNoReadCount;
    }

    public int getOnlineNoReadCount() {
        return onlineNoReadCount;
    }

    public void setOnlineNoReadCount(int onlineNoReadCount) {

        this.onlineNoReadCount = onlineNoReadCount;
    }

    public int getHealthNoReadCount() {
        return healthNoReadCount;
    }

    public void setHealthNoReadCount(int healthNoReadCount) {
        this.healthNoReadCount = healthNoReadCount;
    }

    public int getWeek() {
        return week;
    }

    public void setWeek(int week) {
        this.week = week;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getToday() {
        return today;
    }

    public void setToday(int today) {
        this.today = today;
    }

    public int getRecipeCheckCountForWeek() {
        return recipeCheckCountForWeek;
    }

    public void setRecipeCheckCountForWeek(int recipeCheckCountForWeek) {
        this.recipeCheckCountForWeek = recipeCheckCountForWeek;
    }

    public int getInquiryRecCountForWeek() {
        return inquiryRecCountForWeek;
    }

    public void setInquiryRecCountForWeek(int inquiryRecCountForWeek) {
        this.inquiryRecCountForWeek = inquiryRecCountForWeek;
    }

    public int getCountUnread() {
        return countUnread;
    }

    public void setCountUnread(int countUnread) {
        this.countUnread = countUnread;
    }

    public int getHasDisagreeRecipe() {
        return hasDisagreeRecipe;
    }

    public void setHasDisagreeRecipe(int hasDisagreeRecipe) {
        this.hasDisagreeRecipe = hasDisagreeRecipe;
    }

    public int getTextNoReadCount() {
        return textNoReadCount;
    }

    public void setTextNoReadCount(int textNoReadCount) {
        this.textNoReadCount = textNoReadCount;
    }

    public int getVideoNoReadCount() {
        return videoNoReadCount;
    }

    public void setVideoNoReadCount(int videoNoReadCount) {
        this.videoNoReadCount = videoNoReadCount;
    }

    public String getInquiryList() {
        return inquiryList;
    }

    public void setInquiryList(String inquiryList) {
        this.inquiryList = inquiryList;
    }

    public int getContinueNoReadCount() {
        return continueNoReadCount;
    }

    /**
     * This setter replaces the previous value rather than adding to it, as every setter in this
     * class does.
     */
    public void setContinueNoReadCount(int continueNoReadCount) {
        this.continueNoReadCount = continueNoReadCount;
    }

    public int getDualReferralNoReadCount() {
        return dualReferralNoReadCount;
    }

    public void setDualReferralNoReadCount(int dualReferralNoReadCount) {
        this.dualReferralNoReadCount = dualReferralNoReadCount;
    }
}
