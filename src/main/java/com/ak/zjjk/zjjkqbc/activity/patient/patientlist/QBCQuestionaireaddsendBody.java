/*
 * Four public string fields on top of QBCBaseBody, written directly without setters; any field
 * left unset stays null.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.patientlist;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

/**
 * Request that sends a questionnaire or carries out a plan task. name is filled with the current
 * user's real name by the presenter.
 */
public class QBCQuestionaireaddsendBody extends QBCBaseBody {
    public String planUserTaskDetailId;
    public String executorUserId;
    public String execIdentity;
    public String name;
}
