/*
 * Holds a new face image URL and an archive id.
 */
package com.ak.zjjk.zjjkqbc.activity.main;

public class QBCCheckfaceBody {
    public String newFaceImgUrl;
    public String archiveId;


}
