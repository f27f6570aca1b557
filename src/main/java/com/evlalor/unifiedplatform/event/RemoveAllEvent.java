/*
 * Has no fields, so its type alone is the whole signal.
 */
package com.evlalor.unifiedplatform.event;

public class RemoveAllEvent {
}
