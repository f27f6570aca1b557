/*
 * Plain holder for four strings, recipeIds, callback, errorCallback and inquiryRecId, with getters
 * and setters that store and return values as given, null included. It does no parsing, so
 * recipeIds stays a single string whatever it contains.
 */
package com.evlalor.unifiedplatform.model.web;

public class SendCaRecipeParamsBean {
    private String recipeIds;
    private String callback;
    private String errorCallback;
    private String inquiryRecId;

    public String getRecipeIds() {
        return recipeIds;
    }

    public void setRecipeIds(String recipeIds) {
        this.recipeIds = recipeIds;
    }

    public String getCallback() {
        return callback;
    }

    public void setCallback(String callback) {
        this.callback = callback;
    }

    public String getErrorCallback() {
        return errorCallback;
    }

    public void setErrorCallback(String errorCallback) {
        this.errorCallback = errorCallback;
    }

    public String getInquiryRecId() {
        return inquiryRecId;
    }

    public void setInquiryRecId(String inquiryRecId) {
        this.inquiryRecId = inquiryRecId;
    }
}
