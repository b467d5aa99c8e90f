/*
 * Builds the server endpoint URLs by inserting the session host value as a path segment after the
 * gateway address.
 */
package com.lanronia.YHM_APP;

import com.lanronia.YHM_APP.util.UserSession;

/**
 * api地址
 */
public class ApiUrls {

    /**
     * Read once when the class is initialized, so every URL below keeps the host value from that
     * moment; later host changes do not reach them.
     */
    public static String host = UserSession.getHost();

    /**
     * 同步表
     */
    public static String syncTableUrl = "http://gate.shop.example/" + host + "/SyncTable.php/";

    public static String checkStockUrl = "http://gate.shop.example/" + host + "/CheckStock.php/";

    /**
     * 库存搜索
     */
    public static String stockSearchUrl = "http://gate.shop.example/" + host + "/StockSrch.php/";

    public static String publicInterfaceUrl = "http://gate.shop.example/" + host + "/PublicInterface.php/";


    public static String recordsDataUrl = "http://gate.shop.example/" + host + "/GetRecordsData.php/";
}
