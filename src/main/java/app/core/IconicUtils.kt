/*
 * Gathers device and app details and runs the AES/CBC scheme used for server exchanges.
 * buildEncryptedPayload turns a timestamp, app id, package name and device id into JSON and
 * encrypts it. decrypt reverses the same scheme, and both rely on ApiEndpoints.appSecret and
 * getIvSpec. Device identity comes from AppState.deviceHash or a truncated MD5 of hardware values.
 */
package app.core

import ads.AdvertisingIdProvider
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageInfo
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import android.util.Base64
import com.free.proxy.iconicvpn.IconicApp
import com.free.proxy.iconicvpn.bean.IconicNodeInfo
import com.google.gson.Gson
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

@SuppressLint("StaticFieldLeak")
object IconicUtils {

    /**
     * Read once when the object is first initialised, so IconicApp.iconicApp must already be set
     * before any member here is used.
     */
    @JvmField
    val appContext: Context =
        IconicApp.iconicApp.baseContext

    @Throws(
        InvalidAlgorithmParameterException::class,
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class
    )
    @JvmStatic
    fun decrypt(cipherText: String): String {

        // Input must be Base64 without line breaks, matching what buildEncryptedPayload produces.
        val decodedBytes =
            Base64.decode(cipherText, Base64.NO_WRAP)

        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")

        // The secret bytes act as both key and IV, so appSecret must encode to exactly 16 UTF-8
        // bytes; any other length makes init throw one of the declared exceptions.
        cipher.init(
            Cipher.DECRYPT_MODE,
            SecretKeySpec(
                ApiEndpoints.appSecret.toByteArray(Charsets.UTF_8),
                "AES"
            ),
            getIvSpec()
        )

        return String(
            cipher.doFinal(decodedBytes),
            Charsets.UTF_8
        )
    }

    @Throws(
        InvalidAlgorithmParameterException::class,
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class
    )
    @JvmStatic
    fun buildEncryptedPayload(): String {

        val payloadMap =
            mapOf(
                Pair(
                    "timeStamp",
                    System.currentTimeMillis()
                ),

                Pair(
                    "appId",
                    ApiEndpoints.appId
                ),

                Pair(
                    "packageName",
                    appContext.packageName
                ),

                Pair(
                    "deviceId",
                    getDeviceId()
                )
            )

        val jsonPayload =
            Gson().toJson(payloadMap)

        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")

        cipher.init(
            Cipher.ENCRYPT_MODE,
            SecretKeySpec(
                ApiEndpoints.appSecret.toByteArray(Charsets.UTF_8),
                "AES"
            ),
            getIvSpec()
        )

        // NO_WRAP keeps the result on one line so it can be passed straight back to decrypt.
        return Base64.encodeToString(
            cipher.doFinal(jsonPayload.toByteArray(Charsets.UTF_8)),
            Base64.NO_WRAP
        )
    }

    fun getPackageInfo(): PackageInfo {

        return appContext.packageManager
            .getPackageInfo(
                appContext.packageName,
                0
            )
    }

    /**
     * A null or empty cached hash leads to a fresh computation, which this method does not store.
     */
    fun getDeviceId(): String {

        return if (
            TextUtils.isEmpty(AppState.deviceHash)
        )
            getDeviceHash()
        else
            AppState.deviceHash
    }

    @SuppressLint("HardwareIds")
    @JvmStatic
    fun getDeviceHash(): String {

        // Build.TIME is the system build time, so the hash can change after an OS update.
        val value =
            getAndroidId() +
                    Build.SERIAL +
                    Build.TIME

        return try {

            md5Hex(value)

        } catch (e: NoSuchAlgorithmException) {

            // Without MD5 the raw concatenated string is returned unhashed, so the value has a
            // different length and form.
            e.printStackTrace()
            value
        }
    }

    // The secret doubles as the IV
    fun getIvSpec(): IvParameterSpec {

        return IvParameterSpec(
            ApiEndpoints.appSecret.toByteArray(Charsets.UTF_8)
        )
    }

    // 16-character MD5: the middle part of the full hex digest
    @Throws(NoSuchAlgorithmException::class)
    fun md5Hex(input: String): String {

        val hex = StringBuilder()

        MessageDigest.getInstance("MD5")
            .digest(input.toByteArray(Charsets.UTF_8))
            .forEach { byte ->

                val hexChar =
                    Integer.toHexString(
                        byte.toInt()
                            .and(0xff)
                    )

                // toHexString drops leading zeros, so byte 0x0a gives "a", which is padded to "0a"
                // to keep two characters per byte.
                if (hexChar.length < 2) {

                    hex.append(0)
                }

                hex.append(hexChar)
            }

        // The 16-byte digest gives 32 hex characters, and indices 8 to 23 keep the middle 16.
        return hex.substring(8, 24)
    }

    @JvmStatic
    fun getLocalizedTitle(node: IconicNodeInfo): String {

        if (node.nodeTitle.isEmpty()) {
            return ""
        }

        val lang = Session.languageCode
        // For example, languageCode "de" with only an "en" entry returns the English title, and
        // with neither entry the result is empty.
        return node.nodeTitle[lang] ?: node.nodeTitle["en"] ?: ""
    }
    fun isNetworkConnected(): Boolean {

        val cm = appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // On API 23 and later, no active network gives null capabilities and so false.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val caps = cm.getNetworkCapabilities(cm.activeNetwork)
            caps?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ?: false
        } else {
            // Older devices need both isConnected and the CONNECTED state.
            @Suppress("DEPRECATION")
            val info = cm.activeNetworkInfo ?: return false
            @Suppress("DEPRECATION")
            info.isConnected && (info.state == NetworkInfo.State.CONNECTED)
        }
    }

    @SuppressLint("HardwareIds")
    fun getAndroidId(): String {

        return Settings.Secure.getString(
            appContext.contentResolver,
            Settings.Secure.ANDROID_ID
        )
    }

    fun getDeviceModel(): String {
        return "${Build.BRAND} ${Build.MODEL}"
    }

    fun getAdvertisingId(): String {
        // Any provider failure is logged and treated as having no advertising info.
        val adInfo = try {
            AdvertisingIdProvider.getAdvertisingIdInfo(appContext)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

        // A missing or empty advertising ID falls back to the Android ID.
        var advertisingId = adInfo?.id ?: ""
        if (TextUtils.isEmpty(advertisingId)) {
            advertisingId = getAndroidId()
        }
        return advertisingId
    }


}
