/*
 * The box-code array starts null, as do the uid and identity type.
 */
package com.example.myim.http.httpBean_qbc;

public class QBCMSGsetReadBody {
    public String uid;
    public String identityType;
    public String[] boxCodeList;
}
