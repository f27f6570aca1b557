/*
 * Holds three string values, a recipe number, a recipe time and a unique id, through plain getters
 * and setters without validation, so each stays null until it is set.
 */
package com.ak.zjjk.zjjkqbc.activity.studio.shenfang;

public class QBCCheckpassmodifyBean {
    private String recipeNo;
    private String recipeTime;
    private String uniqueId;

    public String getRecipeNo() {
        return recipeNo;
    }

    public void setRecipeNo(String recipeNo) {
        this.recipeNo = recipeNo;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public String getRecipeTime() {
        return recipeTime;
    }

    public void setRecipeTime(String recipeTime) {
        this.recipeTime = recipeTime;
    }
}
