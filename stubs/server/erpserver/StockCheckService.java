/*
 * Part of the ERP backend stand-in: the product sync and the stock-check lists (SyncTable.php getAppSync, SyncTableSince; CheckStock.php GetCheckList, GetCheckNotAudit, DeleteMasterAndDetail).
 */
package erpserver;

public class StockCheckService {

    private final ErpServer server;

    StockCheckService(ErpServer server) {
        this.server = server;
    }
}
