/*
 * Four string fields, all null by default; offset and size are kept as text rather than numbers.
 */
package com.example.myim.http.httpBean;

public class MSGpullPushListBody {
    public String identityType;
    public String userId;
    public String offset;
    public String size;
}
