/*
 * Keeps one process-wide instance that requests an access token from the face service with
 * client-credentials form fields and stores the token. initAccessTokenWithAkSk makes the network
 * call on a new thread and parses the JSON reply. It then posts either the token or a FaceError
 * through a main-looper Handler, so the listener methods always run on the main thread. The
 * service address is read from a system property on each call, and if the property is absent the
 * listener gets an error. post is the raw HTTP step and returns the body even for error statuses,
 * so the parser can read the service's error fields.
 */
package com.baidu.aip.fl;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.aip.fl.exception.FaceError;
import com.baidu.aip.fl.model.AccessToken;
import com.baidu.aip.fl.parser.Parser;
import com.baidu.aip.fl.utils.OnResultListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Access to the face service: holds the face group to use and fetches the access token with the
 * app's API key and secret key. Results reach the listener on the main thread.
 */
public class APIService {

    /** The face service's token address: a setting (system property face.service.url), no fixed host. */
    private static final String ACCESS_TOKEN_URL_PROPERTY = "face.service.url";

    /**
     * getInstance creates this lazily under the class lock, so concurrent first calls share one
     * instance.
     */
    private static APIService instance;

    /**
     * Main-thread handler, set by init or by the first token request.
     */
    private Handler handler;
    private String groupId;
    /**
     * Last token received; each successful request overwrites it.
     */
    private String accessToken;

    private APIService() {
    }

    public static synchronized APIService getInstance() {
        if (instance == null) {
            instance = new APIService();
        }
        return instance;
    }

    public void init(Context context) {
        this.handler = new Handler(Looper.getMainLooper());
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    /**
     * Requests a token for the key pair (client credentials) on a worker thread and keeps it for
     * later calls.
     */
    public void initAccessTokenWithAkSk(final OnResultListener<AccessToken> listener, Context context,
                                        final String ak, final String sk) {
        // Creates the handler if init was not called, so results can still be posted.
        if (handler == null) {
            init(context);
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The key and secret are URL-encoded so characters such as & or = cannot break
                    // the form fields.
                    String body = "grant_type=client_credentials&client_id=" + URLEncoder.encode(ak, "UTF-8")
                            + "&client_secret=" + URLEncoder.encode(sk, "UTF-8");
                    // The property is read on every request, so it can be set or changed before
                    // each call; a null value ends the request with a FaceError.
                    String url = System.getProperty(ACCESS_TOKEN_URL_PROPERTY);
                    if (url == null) {
                        throw new FaceError(-1, "face service address not set");
                    }
                    String json = post(url, body);
                    final AccessToken token = new Parser<AccessToken>() {
                        @Override
                        public AccessToken parse(String json) throws FaceError {
                            try {
                                JSONObject object = new JSONObject(json);
                                // A reply with an error field becomes a FaceError carrying
                                // error_description, or the bare error value when no description
                                // is given.
                                if (object.has("error")) {
                                    throw new FaceError(-1, object.optString("error_description", object.optString("error")));
                                }
                                AccessToken accessToken = new AccessToken();
                                // getString throws JSONException when access_token is missing, and
                                // the catch below turns that into a parse error.
                                accessToken.setAccessToken(object.getString("access_token"));
                                // expires_in is optional; optInt gives 0 when it is absent.
                                accessToken.setExpiresIn(object.optInt("expires_in"));
                                return accessToken;
                            } catch (JSONException e) {
                                throw new FaceError(-1, "access token parse error", e);
                            }
                        }
                    }.parse(json);
                    // The token is stored before the listener is told, so it is already in place
                    // when onResult runs.
                    accessToken = token.getAccessToken();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onResult(token);
                        }
                    });
                } catch (final FaceError e) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onError(e);
                        }
                    });
                } catch (final Exception e) {
                    // Other failures, such as a timeout or an I/O error, are wrapped in a
                    // FaceError with code -1, so the listener sees one error type; String.valueOf
                    // turns a missing message into the text null.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onError(new FaceError(-1, String.valueOf(e.getMessage()), e));
                        }
                    });
                }
            }
        }).start();
    }

    private static String post(String url, String body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setRequestMethod("POST");
            // Connecting and reading each give up after 15 seconds; the exception this raises
            // reaches the listener through the generic catch.
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            OutputStream out = connection.getOutputStream();
            out.write(body.getBytes("UTF-8"));
            out.close();
            // Statuses of 400 and above are read from the error stream, so their JSON error body
            // still reaches the parser instead of getInputStream throwing.
            InputStream in = connection.getResponseCode() >= 400 ? connection.getErrorStream() : connection.getInputStream();
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            if (in != null) {
                byte[] bytes = new byte[4096];
                int n;
                while ((n = in.read(bytes)) != -1) {
                    buffer.write(bytes, 0, n);
                }
                in.close();
            }
            // If there is no error stream, the result is an empty string, which the JSON parser
            // then rejects as a parse error.
            return buffer.toString("UTF-8");
        } finally {
            // Disconnect runs even when writing or reading fails.
            connection.disconnect();
        }
    }
}
