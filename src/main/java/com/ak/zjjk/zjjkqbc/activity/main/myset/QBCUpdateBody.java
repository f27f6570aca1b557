/*
 * Request body for profile fields: nation, introduction and speciality.
 */
package com.ak.zjjk.zjjkqbc.activity.main.myset;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

public class QBCUpdateBody extends QBCBaseBody{

    public String nation;
    public String introduce;
    public String speciality;
}
