package cn.org.bjca.signet.component.core.activity;

public class SignetCoreApiActivity extends android.app.Activity {
}
