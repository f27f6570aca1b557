/*
 * Request body with a single public id field.
 */
package com.ak.zjjk.zjjkqbc.activity.chat;

public class QBCMessagesreceivergetBody{
 public String id;

}
