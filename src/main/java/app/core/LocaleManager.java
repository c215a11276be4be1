/*
 * Picks the display locale from the stored languageType preference and returns a context whose
 * resources use it. It also makes that locale the JVM default and, on API 24+, the LocaleList
 * default. Type 0 follows the system's first locale, and types 1 and 2 both give Chinese. Other
 * listed numbers map to fixed locales, and any value not listed, including 3 and anything above
 * 15, falls back to English. Every locale built here pairs a language code with
 * AppState.countryCode as it was when this class loaded; only Chinese, Japanese, Korean and German
 * come from Java's built-in constants.
 */
package app.core;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;

import java.util.Locale;

public final class LocaleManager {
    public static final Locale englishLocale;
    public static final Locale hindiLocale;
    public static final Locale indonesianLocale;
    public static final Locale spanishLocale;
    public static final Locale frenchLocale;
    public static final Locale arabicLocale;
    public static final Locale persianLocale;
    public static final Locale russianLocale;
    public static final Locale thaiLocale;
    public static final Locale portugueseLocale;

    /**
     * The chosen language only reaches code that uses the returned context, for example one passed
     * on from attachBaseContext; the argument is not replaced.
     */
    public static Context applyLanguage(Context context) {
        Resources res = context.getResources();

        // 这里先读取 languageType, 用户选择了才是它 否则是用户系统本身的语言环境
        AppPreferences prefs = AppPreferences.holder.getInstance();
        // The first getInstance builds AppPreferences from the IconicApp application, so that must
        // already exist. A missing key reads as 0, which means "follow the system".
        int type = prefs.preferences.getInt("languageType", 0);
        Locale news_localelanguage;
        switch(type){
            case 0:
                // On API 24+ the system configuration holds a locale list whose first entry is the
                // primary one; older releases expose only the single locale field.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    news_localelanguage = Resources.getSystem().getConfiguration().getLocales().get(0);
                }else{
                    news_localelanguage = Resources.getSystem().getConfiguration().locale;
                }
                break;
            case 1:
            case 2:
                news_localelanguage = Locale.CHINESE;//中文
                break;
            case 4:
                news_localelanguage = spanishLocale;//西班牙语
                break;
            case 5:
                news_localelanguage = thaiLocale;//泰语
                break;
            case 6:
                news_localelanguage = Locale.JAPAN;//日语
                break;
            case 7:
                news_localelanguage = Locale.KOREA;//韩语
                break;
            case 8:
                news_localelanguage = arabicLocale;//阿拉伯语
                break;
            case 9:
                news_localelanguage = russianLocale;//俄语
                break;
            case 10:
                news_localelanguage = Locale.GERMAN;//德语
                break;
            case 11:
                news_localelanguage = portugueseLocale;//葡萄牙语
                break;
            case 12:
                news_localelanguage = frenchLocale;//法语
                break;
            case 13:
                news_localelanguage = hindiLocale;//印度语
                break;
            case 14:
                news_localelanguage = indonesianLocale;//印尼语
                break;
            case 15:
                news_localelanguage = persianLocale;//Persian波斯语
                break;

            // Covers 3 and anything outside 0–15; e.g. a stored 20 on a US device gives en_US.
            default:
                news_localelanguage = englishLocale;//英语
                break;
        }
        Configuration config = res.getConfiguration();
        config.setLocale(news_localelanguage);
        // Setting the deprecated locale field as well keeps code that reads config.locale directly
        // in step with setLocale.
        config.locale = news_localelanguage;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // A one-entry list replaces the whole preference list, so the chosen locale is the
            // only preferred language.
            LocaleList localeList = new LocaleList(news_localelanguage);
            LocaleList.setDefault(localeList);
            config.setLocales(localeList);
        }

        // Changes the process-wide default, which also affects String.format and other
        // locale-sensitive formatting outside this context.
        Locale.setDefault(news_localelanguage);
        return context.createConfigurationContext(config);
    }

    static {
        // A device whose default country is US gives es_US here.
        spanishLocale = new Locale("es", AppState.countryCode);
        thaiLocale = new Locale("th", AppState.countryCode);
        arabicLocale = new Locale("ar", AppState.countryCode);
        russianLocale = new Locale("ru", AppState.countryCode);
        portugueseLocale = new Locale("pt", AppState.countryCode);
        englishLocale = new Locale("en", AppState.countryCode);
        frenchLocale = new Locale("fr", AppState.countryCode);
        persianLocale = new Locale("fa", AppState.countryCode);
        // Java's Locale has long used the legacy code in for Indonesian.
        indonesianLocale = new Locale("in", AppState.countryCode);
        hindiLocale = new Locale("hi", AppState.countryCode);
    }
}
