package com.example.myim.http;

/**
 * Payload of the authorize call. It is parsed through mBeanDeserializer, which yields an empty
 * instance when the data is not a JSON object.
 */
public class AuthorizeBean {
}
