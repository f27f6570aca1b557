/*
 * Holds a tree of key/value pairs up to five levels deep. Each level is its own nested class with
 * a list of the next level, and the fifth level has no children.
 */
package com.ak.zjjk.zjjkqbc.activity.main.yaopin;

import java.util.ArrayList;

//根据key value 去做
public class QBCJiBingJiexi {//1级
    public String key;
    public String value;
    public ArrayList<JiBingJiexi1> jiBingJiexi1;
    /**
     * The show flag exists only on the top level and starts false.
     */
    public boolean isshow=false;
    public static class JiBingJiexi1{//2级
        public String key;
        public String value;
        public ArrayList<JiBingJiexi2> jiBingJiexi2;
    }
    public static class JiBingJiexi2{//3级
        public String key;
        public String value;
        public ArrayList<JiBingJiexi3> jiBingJiexi3;
    }
    public static class JiBingJiexi3{//4级
        public String key;
        public String value;
        public ArrayList<JiBingJiexi4> jiBingJiexi4;
    }
    public static class JiBingJiexi4{//5级
        public String key;
        public String value;
    }

}
