/*
 * Carries one String, containsUrlStr, supplied at construction and stored unchanged.
 */
package com.evlalor.unifiedplatform.event;

public class RefleshHomeWebEvent {
    public String containsUrlStr;//具体页面url 的关键字

    public RefleshHomeWebEvent(String containsUrlStr) {
        this.containsUrlStr = containsUrlStr;
    }
}
