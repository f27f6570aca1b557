/*
 * Collects a six-character PIN (entered twice) and a six-character SMS code, then asks CertFlow to
 * verify them and store the certificate. CertFlow replies through CertDownHandler. Message 1000
 * carries the send-code result: on success it stores userId and starts a 60-second resend
 * countdown. Message 1001 carries the submit result. Submitting needs the userId from an earlier
 * successful code result. The outcome is posted through HandlerHolder.postCallback, either from
 * finish or from the send-code error dialog, and errorShown keeps both from posting for the same
 * screen.
 */
package cn.org.bjca.sdk.core.v3.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.org.bjca.sdk.core.inner.activity.BaseYwxActivity;
import cn.org.bjca.sdk.core.inner.bean.DataBean;
import cn.org.bjca.sdk.core.inner.bean.NetBean;
import cn.org.bjca.sdk.core.utils.DialogUtils;
import cn.org.bjca.sdk.core.utils.ResUtil;
import cn.org.bjca.sdk.core.utils.network.NetHeaderManager;
import cn.org.bjca.sdk.core.v3.activity.cert.CertFlow;
import cn.org.bjca.sdk.core.v3.cert.HandlerHolder;
import cn.org.bjca.sdk.core.v3.views.CustomDialog;

import java.lang.ref.WeakReference;

/**
 * 证书下载页面-包含验证码，签章密码等。
 */
public class CertDownActivity extends BaseYwxActivity implements View.OnClickListener, View.OnFocusChangeListener {
	EditText pinEdit;
	TextView pinErrorText;
	private EditText pinAgainEdit;
	TextView pinAgainErrorText;
	private EditText verifyCodeEdit;
	private TextView phoneText;
	TextView getCodeText;
	private TextView submitButton;
	/**
	 * Created in onCreate and used for both CertFlow replies and the delayed UI tasks, so
	 * onDestroy can clear all of them in one call.
	 */
	CertDownHandler handler;
	private CustomDialog dialog;

	/**
	 * Set only when submit succeeds; finish uses it to choose status "0" over "3000".
	 */
	private boolean succeeded = false;
	/**
	 * Set when the send-code error dialog is shown. That dialog's button posts its own callback,
	 * so finish skips posting a second one.
	 */
	private boolean errorShown = false;

	// 验证码获取成功后后续需要用，需要保存
	private String userId;
	private String clientId;

	/**
	 * Copies of the three inputs, kept in step by the text watchers; they start empty so the
	 * length checks never see null.
	 */
	String pin = "";
	String pinAgain = "";
	String verifyCode = "";
	String phone;

	/**
	 * Seconds left before a new code can be requested; set to 60 on each successful send.
	 */
	private int countdown = 0;
	/**
	 * The pending countdown tick, or null when no countdown runs; a tick reschedules itself only
	 * while this is non-null.
	 */
	Runnable countdownTask;
	private final int codeLength = 6;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        setContentView(ResUtil.getLayoutId(this, "mo_ywx_module_activity_cert_down"));
		initHeaderView();
		// Views must be bound before readIntentExtras, which writes into phoneText.
		bindViews();
		readIntentExtras();
		handler = new CertDownHandler(this);
		// Posted on the handler, so onDestroy's removeCallbacksAndMessages also cancels it if the
		// screen closes within 300 ms.
		handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                showKeyboard();
            }
        }, 300);
	}

	@Override
	protected int getHeaderCustomLayoutId() {
		return ResUtil.getLayoutId(this, "mo_ywx_module_header_cert_down");
	}

	private void bindViews() {

		pinEdit = this.<EditText>findView("ywx_id_cert_down_et_pin");
		pinErrorText = this.<TextView>findView("ywx_id_cert_down_tv_tip_pin_error");
		pinAgainEdit = this.<EditText>findView("ywx_id_cert_down_et_pin_again");
		pinAgainErrorText = this.<TextView>findView("ywx_id_cert_down_tv_tip_pin_again_error");
		verifyCodeEdit = this.<EditText>findView("ywx_id_cert_down_et_verify_code");
		phoneText = this.<TextView>findView("ywx_id_cert_down_tv_phone");
		getCodeText = this.<TextView>findView("ywx_id_cert_down_tv_verify_code_get");
		submitButton = this.<TextView>findView("ywx_id_cert_down_tv_submit");

		pinEdit.addTextChangedListener(new NoopTextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// count > 0 means characters were typed, so a stale error hint is hidden; deleting
				// leaves the hint for onFocusChange to decide.
				if (count > 0) {
					pinErrorText.setVisibility(View.INVISIBLE);
				}
				pin = s.toString();
				updateSubmitState();
			}
		});
		verifyCodeEdit.addTextChangedListener(new NoopTextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				verifyCode = s.toString();
				updateSubmitState();
			}
		});
		pinAgainEdit.addTextChangedListener(new NoopTextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if (count > 0) {
					pinAgainErrorText.setVisibility(View.INVISIBLE);
				}
				pinAgain = s.toString();
				updateSubmitState();
			}
		});
		pinEdit.setOnFocusChangeListener(this);
		pinAgainEdit.setOnFocusChangeListener(this);
	}

	void updateSubmitState() {
		// Submit is enabled only when all three inputs are exactly six characters; PIN 6, repeat 6
		// and code 5 keeps it disabled.
		boolean enabled = pin.length() == codeLength && pinAgain.length() == codeLength && verifyCode.length() == codeLength;
		submitButton.setEnabled(enabled);
	}

	private void readIntentExtras() {
		Intent intent = getIntent();
		String phoneNumber = intent.getStringExtra("phone");
		String clientIdValue = intent.getStringExtra("clientId");
		this.phone = phoneNumber;
		this.clientId = clientIdValue;
		showMaskedPhone();
	}

	private void showMaskedPhone() {
		String rawPhone = this.phone;
		// Numbers under eight characters are shown raw, with no tip text, because masking needs
		// characters 3 to 6 to exist.
		if (TextUtils.isEmpty(rawPhone) || rawPhone.length() < 8) {
			this.phoneText.setText(rawPhone);
			return;
		}
		// Keeps the first three characters and everything from index 7, so 13812345678 becomes
		// 138****5678; highlight then colours the masked part inside the tip text.
		String maskedPhone = rawPhone.substring(0, 3) + "****" + rawPhone.substring(7);
		SpannableStringBuilder fullText = highlight(getString("mo_ywx_cert_down_verify_code_tip") + maskedPhone, maskedPhone);
		this.phoneText.setText(fullText);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			// The back arrow leaves through finish, so the caller still gets a result callback.
			goBack(null);
		}
		return true;
	}

	public void goBack(View v) {
		finish();
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		// Clearing the task first stops a tick that is already running from rescheduling itself.
		// Removing all callbacks drops queued ticks, the keyboard and re-enable tasks, and pending
		// CertFlow messages.
		this.countdownTask = null;
		this.handler.removeCallbacksAndMessages((Object) null);
		super.onDestroy();
	}

	@SuppressWarnings("unchecked")
	private <T extends View> T findView(String name) {
		// Resolves the id from a resource name with getId and casts to the type the caller asks
		// for; a wrong type fails at the call site with ClassCastException.
		return (T) findViewById(getId(name));
	}

	/*
	* 业务逻辑
	* */
	@Override
	public void onClick(View v) {
		hideSoftWindow();
		int id = v.getId();
		if (id == submitButton.getId()) {
			// 验证两次输入PIN码是否一致
			if (CertFlow.notEquals(pin, pinAgain)) {
				showToast(getString("mo_ywx_cert_down_pin_verify_error"));
				return;
			}
			// 接口请求参数是否存在异常
			if (TextUtils.isEmpty(this.userId)) {
				showToast("验证码获取可能存在异常，请重新获取后再试～");
				return;
			}

			DialogUtils.showLoading(this);
			// Disabled against repeated taps. It is turned back on by the task posted below after
			// 3 s, or earlier by onSubmitResult, whichever runs first.
			submitButton.setEnabled(false);

			// 3s 后置成可修改状态
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					submitButton.setEnabled(true);
				}
			},3000);

			// The reply comes back to handler as message 1001.
			CertFlow.verifySmsCode(pin, verifyCode, userId, handler);
		} else if (id == getCodeText.getId()) {
			// 重新获取验证码
			DialogUtils.showLoading(this);
			// The reply comes back as message 1000; the handler closes the loading dialog on any
			// message.
			CertFlow.sendSmsCode(this.phone, this.handler);
		}
	}

	/*
	* 获取验证码的回调
	* */
	void onCodeResult(final NetBean response) {
		if (response.check()) {
			this.userId = response.getDataBean().getUserId();
			NetHeaderManager.getStance().setUserId(this.userId);
			// Starts at 60 so the first tick, one second later, shows " 59S ".
			this.countdown = 60;
			this.getCodeText.setEnabled(false);
			this.startCountdown();
		} else {
			this.errorShown = true;
			this.getCodeText.setEnabled(true);
			this.dialog = new CustomDialog(this);
			// The text joins message and status, e.g. "failed[500]". The close button is hidden,
			// so the positive button is the way out: it posts the response JSON with its data
			// cleared and finishes.
			this.dialog.setContentText(response.getMessage() + "[" + response.getStatus() + "]").setCloseVisibility(View.INVISIBLE).setPositiveListener(new CustomDialog.OnPositiveClickListener() {
				@Override
				public void onClick() {
					response.setData((DataBean) null);
					HandlerHolder.postCallback(response.toJson());
					CertDownActivity.this.finish();
				}

			}).show();
		}
	}

	private void startCountdown() {
		if (this.countdownTask != null) {
			// If a countdown is already running, its tick runs at once instead of a second task
			// being created.
			this.countdownTask.run();
		} else {
			this.countdownTask = new Runnable() {
				@Override
				public void run() {
					CertDownActivity.this.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							// Each tick lowers the count by one and shows it, e.g. 60 becomes "
							// 59S ". At 0 it restores the resend label, re-enables it and clears
							// the task.
							CertDownActivity.this.countdown = CertDownActivity.this.countdown - 1;
							CertDownActivity.this.getCodeText.setText(String.format(" %dS ", CertDownActivity.this.countdown));
							CertDownActivity.this.getCodeText.setEnabled(false);
							if (CertDownActivity.this.countdown <= 0) {
								CertDownActivity.this.getCodeText.setText(CertDownActivity.this.getString("mo_ywx_cert_down_verify_code_get"));
								CertDownActivity.this.getCodeText.setEnabled(true);
								CertDownActivity.this.countdownTask = null;
							} else if (CertDownActivity.this.countdownTask != null) {
								CertDownActivity.this.handler.postDelayed(CertDownActivity.this.countdownTask, 1000L);
							}

						}
					});
				}
			};
			this.handler.postDelayed(this.countdownTask, 1000L);
		}
	}

	/*
	* 点击证书下载-完成逻辑的回调
	* */
	void onSubmitResult(NetBean result) {
		// Re-enabled on both outcomes so a failed submit can be retried.
		this.submitButton.setEnabled(true);
		if (result.check()) {
			this.succeeded = true;
			// Saves the certificate data under this clientId and the userId from the code step
			// before finish reports success.
			CertFlow.saveCertInfo(this.clientId, this.userId, result);
			this.finish();
		} else {
			this.showToast(result.getMessage());
		}
	}

	@Override
	public void finish() {
		this.dialog = null;
		// Builds the result for the caller: "0" with 操作成功 on success, otherwise "3000" with 操作取消,
		// always with null data.
		NetBean bean = new NetBean();
		if (this.succeeded) {
			bean.setStatus("0");
			bean.setMessage("操作成功");
		} else {
			bean.setStatus("3000");
			bean.setMessage("操作取消");
		}

		bean.setData((DataBean) null);
		if (!this.errorShown) {
			HandlerHolder.postCallback(bean.toJson());
		}
		super.finish();
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (!hasFocus) {
			if (v.getId() == pinEdit.getId()) {
				// On leaving a PIN field, the hint shows only for a partial entry of one to five
				// characters; an empty field or six characters hides it.
				pinErrorText.setVisibility(TextUtils.isEmpty(pin) || pin.length() >= 6 ? View.INVISIBLE : View.VISIBLE);
			} else if (v.getId() == pinAgainEdit.getId()) {
				pinAgainErrorText.setVisibility(TextUtils.isEmpty(pinAgain) || pinAgain.length() >= 6 ? View.INVISIBLE : View.VISIBLE);
			}
		}
	}

	/**
	 * Holds the activity weakly so queued CertFlow replies do not keep a closed screen alive; once
	 * it is collected, messages only close the loading dialog.
	 */
	public static class CertDownHandler extends Handler {

		WeakReference<CertDownActivity> activityRef;

		public CertDownHandler(CertDownActivity activity) {
			this.activityRef = new WeakReference<>(activity);
		}

		@Override
		public void handleMessage(Message msg) {
			CertDownActivity activity = this.activityRef.get();
			// Runs for every message, before the null check, so the loading dialog does not stay
			// open when the activity is gone.
			DialogUtils.closeLoading();
			if (activity != null) {
				switch (msg.what) {
					case 1000:
						activity.onCodeResult((NetBean) msg.obj);
                        break;
					case 1001:
						activity.onSubmitResult((NetBean) msg.obj);
                        break;
					default:
						break;
				}
			}
		}
	}

	public SpannableStringBuilder highlight(String text, String target) {
		SpannableStringBuilder spannable = new SpannableStringBuilder(text);
		// Colours the first occurrence of target; the caller appends target to the text, so it is
		// found there.
		int start = text.indexOf("" + target);
		int end = start + target.length();
		spannable.setSpan(new RelativeSizeSpan(1.0f), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#18ABFB")), start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
		return spannable;
	}

	/**
	 * Empty TextWatcher, so the anonymous watchers in bindViews override only onTextChanged.
	 */
	class NoopTextWatcher implements TextWatcher {
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
		}

		@Override
		public void afterTextChanged(Editable s) {
		}
	}
}
