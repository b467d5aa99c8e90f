package com.lanronia.YHM_APP.bean;

public class CompanyInfo extends BaseBean{

    /**
     * id : W1001
     * editmark : 1
     * edittime : 1494933244
     * blessword1 : 谢谢惠顾，欢迎明天再次光临
     * blessword2 : 谢谢惠顾，欢迎明天再次光临
     * blessword3 : 谢谢惠顾，欢迎明天再次光临
     * wholesaleinouttitle : 入库单
     * purchaseinouttitle : 出库单
     * tickettitle : 小票
     * printtype : 1
     */

    public String id;
    public String name;
    public String address;
    public String tel;
    /**
     * Every field, edittime included, is a String, so numeric-looking values are stored as text.
     */
    public String editmark;
    public String edittime;
    public String title;
    public String blessword1;
    public String blessword2;
    public String blessword3;
    public String wholesaleinouttitle;
    public String purchaseinouttitle;
    public String tickettitle;
    public String website;
    /**
     * printtype is a String, as the sample value 1 shows.
     */
    public String printtype;
}
