/*
 * Holds one gold package, filled by Gson from GoldSetmealList, with its source id, gold amount and
 * RMB amount.
 */
package com.common.usercenter.domain;

import com.common.common.domain.ResultCustom;

public class GoldSetmeal extends ResultCustom {
    /**
     * All amounts stay as the strings the server sent; nothing here parses or checks them.
     */
    private String sourceId;
    private String goldNum;
    private String rmbNum;

    public String getSourceId() {
        return sourceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public String getGoldNum() {
        return goldNum;
    }

    public void setGoldNum(String goldNum) {
        this.goldNum = goldNum;
    }

    public String getRmbNum() {
        return rmbNum;
    }

    public void setRmbNum(String rmbNum) {
        this.rmbNum = rmbNum;
    }


}
