/*
 * Part of the ERP backend stand-in: the month analysis (GetRecordsData.php getmonthlyrecords, month_analysis_employee).
 */
package erpserver;

public class MonthAnalysisService {

    private final ErpServer server;

    MonthAnalysisService(ErpServer server) {
        this.server = server;
    }
}
