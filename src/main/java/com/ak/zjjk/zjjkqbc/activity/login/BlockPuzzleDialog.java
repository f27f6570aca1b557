package com.ak.zjjk.zjjkqbc.activity.login;

public class BlockPuzzleDialog {
    public interface OnResultsListener {
    }
}
