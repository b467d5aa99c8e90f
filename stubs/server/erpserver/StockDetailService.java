/*
 * Part of the ERP backend stand-in: a stock check's lines and its upload (CheckStock.php GetCheckDetail, AddCheckMaster).
 */
package erpserver;

public class StockDetailService {

    private final ErpServer server;

    StockDetailService(ErpServer server) {
        this.server = server;
    }
}
