package cn.org.bjca.sdk.core.inner.activity;

public class BaseYwxActivity extends android.app.Activity {
}
