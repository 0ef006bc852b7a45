package com.minevo.wmpos.dao.repository.impl;

import com.minevo.wmpos.dao.ReportStatisticsDao;
import com.minevo.wmpos.dao.po.ReportStatistics;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Revenue rows, one per printed sale, dated yyyy-MM-dd. Reports sum the rows of a day.
 */
public class ReportStatisticsRepository extends AbstractRepository {

    private static final String DATE_FORMAT = "yyyy-MM-dd";

    private static ReportStatisticsRepository instance = new ReportStatisticsRepository();

    private ReportStatisticsRepository() {
    }

    public static ReportStatisticsRepository getInstance() {
        return instance;
    }

    private ReportStatisticsDao getReportStatisticsDao() {
        return getDaoSession().getReportStatisticsDao();
    }

    public void add(ReportStatistics reportStatistics) {
        getReportStatisticsDao().insert(reportStatistics);
    }

    /**
     * The sum of one day's rows, dated that day; all zero when nothing was sold.
     */
    public ReportStatistics queryByDate(String date) {
        List<ReportStatistics> list = getReportStatisticsDao().queryBuilder()
                .where(ReportStatisticsDao.Properties.CreateDate.eq(date))
                .build().list();
        ReportStatistics total = new ReportStatistics();
        total.setCreateDate(date);
        for (ReportStatistics item : list) {
            total.setKgCount(total.getKgCount() + item.getKgCount());
            total.setKgTotalAmount(total.getKgTotalAmount() + item.getKgTotalAmount());
            total.setPcsCount(total.getPcsCount() + item.getPcsCount());
            total.setPcsTotalAmount(total.getPcsTotalAmount() + item.getPcsTotalAmount());
        }
        return total;
    }

    /**
     * The rows dated from minDate to maxDate, both included, newest first.
     */
    public List<ReportStatistics> queryByDate(String minDate, String maxDate) {
        return getReportStatisticsDao().queryBuilder()
                .where(ReportStatisticsDao.Properties.CreateDate.between(minDate, maxDate))
                .orderDesc(ReportStatisticsDao.Properties.CreateDate)
                .build().list();
    }

    public ReportStatistics queryToday() {
        return queryByDate(format(new Date()));
    }

    /**
     * Removes the rows of years before last year: the reports read this year at most.
     */
    public void deleteStaleData() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.YEAR, -1);
        calendar.set(Calendar.DAY_OF_YEAR, 1);
        getReportStatisticsDao().queryBuilder()
                .where(ReportStatisticsDao.Properties.CreateDate.lt(format(calendar.getTime())))
                .buildDelete().executeDeleteWithoutDetachingEntities();
        getReportStatisticsDao().detachAll();
    }

    private static String format(Date date) {
        return new SimpleDateFormat(DATE_FORMAT, Locale.US).format(date);
    }
}
