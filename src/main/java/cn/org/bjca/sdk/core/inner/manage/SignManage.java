/*
 * Signs data with the user's PIN and submits the signature to the server. sign keeps a
 * ResultHandler for the listener in a static field, and PinSigner returns the signet result
 * through either ISignetSign method to onSignResult. On success, onSignResult posts the
 * certificate, first signature, user ID, device ID and uuid to the sign URL; every outcome reaches
 * the listener through postResult. stopSignAuto first obtains a sign ID with PinManage.fetchSignId
 * and signs that. A later sign call replaces the handler, so an earlier result still pending goes
 * to the newer listener.
 */
package cn.org.bjca.sdk.core.inner.manage;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import cn.org.bjca.sdk.core.bean.ResultBean;
import cn.org.bjca.sdk.core.inner.bean.NetBean;
import cn.org.bjca.sdk.core.inner.listener.INet;
import cn.org.bjca.sdk.core.inner.listener.ISignGetId;
import cn.org.bjca.sdk.core.inner.listener.ISignetSign;
import cn.org.bjca.sdk.core.inner.model.CertRepository;
import cn.org.bjca.sdk.core.inner.model.ServerConfig;
import cn.org.bjca.sdk.core.inner.values.ErrorHint;
import cn.org.bjca.sdk.core.kit.YWXListener;
import cn.org.bjca.sdk.core.utils.DeviceUtil;
import cn.org.bjca.sdk.core.utils.DialogUtils;
import cn.org.bjca.sdk.core.utils.network.NetManage;
import cn.org.bjca.signet.component.core.bean.results.SignDataPinResult;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * SDK 签名流程控制
 *
 */
public final class SignManage {


	private static ResultHandler handler;
	private static boolean initialized = false;


	public static void sign(final Context context, final String data, final String uuid,
			final YWXListener listener) {


		// Handler's default constructor binds to the current thread's Looper, so sign must run on
		// a thread that has one.
		handler = new ResultHandler(listener);

		PinSigner.signWithPin(context, data, new ISignetSign() {
			@Override
			public void signDataWithPinCallBack(SignDataPinResult result) {
				onSignResult(context, result, uuid);
			}

			@Override
			public void signDataPinResult(SignDataPinResult result) {
				onSignResult(context, result, uuid);
			}
		});
	}

	private static void onSignResult(final Context context, SignDataPinResult result,
			String uuid) {
		final String successCode = "0x00000000";
		if (TextUtils.equals(result.getErrCode(), successCode)) { // 磐石返回码
			/*
			 * 请求签名结果,业务端处理.
			 * 1.业务端 得到签名值.
			 * 2.业务端 得到业务id.
			 * 3.业务端 得到设备id
			 * 4.业务端 得到用户id
			 */

			String cert = result.getCert();
			// Only the first signature in the result is submitted.
			String signData = result.getSignDataInfos().get(0).getSignature();
			String userId = CertRepository.getUserId();
			String deviceId = DeviceUtil.getDeviceId(context);

			Map<String, Object> stringMap = new HashMap<>();
			stringMap.put("userCert", cert);
			stringMap.put("userId", userId);
			stringMap.put("deviceId", deviceId);
			stringMap.put("signData", signData);
			stringMap.put("uuid", uuid);

			String url = ServerConfig.getInstance().getSignUrl();
			NetManage.post(url, stringMap, new INet() {
				@Override
				public void callback(NetBean ret) {
					DialogUtils.closeLoading();

					if (!ret.check()) {
						// A failed response is forwarded with its data removed, keeping only
						// status and message.
						ret.setData(null);
					}

					postResult(ret.toJson());

				}
			});

		} else {
			// 0x11000001 becomes status 3000 with ErrorHint.USER_CANCEL; other codes are forwarded
			// with "[X]" appended.
			if(TextUtils.equals(result.getErrCode(), "0x11000001")){
				sendResult(new ResultBean("3000",ErrorHint.USER_CANCEL));
			}else {
				sendResult(
						new ResultBean(result.getErrCode(), result.getErrMsg() + "[X]"));
			}
		}
	}


	static void sendResult(ResultBean bean) {
		postResult(bean.toJson());
	}

	static void postResult(String bean) {
		Message msg = handler.obtainMessage();
		msg.what = 1000;
		msg.obj = bean;
		// handleMessage is called directly instead of sending the message, so the listener runs on
		// the calling thread before postResult returns.
		handler.handleMessage(msg);
	}

	static class ResultHandler extends Handler {

		/**
		 * The listener is also held strongly, so the result still reaches it when the caller
		 * keeps no reference to it.
		 */
		WeakReference<YWXListener> listenerRef;
		private final YWXListener listener;

		ResultHandler(YWXListener listener) {
			this.listener = listener;
			this.listenerRef = new WeakReference<YWXListener>(listener);
		}

		@Override
		public void handleMessage(Message msg) {
			// Only what 1000, as set in postResult, is delivered, and the listener is read through
			// the weak reference.
			if (msg.what == 1000) {
				YWXListener listener = listenerRef.get();
				if (listener != null) {
					listener.callback(String.valueOf(msg.obj));
				}
			}
		}

	}

	/**
	 * Silent-sign uuid business with a signet core certificate: a signing job is requested and
	 * signed with the user's PIN, and the signature posted for the uuid.
	 */
	public static void stopSignAuto(final Context context, String firmId, final String uuid,
			final YWXListener listener) {
		// firmId is passed as bindCode, and the returned sign ID becomes the data to sign; a
		// failure calls the listener directly, not through the handler.
		PinManage.fetchSignId(firmId, new ISignGetId() {
			@Override
			public void signIdGetSuccess(String signID, String ecostoreSubOrderId) {
				sign(context, signID, uuid, listener);
			}

			@Override
			public void signIdGetFailure(String status, String message) {
				listener.callback(new ResultBean(status, message).toJson());
			}
		});
	}
}
