/*
 * Runs the certificate download, update and PIN-reset flows and opens the certificate detail
 * screen. The update and reset entries query the existing certificate for its phone number and
 * then join the download path in requestCertDown. That path fetches activation data, registers the
 * device with the signet core, reads the RSA and SM2 certificates and posts them to the bind
 * endpoint. CertActiveCallback reports the bind result through the ICertActive listener. The flow
 * type in certType and the user data in the instance fields are written and read across these
 * asynchronous callbacks, so one instance serves one flow at a time.
 */
package cn.org.bjca.sdk.core.inner.manage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.org.bjca.sdk.core.sign.CertSession;
import cn.org.bjca.sdk.core.sign.CertSignApi;
import cn.org.bjca.sdk.core.bean.CertResultBean;
import cn.org.bjca.sdk.core.bean.ResultBean;
import cn.org.bjca.sdk.core.inner.callback.CertActiveNotifier;
import cn.org.bjca.sdk.core.inner.activity.CertActivity;
import cn.org.bjca.sdk.core.inner.bean.CertActiveBean;
import cn.org.bjca.sdk.core.inner.bean.CertBean;
import cn.org.bjca.sdk.core.inner.bean.DataBean;
import cn.org.bjca.sdk.core.inner.bean.NetBean;
import cn.org.bjca.sdk.core.inner.listener.ICertActive;
import cn.org.bjca.sdk.core.inner.listener.INet;
import cn.org.bjca.sdk.core.inner.model.CertRepository;
import cn.org.bjca.sdk.core.inner.model.LogModel;
import cn.org.bjca.sdk.core.inner.model.ServerConfig;
import cn.org.bjca.sdk.core.inner.values.ErrorCode;
import cn.org.bjca.sdk.core.inner.values.ErrorHint;
import cn.org.bjca.sdk.core.inner.values.GlobalValue;
import cn.org.bjca.sdk.core.kit.YWXListener;
import cn.org.bjca.sdk.core.utils.CommUtils;
import cn.org.bjca.sdk.core.utils.DeviceUtil;
import cn.org.bjca.sdk.core.utils.DialogUtils;
import cn.org.bjca.sdk.core.utils.Logs;
import cn.org.bjca.sdk.core.utils.network.NetManage;
import cn.org.bjca.sdk.core.v3.cert.PrefStore;
import cn.org.bjca.sdk.core.v3.cert.StampStore;
import cn.org.bjca.sdk.core.values.DoctorUrl;
import cn.org.bjca.signet.component.core.activity.SignetCoreApi;
import cn.org.bjca.signet.component.core.bean.results.RegisterResult;
import cn.org.bjca.signet.component.core.callback.RegisterCallBack;
import cn.org.bjca.signet.component.core.enums.CertType;
import cn.org.bjca.signet.component.core.enums.RegisterType;

import java.util.HashMap;
import java.util.Map;

/**
 * 证书管理类
 *
 */
public final class CertManage {

	/**
	 * userId and msspAppId are filled by setUserInfo from the activation response and read later
	 * by startActivation and CertActiveCallback.
	 */
	private String userId = "";  // 缓存用户id
	private String msspAppId = ""; // 缓存 AppId
	/**
	 * bindCode is set only by certDown and bindAppId only by postBindCert; both go into the
	 * success bean.
	 */
	private String bindCode = "";
	private String bindAppId = "";

	private ICertActive activeListener;
	private Context context;
	private String clientId;
	private certTypeEnum certType;
	private final String successCode = "0x00000000"; // 证书操作成功返回码

	/**
	 * The ordinal is sent as operateType in postBindCert (down 0, back 1, update 2, reset 3), so
	 * reordering these constants changes what the server receives.
	 */
	private enum certTypeEnum // 证书应用类型
	{
		down, back, update, reset;
	}

	/**
	 * 证书下载
	 *
	 * @param context
	 * @param clientId  应用id
	 * @param phoneNum  手机号
	 * @param ywxResult
	 */
	public void certDown(Context context, String clientId, String phoneNum, YWXListener ywxResult) {
		this.context = context;
		this.activeListener = new CertActiveNotifier(this.context, ywxResult);
		this.bindCode = phoneNum;
		this.clientId = clientId;
		this.certType = certTypeEnum.down;
		// Stores and configuration are initialized before the first request; the update, reset and
		// detail entries do not initialize them themselves.
		initSdk(context, clientId);
		requestCertDown(context, clientId, phoneNum, ywxResult);
	}

	private void initSdk(Context context, String clientId) {
		PrefStore.init(context);
		CertRepository.init(context);
		ServerConfig.getInstance().init(context);
		GlobalValue.getInstance().initLocalData(context, clientId);
		LogModel.getInstance().init(context);
		StampStore.getInstance().init(context);
	}

	void requestCertDown(Context context, String clientId, String phoneNum,
			final YWXListener ywxResult) {
		// Context, listener and clientId are assigned again here because update and reset enter at
		// this method without passing through certDown.
		this.context = context;
		this.activeListener = new CertActiveNotifier(this.context, ywxResult);
		this.clientId = clientId;

		DialogUtils.showLoading(context);
		requestCert(context, clientId, phoneNum, new INet() {
			@Override
			public void callback(NetBean ret) {
				DialogUtils.closeLoading();
				if (ret.check()) {
					DataBean data = ret.getDataBean();
					// A download for a user who already has a certificate on the server is treated
					// as back, which sends operateType 1 and still clears the session in
					// resetPinState.
					if (certType == certTypeEnum.down && data.isHasCert()) { // 已有证书
						certType = certTypeEnum.back;
					}
					handleCertData(context, data, ywxResult);

				} else {
					// Server failures reach the caller as the raw response JSON, with no status
					// mapping.
					ywxResult.callback(ret.toJson());
				}
			}
		});
	}

	/**
	 * 证书更新
	 *
	 * @param context
	 * @param bindCode  应用id
	 * @param ywxResult
	 */
	public void certUpdate(Context context, final String bindCode, final YWXListener ywxResult) {
		// certType is set before the existence check, so it changes even when the call ends with
		// 1001.
		certType = certTypeEnum.update;
		//  当前无证书 不可做更新操作。
		if (!CertRepository.hasCert()) {
			CertResultBean bean = new CertResultBean("1001", ErrorHint.CERT_NOT_EXISTS);
			ywxResult.callback(bean.toJson());
		} else {
			DialogUtils.showLoading(context);
			CertRepository.queryCert(context, bindCode, new INet() {
				@Override
				public void callback(NetBean ret) {
					DialogUtils.closeLoading();
					if (ret.check()) {
						DataBean dataBean = ret.getDataBean();
						String phoneNum = dataBean.getPhoneNum();
						if (isUpdateAllowed(dataBean)) {
							// bindCode is passed in the clientId position of requestCertDown.
							requestCertDown(context, bindCode, phoneNum, ywxResult);
						} else {
							CertResultBean bean = new CertResultBean("1007",
									ErrorHint.CERT_UPDATE_TIME_NOT_ALLOW);
							ywxResult.callback(bean.toJson());
						}
					} else {
						CertResultBean bean = new CertResultBean(
								ErrorCode.getErrorCode(ret.getStatus()), ret.getMessage());
						ywxResult.callback(bean.toJson());
					}
				}
			});

		}
	}

	/**
	 * 重置 Pin
	 *
	 * @param context
	 * @param bindCode  应用id
	 * @param ywxResult
	 */
	public void certResetPin(Context context, final String bindCode, final YWXListener ywxResult) {
		if (!CertRepository.hasCert()) {
			CertResultBean bean = new CertResultBean("1001", ErrorHint.CERT_NOT_EXISTS);
			ywxResult.callback(bean.toJson());
		} else {
			certType = certTypeEnum.reset;
			DialogUtils.showLoading(context);
			CertRepository.queryCert(context, bindCode, new INet() {
				@Override
				public void callback(NetBean ret) {
					DialogUtils.closeLoading();
					if (ret.check()) {
						DataBean dataBean = ret.getDataBean();
						String phoneNum = dataBean.getPhoneNum();
						requestCertDown(context, bindCode, phoneNum, ywxResult);
					} else {
						CertResultBean bean = new CertResultBean(
								ErrorCode.getErrorCode(ret.getStatus()), ret.getMessage());
						ywxResult.callback(bean.toJson());
					}
				}
			});

		}
	}

	/**
	 * 跳转证书详情页面
	 *
	 * @param activity
	 * @param bindCode
	 * @param ywxResult
	 */
	public void showCertActivity(final Activity activity, final String bindCode,
			final YWXListener ywxResult) {
		if (!CertRepository.hasCert()) {

			ResultBean bean = new ResultBean("1001", ErrorHint.CERT_NOT_EXISTS);
			ywxResult.callback(bean.toJson());

		} else {
			DialogUtils.showLoading(activity);
			CertRepository.queryCertDetail(activity, bindCode, new INet() {
				@Override
				public void callback(NetBean ret) {
					DialogUtils.closeLoading();
					// The bean starts with the server status and message. On success both are
					// overwritten with status 0, and in either case the listener is called once,
					// after the detail activity has been started.
					ResultBean bean = new ResultBean(ret.getStatus(), ret.getMessage());
					if (ret.check()) {
						Intent intent = new Intent(activity, CertActivity.class);
						intent.putExtra("certBean", new CertBean(ret.getDataBean()));
						activity.startActivity(intent);
						bean.setStatus("0");
						bean.setMessage("获取证书详情成功，正在跳转证书页面");
					}

					ywxResult.callback(bean.toJson());

				}
			});

		}

	}

	/**
	 * 证书注销
	 *
	 * @param context
	 * @return 返回注销的证书
	 */
	public static String clearCert(Context context) {
		// Returns the certificate stored before deletion, or an empty string when none exists; a
		// failure while deleting is logged and the certificate is still returned.
		String cert = "";
		if (!CertRepository.hasCert()) {
			return cert;
		}
		cert = CertRepository.getCert();
		try {
			CertRepository.deleteCert();
		} catch (Exception e) {
			Logs.e("clearCert()", e);
		}
		return cert;
	}

	/*
	 * 注册设备
	 */
	private void registerDevice(Context context, String msspAppId, final String uuid) {

		// The app ID is set on CertSignApi before registration starts.
		CertSignApi.getInstance(context).setAppId(msspAppId);

		// uuid carries the auth code from the activation response and is used as the registration
		// code for the COORDINATE registration type.
		SignetCoreApi.useCoreFunc(new RegisterCallBack(context, uuid, RegisterType.COORDINATE) {
			@Override
			public void onRegisterResult(RegisterResult result) {

				// On success, activation continues with the userId stored by setUserInfo and the
				// MSSP ID returned by the registration.
				if (TextUtils.equals(result.getErrCode(), successCode)) { // 磐石返回码
					// 启动证书激活
					startActivation(userId, result.getMsspID());

				} else {
					NetBean bean = new NetBean();
					bean.setStatus(ErrorCode.getErrorCode(result.getErrCode()));
					bean.setMessage(result.getErrMsg() + "[X]");
					// 0x11000001 maps to status 3000 without logging, and any other code is
					// logged; either way the flow ends in activeListener.failure and no bind
					// request is sent.
					if(TextUtils.equals(result.getErrCode(), "0x11000001")){
						bean.setStatus("3000");
					}else{
						Logs.e(result.getErrMsg() + "[errorCode:]" + result.getErrCode());
					}
					CertActiveBean activeBean = new CertActiveBean(
							ErrorCode.getErrorCode(bean.getStatus()), bean.getMessage());
					activeListener.failure(activeBean);
				}
			}
		});
	}

	/*
	 * 请求证书
	 */
	private void requestCert(Context context, String clientId, String phoneNum, INet notifier) {
		// Sends a GET to the activation-code endpoint with clientId and phoneNum; notifier
		// receives the response.
		String url = DoctorUrl.getInstance(context).getActiveCode();
		Map<String, String> stringMap = new HashMap<>();
		stringMap.put("clientId", clientId);
		stringMap.put("phoneNum", phoneNum);
		NetManage.get(url, stringMap, notifier);
	}

	/*
	 * 处理证书下载结果
	 */
	private void handleCertData(Context context, DataBean dataBean, YWXListener listener) {
		// User data must be stored before registration, because the registration callback reads
		// userId from the field.
		setUserInfo(dataBean.getUserId(), dataBean.getMsspAppId());
		registerDevice(context, dataBean.getMsspAppId(), dataBean.getAuthCode());
	}

	private void startActivation(String userId, String msspAppId) {
		// Remembered PIN data is cleared before the new certificate is read and bound.
		resetPinState();
		String rsaCert = getRsaCert(msspAppId);
		String sm2Cert = getSm2Cert(msspAppId);

		postBindCert(userId, msspAppId, rsaCert, sm2Cert);

	}

	private void resetPinState() {
		// PinManage stores the remembered PIN under these keys, and PinRememberBean deletes them
		// on expiry; fingerSignOn is cleared along with them.
		PrefStore.remove("savePin");
		PrefStore.remove("savePinSafe");
		PrefStore.remove("fingerSignOn");
		GlobalValue.getInstance().setNeedSavePin(true);
		GlobalValue.getInstance().setTipSavePin(true);
		// Only down and back clear the certificate session; update and reset keep it.
		if (certType == certTypeEnum.back || certType == certTypeEnum.down) {
			CertSession.getInstance(context).clearSession(context);
		}
	}

	private void postBindCert(String userId, String msspAppId, String cert, String sm2Cert) {
		// Recorded so that CertActiveCallback can return it in the success bean.
		this.bindAppId = msspAppId;
		String url = DoctorUrl.getInstance(context).bindCert();
		int operationType = certType.ordinal();
		Map<String, Object> stringMap = new HashMap<>();
		stringMap.put("userId", userId);
		stringMap.put("deviceId", DeviceUtil.getDeviceId(context));
		stringMap.put("operateType", operationType);
		stringMap.put("cert", cert);
		stringMap.put("sm2Cert", sm2Cert);
		stringMap.put("deviceType", "01");
		// This loading dialog is closed in CertActiveCallback.
		DialogUtils.showLoading(context);
		NetManage.post(url, stringMap, new CertActiveCallback(activeListener));
	}

	/*
	 * 获取RSA证书
	 */
	private String getRsaCert(String msspAppId) {
		// setAppId uses the msspAppId field from setUserInfo, while getCert uses the parameter,
		// which startActivation fills with the MSSP ID from registration.
		CertSignApi.getInstance(context).setAppId(this.msspAppId);
		return CertSignApi.getCert(context, msspAppId, CertType.RSA_SIGN_CERT);
	}

	/*
	 * 获取SM2证书
	 */
	private String getSm2Cert(String msspAppId) {
		CertSignApi.getInstance(context).setAppId(this.msspAppId);
		return CertSignApi.getCert(context, msspAppId, CertType.SM2_SIGN_CERT);
	}

	/*
	 * 设置一些公用信息
	 */
	private void setUserInfo(String userId, String msspAppId) {
		this.userId = userId;
		this.msspAppId = msspAppId;

	}

	/*
	 * 更新证书的条件判断
	 */
	private boolean isUpdateAllowed(DataBean dataBean) {
		// Allowed when fewer days remain before the end date than the tip threshold: 20 days left
		// with a threshold of 30 passes, and 40 days left does not.
		int day = CommUtils.getIntervalDay(dataBean.getNowDate(), dataBean.getEndDate());
		return day < dataBean.getCertUpdateTipDay();
	}

	/**
	 * As an inner class, it reads bindAppId, bindCode, msspAppId and userId from the enclosing
	 * instance when the response arrives, not when it is created.
	 */
	public class CertActiveCallback implements INet {
		private ICertActive listener;

		public CertActiveCallback(ICertActive listener) {
			this.listener = listener;
		}

		@Override
		public void callback(NetBean ret) {
			DialogUtils.closeLoading();
			if (ret.check()) {
				// The stamp picture is stored before the listener is told of success, so listeners
				// can read it from StampStore.
				StampStore.getInstance().setStamp(ret.getDataBean().getStampPic());
				CertActiveBean bean = new CertActiveBean("0", ErrorHint.SUCCESS, bindAppId,
						bindCode, msspAppId, userId, ret.getDataBean().getStampPic());
				listener.success(bean);
			} else {
				CertActiveBean bean = new CertActiveBean(ErrorCode.getErrorCode(ret.getStatus()),
						ret.getMessage());
				listener.failure(bean);
			}
		}

	}

}
