package com.ak.zjjk.zjjkqbc.activity.main.myset;

public class QBCMYSetMiMaYZmActivity {
}
