/*
 * Holds the enterprise name and a seal list for an enterprise seal query, next to the inherited
 * error code and message.
 */
package cn.org.bjca.signet.component.core.bean.results;

import java.util.List;

/**
 * Seal list and name of an enterprise.
 */
public class EnterpriseSealBaseInfo extends SignetBaseResult {
    private String enterpriseName;
    /**
     * Raw List, so element types are not checked at compile time and readers must cast each entry
     * themselves.
     */
    private List list;

    public String getEnterpriseName() {
        return enterpriseName;
    }

    public void setEnterpriseName(String enterpriseName) {
        this.enterpriseName = enterpriseName;
    }

    public List getList() {
        return list;
    }

    public void setList(List list) {
        this.list = list;
    }
}
