package com.daldenia.app.home.model;

import java.util.ArrayList;
import java.util.List;

import model.BaseModel;

/**
 * Employee target summary of one month (erpapp queryEmployeeTargetReachSum): sales amount,
 * returned amount, shipped quantity and the per-brand target progress. Field names follow the
 * server's JSON; the fields are public so the parsers and the sales home request read them
 * directly.
 */
public class SpHomeEmployeeTargetResponseModel implements BaseModel {

    /** 商品销售额 */
    public String sale_money;
    /** 回款金额 */
    public String recent_money;
    /** 出货数量 */
    public String trade_num_sum;
    /** Brand rows; may be null when the server sends none. */
    public List<Item> list = new ArrayList<>();

    /**
     * One brand: its name, target sales amount and how much of it is reached (e.g. "45%").
     */
    public static class Item implements BaseModel {
        public String brandName;
        public String saleMoney;
        public String saleMoneyRate;
    }
}
