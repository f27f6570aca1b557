/*
 * Holds just a user id, null by default, with no behaviour.
 */
package com.example.myim.http.httpBean;

public class MSGclearCacheBody {
    public String userId;
}
