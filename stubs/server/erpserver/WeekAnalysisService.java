/*
 * Part of the ERP backend stand-in: the week analysis (GetRecordsData.php getweeklyrecords, WeekProduct).
 */
package erpserver;

public class WeekAnalysisService {

    private final ErpServer server;

    WeekAnalysisService(ErpServer server) {
        this.server = server;
    }
}
