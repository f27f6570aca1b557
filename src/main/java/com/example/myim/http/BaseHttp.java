/*
 * Holds a code and message pair as public string fields.
 */
package com.example.myim.http;

public class BaseHttp {
    public String code;
    public String message;
}
