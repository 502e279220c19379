/*
 * Holds one gold purchase record, filled by Gson from UserGoldBuyList, with its order sum, gold
 * amount and purchase date.
 */
package com.common.usercenter.domain;

import com.common.common.domain.ResultCustom;

public class UserGoldBuy extends ResultCustom {
    /**
     * Stored as the strings the server sent; nothing here converts them to numbers or dates.
     */
    private String orderSum;
    private String goldNum;
    private String purchaseDate;


    public String getOrderSum() {
        return orderSum;
    }

    public void setOrderSum(String orderSum) {
        this.orderSum = orderSum;
    }

    public String getGoldNum() {
        return goldNum;
    }

    public void setGoldNum(String goldNum) {
        this.goldNum = goldNum;
    }

    public String getPurchaseDate() {
        return purchaseDate;
    }

    public void setPurchaseDate(String purchaseDate) {
        this.purchaseDate = purchaseDate;
    }
}
