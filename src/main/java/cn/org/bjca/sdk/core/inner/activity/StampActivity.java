package cn.org.bjca.sdk.core.inner.activity;

public class StampActivity extends android.app.Activity {
}
