/*
 * Holds one shared constant: the ".provider" suffix string for authorities.
 */
package com.example.myim;

public class AppConfig {

    public static final String FILE_PROVIDER_AUTHORITIES = ".provider";
}
