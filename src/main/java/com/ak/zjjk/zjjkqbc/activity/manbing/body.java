/*
 * Declares an empty class with no fields or methods beyond those of Object.
 */
package com.ak.zjjk.zjjkqbc.activity.manbing;

public class body {

}
