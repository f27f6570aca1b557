/*
 * Parses a server reply and reports success only for status "0". The data field is untyped,
 * because Gson parses it into a generic map, and getDataBean turns that map into a DataBean when
 * asked. toJson writes the reply back out, which lets callers hand it to the app unchanged.
 */
package cn.org.bjca.sdk.core.inner.bean;

import com.google.gson.Gson;

/**
 * Reply of the signing server: status ("0" success), message and data. Parsed from JSON the data
 * is a generic map; getDataBean reads it as a DataBean.
 */
public class NetBean {
    private String status;
    private String message;
    private Object data;

    public NetBean() {
    }

    public NetBean(String status, String message) {
        this.status = status;
        this.message = message;
    }

    /**
     * True when the server reported success.
     */
    public boolean check() {
        // A null status, or any value other than "0", counts as failure.
        return "0".equals(status);
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Object getData() {
        return data;
    }

    public DataBean getDataBean() {
        // Data that is absent or already typed is returned as is, with no conversion.
        if (data == null || data instanceof DataBean) {
            return (DataBean) data;
        }
        // Otherwise the data is the map Gson parsed; writing it back to JSON and reading it as
        // DataBean converts it, so {"userId":"u1"} becomes a DataBean whose userId is "u1". A new
        // object is built on each call, so changes to it are not stored back into data.
        Gson gson = new Gson();
        return gson.fromJson(gson.toJson(data), DataBean.class);
    }

    public void setData(Object data) {
        this.data = data;
    }

    public String toJson() {
        return new Gson().toJson(this);
    }
}
