/*
 * Sends the core's JSON requests over HttpURLConnection and turns every failure into a
 * SignetApiException with code 0x18000002. postRequest builds the URL from the stored server
 * address plus a path, posts UTF-8 JSON, accepts only status 200 and reads the whole body; the
 * typed overload then maps that body to a bean. Every connection comes from open, which applies
 * the timeouts and, for https, the factory set by setTrustCert, so setTrustCert must run first to
 * affect later calls.
 */
package cn.org.bjca.signet.component.core.utils;

import android.content.Context;

import cn.org.bjca.signet.component.core.exceptions.SignetApiException;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.SecureRandom;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

/**
 * JSON requests of the signet core to its MSSP server (address "SERV_URL" in the core's store).
 * After setTrustCert, https connections trust only the given certificates.
 */
public class HttpUtil {

    /**
     * Milliseconds, used for both the connect and the read timeout, so a stalled server fails each
     * phase after about 30 s.
     */
    private static final int TIME_OUT = 30000;
    /**
     * Static and shared by all connections. While it is null, https connections use the platform's
     * default TLS handling.
     */
    private static SSLSocketFactory trustedFactory;

    /**
     * Trusts the server only when its chain validates against one of these Base64 certificates.
     */
    public static void setTrustCert(String[] certs) throws Exception {
        SSLContext sslContext = SSLContext.getInstance("TLS");
        sslContext.init(null, new TrustManager[]{new MsspTrustManager(certs)}, new SecureRandom());
        // Replaces any earlier factory; connections already open keep the one they were given.
        trustedFactory = sslContext.getSocketFactory();
    }

    /**
     * True when the server answers at all.
     */
    public static boolean netWorkAvaliable(Context context, String servUrl) {
        HttpURLConnection conn = null;
        try {
            conn = open(servUrl);
            conn.setRequestMethod("GET");
            // Any status, even 404 or 500, counts as reachable; only an exception such as no
            // route, a timeout or a TLS failure gives false.
            conn.getResponseCode();
            return true;
        } catch (Exception e) {
            return false;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    public static <T> T postRequest(Context context, String path, String json, Class<T> clazz)
            throws SignetApiException {
        T response = JsonUtil.json2Object(postRequest(context, path, json), clazz);
        // json2Object returns null both for an empty body and for malformed JSON, so both end as
        // this error.
        if (response == null) {
            throw new SignetApiException("0x18000002", "服务返回数据格式错误");
        }
        return response;
    }

    /**
     * Posts the JSON to SERV_URL + path and returns the reply text.
     */
    public static String postRequest(Context context, String path, String json) throws SignetApiException {
        // The path is appended as given, so with a path like m2/activedevice the stored base needs
        // its own trailing slash.
        String url = ShareStoreUtil.getInfo(context, "SERV_URL") + path;
        HttpURLConnection conn = null;
        try {
            conn = open(url);
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
            OutputStream os = conn.getOutputStream();
            os.write(json.getBytes("UTF-8"));
            os.close();
            int code = conn.getResponseCode();
            // Only 200 counts as success; any other status, such as 502, is put into the error
            // message.
            if (code != 200) {
                throw new SignetApiException("0x18000002", "网络异常[" + code + "]");
            }
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            // Reads until read reports end of stream (-1); the buffer is never empty, so a read of
            // 0 does not occur.
            for (int n; (n = in.read(buf)) > 0; ) {
                bos.write(buf, 0, n);
            }
            in.close();
            return new String(bos.toByteArray(), "UTF-8");
        } catch (SignetApiException e) {
            // Rethrown as is, so the status error above keeps its message instead of being wrapped
            // a second time.
            throw e;
        } catch (Exception e) {
            throw new SignetApiException("0x18000002", "网络异常:" + e.getMessage());
        } finally {
            // Runs on every path, releasing the connection after both success and failure.
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    private static HttpURLConnection open(String url) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(TIME_OUT);
        conn.setReadTimeout(TIME_OUT);
        // Plain http connections, and https connections made before setTrustCert, keep their
        // default TLS handling.
        if (conn instanceof HttpsURLConnection && trustedFactory != null) {
            ((HttpsURLConnection) conn).setSSLSocketFactory(trustedFactory);
        }
        return conn;
    }
}
