/*
 * Five string fields describing one user, all null by default.
 */
package com.example.myim.http.httpBean;

public class UsersaveBody {
    public String appCode;
    public String userId;
    public String userName;
    public String userPortrait;
    public String identityType;
}
