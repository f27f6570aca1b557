/*
 * Runs blocking HTTP GET, form-style POST and JSON POST requests over HttpURLConnection. Each
 * returns an HttpResult that holds the status code and, for status 200 only, the trimmed UTF-8
 * body. Every request opens the connection, passes it through setSSLConfig, copies the caller's
 * headers, sends, reads the response, and always disconnects in finally. get and post log failures
 * through NetLogUtls and rethrow them. postJson instead returns from its finally block, so its
 * caller gets the HttpResult rather than the exception.
 */
package cn.org.bjca.sdk.core.utils.network;

import cn.org.bjca.sdk.core.utils.network.entity.HttpResult;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

public class NetUtilsBak {

    /**
     * Connect timeout in milliseconds, 30000 being 30 seconds, applied to every request kind.
     */
    private static final int TIME_OUT_CONN = 30000;
    /**
     * Status written into HttpResult when a SocketTimeoutException is caught; only postJson lets
     * that result reach its caller, because get and post rethrow.
     */
    public static final int CODE_TIME_OUT = 2002;

    // 类型为 get
    public static final int GET_TYPE = 0;
    // 类型为 post
    public static final int POST_TYPE = 2;
    // 类型为 post json
    public static final int POST_JSON_TYPE = 3;

    public static final String CHARSET = "UTF-8";

    /**
     * Key in the params map whose value postJson sends unchanged as the request body.
     */
    public static final String JSON_MAP = "jsonMap";

    /**
     * 关于http网络请求
     *
     * @param url    请求地址 string url
     *               将map中的键值对参数拼接到url末尾
     * @param params 指定请求参数 Map<String, String>
     * @param header 指定请求头 Map<String, String>
     * @return 请求结果数据
     * @throws Exception 异常处理
     */
    public static HttpResult get(String url, Map<String, String> params, Map<String, String> header)
            throws Exception {

        // 定义一个StringBuilder链接，对数据进行拼接处理
        StringBuilder uRetrofitBuilder = new StringBuilder(url);
        StringBuffer sbResult = new StringBuffer();
        HttpResult httpResult = new HttpResult();

        // Builds url?k1=v1&k2=v2. Entries with null values are skipped, only values are
        // URL-encoded, and deleteCharAt drops the trailing &. For example {a=x y, b=null} gives
        // url?a=x+y. If every value is null, deleteCharAt removes the ? itself and leaves the bare
        // url.
        if (params != null && !params.isEmpty()) {
            uRetrofitBuilder.append("?");
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (entry.getValue() != null) {
                    uRetrofitBuilder.append(entry.getKey()).append("=").append(URLEncoder.encode(entry.getValue(), CHARSET)).append(
                            "&");
                }
            }
            uRetrofitBuilder.deleteCharAt(uRetrofitBuilder.length() - 1);
        }

        HttpURLConnection conn = null;
        try {
            URL urlRequest = new URL(uRetrofitBuilder.toString());
            conn = (HttpURLConnection) urlRequest.openConnection();
            // SSL settings must be in place before the connection is made, which happens when
            // getResponseCode runs below.
            conn = setSSLConfig(conn);
            conn.setRequestMethod("GET");
            conn.setConnectTimeout(TIME_OUT_CONN);
            if (header != null && !header.isEmpty()) {
                for (Map.Entry<String, String> entry : header.entrySet()) {
                    conn.setRequestProperty(entry.getKey(), entry.getValue());
                }
            }

            // getResponseCode sends the request. Any status other than 200 leaves content unset,
            // so callers must check the status before using the content.
            int status_code = conn.getResponseCode();
            httpResult.setStatus(status_code);
            if (status_code == 200) {
                InputStreamReader is = new InputStreamReader(conn.getInputStream(), CHARSET);
                // Reads one char at a time until end of stream; the trim afterwards strips leading
                // and trailing whitespace from the body.
                for (int c; (c = is.read()) != -1; ) {
                    sbResult.append((char) c);
                }
                is.close();
                httpResult.setContent(sbResult.toString().trim());
            }
        } catch (MalformedURLException e) {
            NetLogUtls.e(url, e);
            throw e;
        } catch (UnsupportedEncodingException e) {
            NetLogUtls.e(url, e);
            throw e;
        } catch (ProtocolException e) {
            NetLogUtls.e(url, e);
            throw e;
        } catch (SocketTimeoutException e) {
            // The status is recorded before the rethrow, but httpResult is never returned on this
            // path, so the caller never sees it.
            httpResult.setStatus(CODE_TIME_OUT);
            NetLogUtls.e(url + "\n" + "SocketTimeoutException", e);
            throw e;
        } catch (IOException e) {
            NetLogUtls.e(url, e);
            throw e;
        } finally {
            if (conn != null) {
                // Runs on success and failure alike, so the connection is always released.
                conn.disconnect();
            }
        }

        return httpResult;
    }

    /**
     * Post请求,需要包取请求地址 方法 请求头 等等
     *
     * @param url    请求地址 String Url
     * @param params 请求的参数值 Map<String, String>
     * @param header 请求的头信息 Map<String, String>
     * @return 服务端返回的数据信息 HttpResult
     * @throws Exception 异常处理
     */
    public static HttpResult post(String url, Map<String, String> params, Map<String, String> header)

            throws Exception {

        HttpURLConnection conn = null;
        OutputStream os = null;
        StringBuilder uRetrofitBuilder = new StringBuilder();
        StringBuffer sbResult = new StringBuffer();
        HttpResult httpResult = new HttpResult();

        // Same encoding as get but without the ?, so params {a=1, b=2} become the body a=1&b=2.
        if (params != null && !params.isEmpty()) {
            // 拼接参数
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (entry.getValue() != null) {
                    uRetrofitBuilder.append(entry.getKey()).append("=").append(URLEncoder.encode(entry.getValue(), CHARSET)).append(
                            "&");
                }
            }
            uRetrofitBuilder.deleteCharAt(uRetrofitBuilder.length() - 1);
        }

        // Used only as log context: the Map's toString form, such as {a=1, b=2}, not the encoded
        // body.
        String jsonString = params != null ? params.toString() : null;
        try {
            // 设置URL
            URL url1 = new URL(url);
            conn = (HttpURLConnection) url1.openConnection();
            conn = setSSLConfig(conn);
            // 设置请求方式
            conn.setRequestMethod("POST");

            conn.setConnectTimeout(TIME_OUT_CONN);
            // 是否允许给连接写入数据
            conn.setDoOutput(true);
            // 是否读取连接
            conn.setDoInput(true);
            if (header != null && !header.isEmpty()) {
                for (Map.Entry<String, String> entry : header.entrySet()) {
                    conn.setRequestProperty(entry.getKey(), entry.getValue());
                }
            }

            // 获取输出流，以便于写数据
            os = conn.getOutputStream();

            // 将参数进行转化
            os.write(uRetrofitBuilder.toString().getBytes(CHARSET));
            // 将输出流中即将要输出的数据刷出
            os.flush();
            // 将输出流关闭
            os.close();
            // 获取请求后的状态码
            int status_code = conn.getResponseCode();
            httpResult.setStatus(status_code);
            if (status_code == 200) {
                // 获取请求到的数据流 一般返回json数据
                InputStreamReader is = new InputStreamReader(conn.getInputStream(), CHARSET);
                for (int c; (c = is.read()) != -1; ) {
                    sbResult.append((char) c);
                }
                is.close();
                httpResult.setStatus(status_code);
                httpResult.setContent(sbResult.toString().trim());
            }

        } catch (MalformedURLException e) {
            NetLogUtls.e(url, jsonString, e);
            throw e;
        } catch (UnsupportedEncodingException e) {
            NetLogUtls.e(url, jsonString, e);
            throw e;
        } catch (ProtocolException e) {
            NetLogUtls.e(url, jsonString, e);
            throw e;
        } catch (SocketTimeoutException e) {
            httpResult.setStatus(CODE_TIME_OUT);
            NetLogUtls.e(url + "\n" + "SocketTimeoutException", jsonString, e);
            throw e;
        } catch (IOException e) {
            NetLogUtls.e(url, jsonString, e);
            throw e;
        } finally {
            // On success the stream was already closed inside the try. This covers failures
            // between opening the stream and closing it.
            if (os != null) {
                os.close();
            }
            if (conn != null) {
                conn.disconnect();
            }
        }

        return httpResult;
    }

    /**
     * ============================================
     * 功能描述:关于http网络请求，以json格式提交数据
     * 请求中的异常只记录日志，不向外抛出，仍返回结果
     *
     * @param url    请求地址
     * @param params 请求参数 Map<String, String>
     * @param header 请求头 Map<String, String>
     * @return HttpResult 服务端返回数据
     * @throws IOException 异常处理
     */
    public static HttpResult postJson(String url, Map<String, String> params, Map<String, String> header)
            throws IOException {
        HttpURLConnection conn = null;
        DataOutputStream dos = null;
        String jsonMap = null;
        StringBuffer sbResult = new StringBuffer();
        HttpResult httpResult = new HttpResult();

        try {
            // 设置URL
            URL url1 = new URL(url);
            conn = (HttpURLConnection) url1.openConnection();
            conn = setSSLConfig(conn);
            conn.setRequestMethod("POST"); // 设置请求方式

            conn.setConnectTimeout(TIME_OUT_CONN);// 设置连接超时为30秒
            conn.setDoOutput(true);// 是否可以给连接写入数据
            conn.setDoInput(true);// 是否读取连接
            conn.setUseCaches(false);// 不使用缓存
            // Unlike get and post, headers with null values are skipped here. The Content-Type set
            // just below replaces any Content-Type the caller passed.
            if (header != null && !header.isEmpty()) {
                for (Map.Entry<String, String> entry : header.entrySet()) {
                    if (entry.getValue() != null) {
                        conn.setRequestProperty(entry.getKey(), entry.getValue());
                    }
                }
            }
            // post请求提交json数据参数
            conn.setRequestProperty("Content-Type", "application/json;charset=" + CHARSET);

            // Only the JSON_MAP entry is sent and all other params entries are ignored. With no
            // such entry, or with params null, the request goes out with an empty body.
            if (params != null) {
                jsonMap = params.get(JSON_MAP);
            }
            // Closing dos also closes this stream, so os needs no separate close.
            OutputStream os = conn.getOutputStream();
            dos = new DataOutputStream(os);
            if (jsonMap != null) {
                dos.write(jsonMap.getBytes(CHARSET));
            }
            // 将输出流中即将要输出的数据刷出
            dos.flush();
            // 将输出流关闭
            dos.close();
            // 获取请求后的状态码
            int status_code = conn.getResponseCode();
            httpResult.setStatus(status_code);
            if (status_code == 200) {
                // 获取请求到的数据流 一般返回json数据
                InputStreamReader is = new InputStreamReader(conn.getInputStream(), CHARSET);

                for (int c; (c = is.read()) != -1; ) {
                    sbResult.append((char) c);
                }
                is.close();
                httpResult.setContent(sbResult.toString().trim());
            }

        } catch (MalformedURLException e) {
            NetLogUtls.e(url, jsonMap, e);
            throw e;
        } catch (UnsupportedEncodingException e) {
            NetLogUtls.e(url, jsonMap, e);
            throw e;
        } catch (ProtocolException e) {
            NetLogUtls.e(url, jsonMap, e);
            throw e;
        } catch (SocketTimeoutException e) {
            // Unlike in get and post, this status reaches the caller: the return in finally hands
            // back the result with CODE_TIME_OUT and drops the rethrown exception.
            httpResult.setStatus(CODE_TIME_OUT);
            NetLogUtls.e(url, jsonMap, e);
            throw e;
        } catch (IOException e) {
            NetLogUtls.e(url, jsonMap, e);
            throw e;
        } finally {
            if (dos != null) {
                dos.close();
            }
            if (conn != null) {
                conn.disconnect();
            }
            // Returning from finally replaces any exception rethrown by the catch blocks, so
            // callers never receive the declared IOException. Failures show only in the log and in
            // the status, which stays unset unless getResponseCode or the timeout handler set it.
            return httpResult;
        }
    }

    /**
     * For HTTPS connections, installs the socket factory from SSLContextUtil's context and the
     * strict hostname verifier from Apache's SSLSocketFactory. Plain HTTP connections pass through
     * untouched. The same object is returned, so the reassignment at each call site leaves the
     * connection unchanged.
     */
    private static HttpURLConnection setSSLConfig(HttpURLConnection conn) {
        if (conn instanceof HttpsURLConnection) {
            final SSLSocketFactory ssf = SSLContextUtil.getSLLContext().getSocketFactory();
            ((HttpsURLConnection) conn).setSSLSocketFactory(ssf);
            ((HttpsURLConnection) conn).setHostnameVerifier(org.apache.http.conn.ssl.SSLSocketFactory.STRICT_HOSTNAME_VERIFIER);
        }

        return conn;
    }

}
