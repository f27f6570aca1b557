/*
 * Keeps one stamp image string in a private SharedPreferences file behind a lazily created
 * singleton. init must run first: it stores the application context used by setStamp, getStamp,
 * hasStamp and clearStamp. It also moves a stamp from PrefStore into this file once. The methods
 * that take a Context also work without init.
 */
package cn.org.bjca.sdk.core.v3.cert;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import cn.org.bjca.sdk.core.utils.RSAUtil;

public class StampStore {
    private static final String PREF_NAME = "yiwangxinStamp";
    private static final String KEY_STAMP = "stampPic";
    private static final String KEY_MIGRATED = "stampPicHadDealError";

    private static StampStore instance;
    private Context context;
    private String stampPic;

    public void init(Context ctx) {
        this.context = ctx.getApplicationContext();
        migrateLegacy(this.context);
    }

    public static StampStore getInstance() {
        if (instance == null) {
            synchronized (StampStore.class) {
                if (instance == null) {
                    instance = new StampStore();
                }
            }
        }
        return instance;
    }

    // ---- public API ----

    public void saveStamp(Context ctx, String imgBase64) {
        SharedPreferences.Editor ed = prefs(ctx).edit();
        ed.putString(KEY_STAMP, imgBase64);
        // commit writes synchronously, so a read that follows sees the new value.
        ed.commit();
    }

    public void setStamp(String imgBase64) {
        saveStamp(context, imgBase64);
    }

    public String getStamp() {
        return readStamp(context);
    }

    private SharedPreferences prefs(Context ctx) {
        return ctx.getApplicationContext()
                .getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public String readStamp(Context ctx) {
        // Returns "" when nothing is stored, which hasStampIn treats as no stamp.
        return prefs(ctx).getString(KEY_STAMP, "");
    }

    public void clearStamp() {
        SharedPreferences sp = prefs(context);
        if (sp != null) {
            // Clears the whole file, including the migration flag, so the next init runs
            // migrateLegacy again.
            sp.edit().clear().commit();
        }
    }

    public boolean hasStamp() {
        return hasStampIn(context);
    }

    public boolean hasStampIn(Context ctx) {
        String v = readStamp(ctx);
        return !TextUtils.isEmpty(v);
    }

    private void migrateLegacy(Context ctx) {
        // The flag makes migration run once per store; it is written in the same commit as any
        // copied stamp.
        boolean migrated = prefs(ctx).getBoolean(KEY_MIGRATED, false);
        if (migrated) {
            return;
        }
        SharedPreferences.Editor ed = prefs(ctx).edit();
        ed.putBoolean(KEY_MIGRATED, true);
        // An existing stamp here wins. Otherwise the legacy value is copied, as decoded by
        // RSAUtil.decode when that result is non-empty, else as stored.
        if (!hasStamp()) {
            String stored = PrefStore.getDecrypted(KEY_STAMP);
            if (!TextUtils.isEmpty(stored)) {
                String decrypted = RSAUtil.decode(stored);
                ed.putString(KEY_STAMP, !TextUtils.isEmpty(decrypted) ? decrypted : stored);
            }
        }
        ed.commit();
        // The legacy entry is removed whether or not it was copied.
        PrefStore.remove(KEY_STAMP);
    }

    /**
     * Loads the stamp of this context's store; getStampPic then returns it.
     */
    public void load(Context ctx) {
        // Caches the current value; getStampPic returns null until load has been called.
        this.stampPic = readStamp(ctx);
    }

    public String getStampPic() {
        return stampPic;
    }
}
