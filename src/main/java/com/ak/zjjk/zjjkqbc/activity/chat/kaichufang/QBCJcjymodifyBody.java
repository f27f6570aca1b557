/*
 * Request body with a consult number, an organisation code, two string flags and a list of recipe
 * master ids.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang;

import java.util.List;

public class QBCJcjymodifyBody {

    public String compareT;

    public String newFlag;

    public String consultNo;

    public String orgCode;

    public List<String> recipeMasterIds;
}
