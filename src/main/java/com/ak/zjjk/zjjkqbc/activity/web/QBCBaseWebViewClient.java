package com.ak.zjjk.zjjkqbc.activity.web;

public class QBCBaseWebViewClient {
}
