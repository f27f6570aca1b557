/*
 * A response holder for one dialogue, filled by JSON parsing. A field that is missing from the
 * response stays null, or 0 in the case of type.
 */
package com.example.myim.bean;

/**
 * A dialogue as returned when one is created or fetched. The plain create call returns the id as
 * id, the rule-based calls as dialogueId.
 */
public class GetSingleDialogueBean {
    /**
     * Readers must check both id and dialogueId, because only one of them is filled, depending on
     * which call produced the bean.
     */
    private String id;
    private String dialogueId;
    private int type;
    private String name;
    private String icon;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDialogueId() {
        return dialogueId;
    }

    public void setDialogueId(String dialogueId) {
        this.dialogueId = dialogueId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
