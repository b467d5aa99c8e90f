/*
 * Holds one day's store figures. These cover bill counts split by member and non-member, member
 * and non-member amounts, APR and conversion ratios, stock and turnover values, stock split by
 * season, and cash, weixin and voucher totals. Fields mix int, float, double and String, and the
 * class computes nothing. Each getter returns what its setter stored, with 0 for unset numbers and
 * null for unset text.
 */
package com.lanronia.YHM_APP.bean;

/**
 * 说明：当日分析bean
 */

public class AnalysisDayBean extends BaseBean {
    //商品毛利额
    private double grossprofit;
    //总单据数
    private int billcount;
    //会员单据数
    private int hybillcount;
    //非会员单据数
    private int unhybillcount;
    //会员销售金额
    private double hyamount;
    //非会员销售金额
    private double unhyamount;
    //进销比(APR)
    private double apr;
    //会员进销比
    private double hyapr;
    //会员比例(会员单据数/总单据数)
    private float conversion;
    //销售成本
    private String costamount;
    //销售额
    private float amount;
    //客单价
    private String perticketsales;
    //会员客单价
    private String hyperticketsales;
    //销售数量
    private String quantity;
    //会员销售数量
    private String hyquantity;
    //平均单价
    private String avgprice;
    //新增会员
    private String addhycount;
    //流失会员率
    private String hylossrate;
    //会员数量
    private String hycount;
    //商品库存额
    private double stockamount;
    //商品周转天数（天）
    private int turnoverday;
    //商品周转率(无量纲数据)
    private double turnoverrate;
    //库存/销售（%）
    private int stockvssale;
    //本季库存数量
    private String termfstockquantity;
    //本季库存金额
    private String termfstockamount;
    //非本季库存数量
    private String termistockquantity;
    //非本季库存金额
    private String termistockamount;
    //非会员客单价
    private String nuhyperticketsales;
    //现金
    private String cash;
    //微信
    private String weixin;
    //商品有效率
    private String efficient;
    //券
    private String voucher;

    public double getGrossprofit() {
        return grossprofit;
    }

    public void setGrossprofit(double grossprofit) {
        this.grossprofit = grossprofit;
    }

    /**
     * The class does not check that billcount equals hybillcount plus unhybillcount. For example,
     * 120 total with 30 member and 90 non-member bills agrees only if the caller sets all three to
     * match.
     */
    public int getBillcount() {
        return billcount;
    }

    public void setBillcount(int billcount) {
        this.billcount = billcount;
    }

    public int getHybillcount() {
        return hybillcount;
    }

    public void setHybillcount(int hybillcount) {
        this.hybillcount = hybillcount;
    }

    public int getUnhybillcount() {
        return unhybillcount;
    }

    public void setUnhybillcount(int unhybillcount) {
        this.unhybillcount = unhybillcount;
    }

    /**
     * Member and non-member amounts are doubles while the day's amount is a float. Adding hyamount
     * and unhyamount can therefore differ slightly from amount after float rounding.
     */
    public double getHyamount() {
        return hyamount;
    }

    public void setHyamount(double hyamount) {
        this.hyamount = hyamount;
    }

    public double getUnhyamount() {
        return unhyamount;
    }

    public void setUnhyamount(double unhyamount) {
        this.unhyamount = unhyamount;
    }

    public double getApr() {
        return apr;
    }

    public void setApr(double apr) {
        this.apr = apr;
    }

    public double getHyapr() {
        return hyapr;
    }

    public void setHyapr(double hyapr) {
        this.hyapr = hyapr;
    }

    /**
     * The class does not compute conversion from hybillcount and billcount. With 30 member bills
     * out of 120, the ratio named in the field comment is 30/120 = 0.25, and any scaling is up to
     * whoever sets it.
     */
    public float getConversion() {
        return conversion;
    }

    public void setConversion(float conversion) {
        this.conversion = conversion;
    }

    /**
     * Sales cost is text while grossprofit is a double, so cost must be parsed before any margin
     * arithmetic. It is null if never set.
     */
    public String getCostamount() {
        return costamount;
    }

    public void setCostamount(String costamount) {
        this.costamount = costamount;
    }

    /**
     * A float amount holds integers exactly only up to 16777216. For example, 20000001 reads back
     * as 20000000.
     */
    public float getAmount() {
        return amount;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public String getPerticketsales() {
        return perticketsales;
    }

    public void setPerticketsales(String perticketsales) {
        this.perticketsales = perticketsales;
    }

    public String getHyperticketsales() {
        return hyperticketsales;
    }

    public void setHyperticketsales(String hyperticketsales) {
        this.hyperticketsales = hyperticketsales;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getHyquantity() {
        return hyquantity;
    }

    public void setHyquantity(String hyquantity) {
        this.hyquantity = hyquantity;
    }

    public String getAvgprice() {
        return avgprice;
    }

    public void setAvgprice(String avgprice) {
        this.avgprice = avgprice;
    }

    public String getAddhycount() {
        return addhycount;
    }

    public void setAddhycount(String addhycount) {
        this.addhycount = addhycount;
    }

    public String getHylossrate() {
        return hylossrate;
    }

    public void setHylossrate(String hylossrate) {
        this.hylossrate = hylossrate;
    }

    public String getHycount() {
        return hycount;
    }

    public void setHycount(String hycount) {
        this.hycount = hycount;
    }

    public double getStockamount() {
        return stockamount;
    }

    public void setStockamount(double stockamount) {
        this.stockamount = stockamount;
    }

    /**
     * Turnover days and stockvssale are ints and cannot hold a fraction, so a value such as 12.6
     * days must be rounded or cut by the caller. turnoverrate keeps its fraction as a double.
     */
    public int getTurnoverday() {
        return turnoverday;
    }

    public void setTurnoverday(int turnoverday) {
        this.turnoverday = turnoverday;
    }

    public double getTurnoverrate() {
        return turnoverrate;
    }

    public void setTurnoverrate(double turnoverrate) {
        this.turnoverrate = turnoverrate;
    }

    public int getStockvssale() {
        return stockvssale;
    }

    public void setStockvssale(int stockvssale) {
        this.stockvssale = stockvssale;
    }

    /**
     * Seasonal (termf) and non-seasonal (termi) stock come as quantity and amount pairs, all held
     * as text. Nothing here checks that the amounts add up to stockamount.
     */
    public String getTermfstockquantity() {
        return termfstockquantity;
    }

    public void setTermfstockquantity(String termfstockquantity) {
        this.termfstockquantity = termfstockquantity;
    }

    public String getTermfstockamount() {
        return termfstockamount;
    }

    public void setTermfstockamount(String termfstockamount) {
        this.termfstockamount = termfstockamount;
    }

    public String getTermistockquantity() {
        return termistockquantity;
    }

    public void setTermistockquantity(String termistockquantity) {
        this.termistockquantity = termistockquantity;
    }

    public String getTermistockamount() {
        return termistockamount;
    }

    public void setTermistockamount(String termistockamount) {
        this.termistockamount = termistockamount;
    }

    /**
     * The property name follows the getter spelling nuhyperticketsales. It is text, like its
     * member counterpart hyperticketsales.
     */
    public String getNuhyperticketsales() {
        return nuhyperticketsales;
    }

    public void setNuhyperticketsales(String nuhyperticketsales) {
        this.nuhyperticketsales = nuhyperticketsales;
    }

    /**
     * Cash, weixin and voucher totals are separate text fields, and nothing here makes them sum to
     * amount.
     */
    public String getCash() {
        return cash;
    }

    public void setCash(String cash) {
        this.cash = cash;
    }

    public String getWeixin() {
        return weixin;
    }

    public void setWeixin(String weixin) {
        this.weixin = weixin;
    }

    public String getEfficient() {
        return efficient;
    }

    public void setEfficient(String efficient) {
        this.efficient = efficient;
    }

    public String getVoucher() {
        return voucher;
    }

    public void setVoucher(String voucher) {
        this.voucher = voucher;
    }
}
