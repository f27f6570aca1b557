/*
 * Three plain string fields, all null until a caller assigns them.
 */
package com.example.myim.http.httpBean;

public class MSGdelDeviceBody {
    public String userId;
    public String identityType;
    public String chanType;
}
