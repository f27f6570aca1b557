/*
 * Request body sent as JSON by the authorize call, carrying client credentials and user details.
 */
package com.example.myim.http;

public class AuthorizeBody {
    public String clientId = "YOUR_CLIENT_ID";
    public String clientSecret = "YOUR_CLIENT_SECRET";
    public String doctorName;
    public String loginName;
    public String token;
    public String deptCode;
    public String orgCode;
}
