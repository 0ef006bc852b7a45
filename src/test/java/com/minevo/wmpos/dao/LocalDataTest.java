package com.minevo.wmpos.dao;

import static org.junit.Assert.assertEquals;

import com.minevo.wmpos.dao.po.ReportStatistics;
import com.minevo.wmpos.dao.repository.impl.ReportStatisticsRepository;
import com.minevo.wmpos.dao.support.DbManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LocalDataTest {

    @Before
    public void setUp() {
        DbManager.init(RuntimeEnvironment.getApplication());
    }

    private static ReportStatistics sale(String date, int kg, float kgAmount, int pcs, float pcsAmount) {
        ReportStatistics rs = new ReportStatistics();
        rs.setCreateDate(date);
        rs.setKgCount(kg);
        rs.setKgTotalAmount(kgAmount);
        rs.setPcsCount(pcs);
        rs.setPcsTotalAmount(pcsAmount);
        return rs;
    }

    @Test
    public void statisticsForTodaySumTodaysSales() {
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        ReportStatisticsRepository repository = ReportStatisticsRepository.getInstance();
        repository.add(sale(today, 1500, 12.5f, 0, 0f));
        repository.add(sale(today, 0, 0f, 2, 7f));
        repository.add(sale("2001-01-01", 900, 3f, 1, 1f));

        ReportStatistics total = repository.queryToday();
        assertEquals(today, total.getCreateDate());
        assertEquals(1500, total.getKgCount());
        assertEquals(12.5f, total.getKgTotalAmount(), 0.001f);
        assertEquals(2, total.getPcsCount());
        assertEquals(7f, total.getPcsTotalAmount(), 0.001f);

        repository.deleteStaleData();
        assertEquals(0, repository.queryByDate("2001-01-01").getKgCount());
        assertEquals(2, repository.queryByDate("2000-01-01", today).size());
    }
}
