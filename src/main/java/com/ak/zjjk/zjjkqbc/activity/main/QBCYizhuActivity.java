package com.ak.zjjk.zjjkqbc.activity.main;

public class QBCYizhuActivity {
}
