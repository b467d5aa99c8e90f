/*
 * Part of the ERP backend stand-in: the warehouse stock query (StockSrch.php GetWarehouseflowQuantity, GetStockInfo; PublicInterface.php GetWarehouseInfoInRights, GetBrandInfo, GetGoodsTypeForMap).
 */
package erpserver;

public class StockQueryService {

    private final ErpServer server;

    StockQueryService(ErpServer server) {
        this.server = server;
    }
}
