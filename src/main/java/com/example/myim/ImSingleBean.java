/*
 * Only a holder for the callback interface shared by IM calls, with no state of its own.
 */
package com.example.myim;

/**
 * Shared pieces of the IM layer. ImDataCallbackInterface is the callback every IM call reports
 * to: success with the response data as JSON text, or fail with a message ("" when there is none).
 */
public class ImSingleBean {

    public interface ImDataCallbackInterface {
        void success(String params);

        void fail(String params);
    }
}
