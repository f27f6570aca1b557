/*
 * Packs a list of MSGpermissionListBean into one string. Each element is written as Gson JSON
 * followed by "~", and reading splits on "~" and parses each non-empty piece.
 */
package com.example.myim.bean;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class MsGpermissionListBeanConverter implements PropertyConverter<List<MSGpermissionListBean>, String> {
    @Override
    public List<MSGpermissionListBean> convertToEntityProperty(String s) {
        List<MSGpermissionListBean> list_transport = null;
        if (s == null) return list_transport;
        String list_str[] = s.split("~");
        list_transport = new ArrayList<MSGpermissionListBean>();
        for (String ss : list_str) {
            // A null column returns null above, but "".split("~") yields one empty piece, which is
            // skipped here, so an empty list written as "" reads back as an empty list rather than
            // null.
            if (ss.isEmpty()) continue;
            list_transport.add(new Gson().fromJson(ss, MSGpermissionListBean.class));
        }
        return list_transport;
    }

    @Override
    public String convertToDatabaseValue(List<MSGpermissionListBean> arrays) {
        if (arrays == null) return null;
        StringBuilder sb = new StringBuilder();
        for (MSGpermissionListBean array : arrays) {
            String str = new Gson().toJson(array, MSGpermissionListBean.class);
            sb.append(str);
            sb.append("~");
        }
        return sb.toString();
    }
}
