/*
 * Part of the ERP backend stand-in: the store list and the day analysis (PublicInterface.php GetStoreInfo, GetRecordsData.php getdailyrecords).
 */
package erpserver;

public class StoreAnalysisService {

    private final ErpServer server;

    StoreAnalysisService(ErpServer server) {
        this.server = server;
    }
}
