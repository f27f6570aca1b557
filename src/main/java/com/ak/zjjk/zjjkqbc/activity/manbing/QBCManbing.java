package com.ak.zjjk.zjjkqbc.activity.manbing;

/*慢病管理*/
public class QBCManbing {
}
