/*
 * Subclassing TypeToken captures List<QBCListTenantBean>, which lets Gson deserialize the tenant
 * list as typed beans in ZuhuListCallback.
 */
package com.ak.zjjk.zjjkqbc.activity.main;

import com.ak.zjjk.zjjkqbc.activity.login.QBCListTenantBean;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class ZuhuListTypeToken extends TypeToken<List<QBCListTenantBean>> {

    final ZuhuListCallback callback;

    ZuhuListTypeToken(ZuhuListCallback callback) {

        this.callback = callback;
    }
}
