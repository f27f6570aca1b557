/*
 * Three public fields, set directly by the caller, are added to the shared request base
 * QBCBaseBody.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.fuwufangan;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

/**
 * Request for the preview of one scene (plan) for a doctor.
 */
public class QBCPlansencegetBody extends QBCBaseBody {
    public String doctorUid;
    public String scene;
    public String sceneId;
}
