/*
 * The caller sets both public strings to name the dictionary entry that is looked up.
 */
package com.ak.zjjk.zjjkqbc.activity.logistics;

/**
 * Request body for one dictionary entry (the express company logo).
 */
public class QBCWuLiuTpBody {
    public String dictName;
    public String dictCode;
}
