/*
 * projectName and projectLogo have getters only, so only parsing fills them; terminal is public
 * and is written directly.
 */
package com.ak.zjjk.zjjkqbc.activity.login;

import java.io.Serializable;

/**
 * 租户信息：项目名称、logo和租户终端 terminal（切换租户时存为 terminal_zh）
 */
public class QBCTenantInfoBean implements Serializable {

    public String terminal;
    private String projectName;
    private String projectLogo;

    public String getProjectName() {
        return projectName;
    }

    public String getProjectLogo() {
        return projectLogo;
    }
}
