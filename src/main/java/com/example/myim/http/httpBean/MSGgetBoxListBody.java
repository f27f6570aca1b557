/*
 * Holds a single identity-type string, null until set, with no methods.
 */
package com.example.myim.http.httpBean;

public class MSGgetBoxListBody {
    public String identityType;
}
