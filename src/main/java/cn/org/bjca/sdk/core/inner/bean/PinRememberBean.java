/*
 * Holds a remembered PIN, stored Base64-encoded in pinSafe, together with the time it was saved
 * and how many days it stays usable; instances are written to and read from preferences as Gson
 * JSON. pinValid compares the saved time with now and deletes the stored PIN keys once the window
 * has passed.
 */
package cn.org.bjca.sdk.core.inner.bean;

import android.text.TextUtils;
import android.util.Base64;

import cn.org.bjca.sdk.core.utils.CommUtils;
import cn.org.bjca.sdk.core.utils.Logs;
import cn.org.bjca.sdk.core.v3.cert.PrefStore;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.Date;

public class PinRememberBean implements Serializable {

	@Expose
	private static final long serialVersionUID = -1790695686836165932L;

	public final transient int DAY_ONE = 1;
	public final transient int DAY_SEVEN = 7;

	/**
	 * saveTime writes with this pattern and pinValid parses with it, so a stored time in any other
	 * format fails to parse and pinValid returns false.
	 */
	private final transient String dateFormat = "yyyy-MM-dd HH:mm:ss";

	private String pinSafe;

	private String pin;

	private String saveTime;

	private int keepDay = DAY_ONE;

	public String getPinSafe() {
		return pinSafe;
	}

	public void setPinSafe(String pinSafe) {
		this.pinSafe = pinSafe;
	}

	public String getPin() {
		if (TextUtils.isEmpty(pin)) {
			// Decodes pinSafe on first use and caches the result in pin; a pin that was set
			// directly is returned unchanged.
			pin = new String(Base64.decode(getPinSafe(), 0));
		}
		return pin;
	}

	public void setPin(String pin) {
		this.pin = pin;

	}

	public String getSaveTime() {
		return saveTime;
	}

	public void setSaveTime(String saveTime) {
		this.saveTime = saveTime;
	}

	public void setKeepDay(int keepDay) {
		this.keepDay = keepDay;
	}

	public String getGson() {
		return new Gson().toJson(this);
	}




	/* 当前PIN是否在 使用期内 */
	public boolean pinValid() {
		boolean ret = false;
		if (!TextUtils.isEmpty(getPin())) {
			long till;
			long from;
			try {
				Date tmpDate = CommUtils.getDate(dateFormat, getSaveTime());
				till = new Date().getTime();
				from = tmpDate.getTime();
			} catch (Exception e) {
				Logs.e("pinValid", e);
				return ret;
			}
			// Whole hours elapsed, truncated: with keepDay 7 the limit is 168, so a PIN saved 167
			// h 59 min ago counts as 167 and is valid, while one saved 168 h ago is not; a save
			// time in the future gives a negative value and also fails.
			long intervalHour = (till - from) / 1000 / 60 / 60;
			if (intervalHour < keepDay * 24 && intervalHour >= 0) {
				ret = true;
			} else {
				PrefStore.remove("savePin");
				PrefStore.remove("savePinSafe");
			}
		}

		return ret;
	}

	public void saveTime() {
		setSaveTime(CommUtils.getSysTime(dateFormat));
	}
}
