/*
 * Query parameters for body parts: organization, parent node, part type, id and keyword.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

public class QBCGetBuWeiBody extends QBCBaseBody {
    public String orgCode;

    /**
     * Leaving it unset asks for the top level, per the note.
     */
    public String parentCode;//父级代号，可不填或者不传，默认顶层结构
    public String partTypeCode;//部位类型代号
    public String partId;//部位id
    public String partName;//搜索关键词，只针对叶级节点
}
