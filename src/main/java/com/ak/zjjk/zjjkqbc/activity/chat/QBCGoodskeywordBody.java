/*
 * Request body whose only content is a list of uid strings.
 */
package com.ak.zjjk.zjjkqbc.activity.chat;

import java.util.List;

public class QBCGoodskeywordBody {

    public List<String> uids;
}
