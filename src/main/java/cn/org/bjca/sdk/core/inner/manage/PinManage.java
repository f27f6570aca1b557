/*
 * Remembers the user's PIN for a chosen number of days. rememberPin checks the certificate and day
 * range and keeps its context, listener and day count in static fields. It then fetches a sign ID
 * from the server and asks the signet core to sign with the PIN and return it. savePinSafe writes
 * the Base64-encoded PIN as PinRememberBean JSON under savePinSafe, and isPinRemembered reads it
 * back and checks expiry. Because this state is static, a second rememberPin call made before the
 * first finishes replaces the first call's listener and day count.
 */
package cn.org.bjca.sdk.core.inner.manage;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import cn.org.bjca.sdk.core.sign.CertSignApi;
import cn.org.bjca.sdk.core.bean.ResultBean;
import cn.org.bjca.sdk.core.inner.bean.DataBean;
import cn.org.bjca.sdk.core.inner.bean.NetBean;
import cn.org.bjca.sdk.core.inner.bean.PinRememberBean;
import cn.org.bjca.sdk.core.inner.listener.INet;
import cn.org.bjca.sdk.core.inner.listener.ISignGetId;
import cn.org.bjca.sdk.core.inner.model.CertRepository;
import cn.org.bjca.sdk.core.inner.model.ServerConfig;
import cn.org.bjca.sdk.core.inner.values.ErrorHint;
import cn.org.bjca.sdk.core.kit.YWXListener;
import cn.org.bjca.sdk.core.utils.Logs;
import cn.org.bjca.sdk.core.utils.network.NetManage;
import cn.org.bjca.sdk.core.v3.cert.PrefStore;
import cn.org.bjca.signet.component.core.activity.SignetCoreApi;
import cn.org.bjca.signet.component.core.bean.results.SignDataPinResult;
import cn.org.bjca.signet.component.core.callback.SignDataBackPinCallBack;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * pin 管理类
 */
public class PinManage {


		/**
		 * Held weakly, so a pending request does not keep the caller's context reachable;
		 * signForPin reads it back.
		 */
		private static WeakReference<Context> contextRef;
		private static YWXListener listener;
		private static int keepDay;

	/**
	 * 记住 Pin
	 *
	 * @param context     上下文
	 * @param bindCode
	 * @param keepPinDay  pin 有效期 单位 天
	 * @param ywxListener 结果回调
	 */
		public static void rememberPin(final Context context, final String bindCode, final int keepPinDay, final YWXListener ywxListener) {
			// Checks run in order, certificate first (1001) and then day range (1008); with a null
			// listener either failure returns silently.
			if (!CertRepository.hasCert()) {
				if (ywxListener != null) {
					ResultBean bean = new ResultBean("1001", ErrorHint.CERT_NOT_EXISTS);
					ywxListener.callback(bean.toJson());
				}
				return;
			}

			// Accepts 1 to 60 inclusive: 60 passes, while 0 and 61 fail.
			if (keepPinDay < 1 || keepPinDay > 60) {
				if (ywxListener != null) {
					ResultBean bean = new ResultBean("1008", ErrorHint.PIN_KEEP_DAY_ERROR);
					ywxListener.callback(bean.toJson());
				}
				return;
			}

			contextRef = new WeakReference<Context>(context);
			listener = ywxListener;
			keepDay = keepPinDay;

			fetchSignId(bindCode, new ISignGetId() {
				@Override
				public void signIdGetSuccess(String signID, String ecostoreSubOrderId) {
					signForPin(signID);
				}

				@Override
				public void signIdGetFailure(String status, String message) {
					ResultBean bean = new ResultBean(status, message);
					if (listener != null) {
						listener.callback(bean.toJson());
					}
				}
			});
		}


		/**
		 * 获取本地PIN 并判断有效性
		 *
		 * @return Pin 是否可用
		 */
		public static boolean isPinRemembered() {
			PinRememberBean bean = loadRememberedPin();
			return bean != null && bean.pinValid();
		}




		static void signForPin(String signId) {
			Context context = contextRef.get();
			// Called only for its effect; the returned instance is discarded.
			CertSignApi.getInstance(context);
			String certID = CertRepository.getCertId();

			SignetCoreApi.useCoreFunc(new SignDataBackPinCallBack(context, certID, signId) {
				@Override
				public void onSignDataPinResult(SignDataPinResult result) {

					String errorCode = result.getErrCode();

					// On success the PIN from the result is saved, and savePinSafe answers the
					// listener.
					if (TextUtils.equals(result.getErrCode(), "0x00000000")) {
						savePinSafe(result.getPin());
					} else {
						ResultBean bean = new ResultBean();
						// 0x11000001 becomes status 3000 with the raw message; any other code is
						// passed unmapped with "[X]" appended, and is logged.
						if (TextUtils.equals(result.getErrCode(), "0x11000001")) {
							bean.setStatus("3000");
							bean.setMessage(result.getErrMsg());
						} else {
							bean.setStatus(errorCode);
							bean.setMessage(result.getErrMsg() + "[X]");
							Logs.e(result.getErrCode() + "[errorCode:]" + result.getErrMsg());
						}
						if (listener != null) {
							listener.callback(bean.toJson());
						}
					}
				}
			});
		}


		static void fetchSignId(String bindCode, final ISignGetId callback) {
			// The request sends only the stored user ID.
			String userId = CertRepository.getUserId();
			String url = ServerConfig.getInstance().getSignIdUrl();
			Map<String, Object> map = new HashMap<>();
			map.put("userId", userId);

			NetManage.get(url, map, new INet() {
				@Override
				public void callback(NetBean ret) {
					if (ret.check()) {
						Gson gson = new Gson();
						// The data object is serialized back to JSON and parsed as DataBean. Its
						// business ID becomes the sign ID, and no sub-order ID is passed.
						DataBean bean = gson.fromJson(gson.toJson(ret.getData()), DataBean.class);
						String signId = bean.getBussinessId();
						callback.signIdGetSuccess(signId, null);
					} else {
						callback.signIdGetFailure(ret.getStatus(), ret.getMessage());
					}
				}
			});

		}



		/*
		 * 从本地 加载 记住的 PIN
		 */
		static PinRememberBean loadRememberedPin() {
			PinRememberBean pinRememberBean = null;
			Gson json = new Gson();
			// savePin is read first and savePinSafe only when that is empty; null is returned when
			// both are empty or the JSON does not parse.
			String bean = PrefStore.getDecrypted("savePin");

			if (TextUtils.isEmpty(bean)) {
				bean = PrefStore.getDecrypted("savePinSafe");
				if (TextUtils.isEmpty(bean)) {
					return pinRememberBean;
				}
			}

			try {
				pinRememberBean = json.fromJson(bean, PinRememberBean.class);
			} catch (JsonSyntaxException e) {
				Logs.e("getPinRememberBean()", e);
				pinRememberBean = null;
			}

			return pinRememberBean;
		}

		private static void savePinSafe(String pin) {
			PinRememberBean bean = new PinRememberBean();
			// keepDay is the value stored by the latest rememberPin call.
			bean.setKeepDay(keepDay);
			bean.saveTime(); // 最后赋值 pin
			// Only pinSafe is set and the pin field stays null, so getPin decodes the PIN from
			// pinSafe after loading.
			bean.setPinSafe(Base64.encodeToString(pin.getBytes(),Base64.DEFAULT));
			PrefStore.put("savePinSafe", bean.getGson());
			ResultBean resultBean = new ResultBean("0", ErrorHint.SUCCESS);
			if (listener != null) {
				listener.callback(resultBean.toJson());
			}
		}
}
