/*
 * Carries one group id string, null by default, with no logic.
 */
package com.example.myim.http.httpBean_qbc;

public class QBCMSGgetBoxListBody {
    public String groupId;
}
