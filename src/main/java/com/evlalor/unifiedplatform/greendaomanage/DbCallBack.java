package com.evlalor.unifiedplatform.greendaomanage;

/**
 * description: 本地数据库回调
 **/
public interface DbCallBack {
    /**
     * 数据库操作完毕  -- 成功
     */
    void doDbSuccess();

    /**
     * 数据库操作完毕  -- 失败
     */
    void doDbFailed();
}
