package com.minevo.wmpos.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.minevo.wmpos.dao.po.PreLearning;
import com.minevo.wmpos.dao.po.PreProduct;
import com.minevo.wmpos.dao.po.ReportStatistics;
import com.minevo.wmpos.dao.repository.impl.ReportStatisticsRepository;
import com.minevo.wmpos.dao.support.DbManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import android.app.Application;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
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

    /** Opens an asset database the way the data screen does: copied, then through DevOpenHelper. */
    private static DaoSession openAsset(String name) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File target = app.getDatabasePath(name);
        target.getParentFile().mkdirs();
        try (InputStream in = app.getAssets().open(name)) {
            Files.copy(in, target.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        return new DaoMaster(new DaoMaster.DevOpenHelper(app, name, null).getReadableDb()).newSession();
    }

    @Test
    public void assetDatabasesHoldInitialProductsAndPreLearning() throws Exception {
        List<PreProduct> products = openAsset("PreProduct.db").getPreProductDao().loadAll();
        assertFalse(products.isEmpty());
        assertEquals(1, Integer.valueOf(products.get(0).getProductNumber()).intValue());
        assertTrue(products.get(0).getSellPrice() > 0);

        List<PreLearning> features = openAsset("PreData.db").getPreLearningDao().loadAll();
        assertFalse(features.isEmpty());
        assertTrue(features.get(0).getFeature().endsWith(","));
    }
}
