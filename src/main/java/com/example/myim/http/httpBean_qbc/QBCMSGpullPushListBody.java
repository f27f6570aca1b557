/*
 * Two string fields, uid and offset, both null by default; offset has no "0" default here.
 */
package com.example.myim.http.httpBean_qbc;

public class QBCMSGpullPushListBody {
    public String uid;
    public String offset;
}
