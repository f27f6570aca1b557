/*
 * Holds only a template's name, with no other fields or logic.
 */
package com.evlalor.unifiedplatform.model;

/**
 * 本地解读模板
 */
public class TemplateModel {
    private String name;//模板名称

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

}
