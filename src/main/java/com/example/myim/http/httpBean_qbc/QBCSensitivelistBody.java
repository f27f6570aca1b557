/*
 * process defaults to "0", while both int page fields default to zero.
 */
package com.example.myim.http.httpBean_qbc;

public class QBCSensitivelistBody {
    public String process = "0";
    public int pageIndex ;                          //页码
    public int pageSize ;                           //条收
}
