/*
 * Pairs a tag name with a tagVaule string. The only constructor requires both, and because the
 * fields are not private, code in the same package can change them without going through the
 * setters.
 */
package com.evlalor.unifiedplatform.model.home;

public class TagModel {
    String tagName;
    String tagVaule;

    public TagModel(String tagName, String tagVaule) {
        this.tagName = tagName;
        this.tagVaule = tagVaule;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public String getTagVaule() {
        return tagVaule;
    }

    public void setTagVaule(String tagVaule) {
        this.tagVaule = tagVaule;
    }
}
