/*
 * A greenDAO entity for the local dialogue-user cache that stores the combined key alongside its
 * two parts. The three-argument constructor fills every column, and the empty one leaves all three
 * null until they are set.
 */
package com.example.myim.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Index;

/**
 * A dialogue user as cached locally. userIdprodCode joins the user id and the product code and is
 * the lookup key, so one row is kept per user and product.
 */
@Entity
public class DialogueUserBean {
    /**
     * A second row with the same combined key breaks the unique index, so the key must be built
     * the same way every time for the same user and product.
     */
    @Index(unique = true)
    private String userIdprodCode;
    private String userId;
    private String prodCode;

    public DialogueUserBean(String userIdprodCode, String userId, String prodCode) {
        this.userIdprodCode = userIdprodCode;
        this.userId = userId;
        this.prodCode = prodCode;
    }

    public DialogueUserBean() {
    }

    public String getUserIdprodCode() {
        return userIdprodCode;
    }

    public void setUserIdprodCode(String userIdprodCode) {
        this.userIdprodCode = userIdprodCode;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getProdCode() {
        return prodCode;
    }

    public void setProdCode(String prodCode) {
        this.prodCode = prodCode;
    }
}
