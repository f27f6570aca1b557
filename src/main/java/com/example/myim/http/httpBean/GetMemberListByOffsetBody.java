/*
 * Carries one conversation id field, null until set, and no other state.
 */
package com.example.myim.http.httpBean;

public class GetMemberListByOffsetBody {
    public String dialogId;
}
