/*
 * Builds a Context whose resources use a chosen language, by default the static language field,
 * which setLanguage limits to zh or en. wrapWithLanguage resolves the locale and sets it as the
 * JVM default and on the resource configuration. It then derives a configured context and wraps
 * it. The get/set helpers hide the API 24 switch between a locale list and the single legacy
 * locale field.
 */
package cn.org.bjca.sdk.core.v3.util;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import java.util.Locale;

public class LocaleContextWrapper extends ContextWrapper {
    /**
     * Shared by every call to wrapWithDefaultLanguage; it starts as zh and only setLanguage
     * changes it.
     */
    public static String language = "zh";

    public LocaleContextWrapper(Context base) {
        super(base);
    }

    //获取系统语言
    public static Locale getLocale(Context context) {
        Configuration config = context.getResources().getConfiguration();
        // From API 24 the configuration holds a locale list, and its first entry is the primary
        // language.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? getFirstLocale(config) : getConfigLocale(config);
    }

    public static ContextWrapper wrapWithDefaultLanguage(Context context) {
        return wrapWithLanguage(context, language);
    }

    public static ContextWrapper wrapWithLanguage(Context context, String language) {
        Configuration config = context.getResources().getConfiguration();
        Locale systemLocale = getLocale(context);
        Locale sysLocale;
        // An empty language follows the system only as en versus zh: system en gives en, and
        // anything else, e.g. fr, gives zh. A non-empty value is used as given, so this method
        // accepts languages that setLanguage would refuse.
        if (TextUtils.isEmpty(language)) {
            if (TextUtils.equals(systemLocale.getLanguage(), "en")) {
                sysLocale = new Locale("en");
            } else {
                sysLocale = new Locale("zh");
            }
        } else {

            sysLocale = new Locale(language);
        }


        // apply locale

        Locale.setDefault(sysLocale);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            setFirstLocale(config, sysLocale);
        } else {
            setConfigLocale(config, sysLocale);
        }


        // updateConfiguration
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // API 17 and up returns a new context built from config. Older versions apply config to
        // the existing resources in place, so the wrapper's base stays the original context.
        if (Build.VERSION.SDK_INT >= 17) {
            context = context.createConfigurationContext(config);
        } else {
            context.getResources().updateConfiguration(config, dm);
        }
        return new LocaleContextWrapper(context);
    }

    public static Locale getConfigLocale(Configuration config) {
        return config.locale;
    }

    public static void setConfigLocale(Configuration config, Locale locale) {
        config.locale = locale;
    }

    @TargetApi(24)
    public static Locale getFirstLocale(Configuration config) {
        return config.getLocales().get(0);
    }

    @TargetApi(24)
    public static void setFirstLocale(Configuration config, Locale locale) {
        config.setLocale(locale);
    }


    public static void setLanguage(String language) {
        // Any other value, including null or zh-CN, is ignored and the previous language stays.
        if (TextUtils.equals(language, "zh") || TextUtils.equals(language, "en")) {
            LocaleContextWrapper.language = language;
        }
    }


}
