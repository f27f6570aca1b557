/*
 * The box-code array starts null rather than empty, like the two strings beside it.
 */
package com.example.myim.http.httpBean;

public class MSGsetReadBody {
    public String userId;
    public String identityType;
    public String[] boxCodeList;
}
