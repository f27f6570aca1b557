/*
 * The only server environment; EnvCheck returns the same address for it regardless.
 */
package cn.org.bjca.sdk.core.values;

/**
 * Server environment of the SDK.
 */
public enum EnvType {
    PUBLIC
}
