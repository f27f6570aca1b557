package cn.org.bjca.sdk.core.inner.activity;

public class CertActivity extends android.app.Activity {
}
