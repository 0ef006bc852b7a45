/*
 * Exercises the local database repositories under Robolectric: products, price tags, recognition
 * features, daily sales statistics and the two bundled asset databases. setUp binds the database
 * to the test application before any repository singleton is used. Each test saves rows through a
 * repository and reads them back through its queries, checking search order, shelf-status
 * filtering, the single default price tag, soft deletion with paging, and date sums. Small
 * builders (product, template, sale) fill only the fields a test asserts on.
 */
package com.minevo.wmpos.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.minevo.wmpos.dao.po.PProductFeature;
import com.minevo.wmpos.dao.po.PriceTag;
import com.minevo.wmpos.dao.po.PreLearning;
import com.minevo.wmpos.dao.po.PreProduct;
import com.minevo.wmpos.dao.po.ReportStatistics;
import com.minevo.wmpos.dao.repository.IPriceTagRepository;
import com.minevo.wmpos.dao.repository.IProductRepository;
import com.minevo.wmpos.dao.repository.impl.PriceTagRepository;
import com.minevo.wmpos.dao.repository.impl.ProductFeatureRepository;
import com.minevo.wmpos.dao.repository.impl.ProductRepository;
import com.minevo.wmpos.dao.repository.impl.ReportStatisticsRepository;
import com.minevo.wmpos.dao.support.DbManager;
import com.minevo.wmpos.model.swagger.PriceTagTemplateDTO;
import com.minevo.wmpos.model.swagger.ProductLabelDTO;
import com.minevo.wmpos.model.swagger.StoreProductDTO;
import com.minevo.wmpos.model.swagger.StoreProductDTO.ShelvesStatusEnum;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import android.app.Application;

import java.io.File;
import java.io.InputStream;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LocalDataTest {

    /**
     * Runs before each test, so every repository call below finds the database bound to this
     * test's application.
     */
    @Before
    public void setUp() {
        DbManager.init(RuntimeEnvironment.getApplication());
    }

    /**
     * Every product built here is on-shelf, sold per kg at 9.90; a test that needs another shelf
     * status changes it after building.
     */
    private static StoreProductDTO product(String plu, String barCode, String name) {
        StoreProductDTO dto = new StoreProductDTO();
        dto.setProductNumber(plu);
        dto.setBarCode(barCode);
        dto.setName(name);
        dto.setSellPrice(new BigDecimal("9.90"));
        dto.setSaleUnit(StoreProductDTO.SaleUnitEnum.KG);
        dto.setShelvesStatus(ShelvesStatusEnum.ON);
        return dto;
    }

    @Test
    public void productsAreFoundByPluBarcodeAndKeywords() {
        IProductRepository repository = ProductRepository.getInstance();
        // The three PLUs nest ("12" is a prefix of "123", which lies inside "5123"), and so do the
        // names (苹果 within 苹果汁 within 红苹果汁), so one search can show the exact, prefix and contains
        // tiers in order.
        repository.save(product("5123", "6900000000003", "红苹果汁"));
        repository.save(product("123", "6900000000002", "苹果汁"));
        repository.save(product("12", "6900000000001", "苹果"));

        StoreProductDTO byPlu = repository.getByProductNumber("123", ShelvesStatusEnum.ON);
        assertEquals("苹果汁", byPlu.getName());
        assertEquals(new BigDecimal("9.90"), byPlu.getSellPrice());
        assertEquals("苹果", repository.getByBarCode("6900000000001").getName());
        assertEquals("红苹果汁", repository.getByCode("5123").getName());
        // The same PLU asked for with OFF gives null, so the status argument filters rather than
        // being ignored.
        assertNull(repository.getByProductNumber("123", ShelvesStatusEnum.OFF));

        // exact before prefix before contains: by PLU for digits, by the name's initials for letters
        assertEquals(Arrays.asList("12", "123", "5123"), plus(repository.searchForKeywords("12", ShelvesStatusEnum.ON)));
        // "PG" equals the initials of 苹果, begins those of 苹果汁 and sits inside those of 红苹果汁, which
        // gives the order 12, 123, 5123.
        assertEquals(Arrays.asList("12", "123", "5123"), plus(repository.searchForKeywords("PG", ShelvesStatusEnum.ON)));
        // "PGZ" equals 苹果汁's initials and sits inside 红苹果汁's; 苹果's initials are shorter, so PLU 12
        // drops out.
        assertEquals(Arrays.asList("123", "5123"), plus(repository.searchForKeywords("PGZ", ShelvesStatusEnum.ON)));

        // a barcode scan at the scale (searchProductWithBarcode) finds on-shelf products by barcode only
        assertEquals(Arrays.asList("12"), plus(repository.searchForBarcode("6900000000001", ShelvesStatusEnum.ON)));
        // This product's barcode is unique, so the empty result below comes only from its OFF
        // status.
        StoreProductDTO offShelf = product("77", "6900000000077", "梨");
        offShelf.setShelvesStatus(ShelvesStatusEnum.OFF);
        repository.save(offShelf);
        assertTrue(repository.searchForBarcode("6900000000077", ShelvesStatusEnum.ON).isEmpty());
    }

    @Test
    public void uploadedProductKeepsItsLabelsUnderTheCloudId() {
        IProductRepository repository = ProductRepository.getInstance();
        StoreProductDTO local = product("88", "6900000000088", "香蕉");
        local.setLabels(Arrays.asList(new ProductLabelDTO(), new ProductLabelDTO()));
        repository.save(local);

        // as UploadProductJob does: the local id is swapped for the id the cloud returns
        String localId = repository.getAllNotUploadedStoreProduct().get(0).getId();
        repository.updateUploadStatus(localId, "1700000000000000001");
        // The row is found under the cloud id, and the two labels still come back, so labels
        // follow the id swap.
        StoreProductDTO uploaded = repository.getById("1700000000000000001");
        assertTrue(uploaded.isUploaded());
        assertNotNull(uploaded.getLabels());
        assertEquals(2, uploaded.getLabels().size());
    }

    /**
     * Keeps the repository's order, so the assertions check ranking and not just membership.
     */
    private static List<String> plus(List<StoreProductDTO> products) {
        return products.stream().map(StoreProductDTO::getProductNumber).collect(Collectors.toList());
    }

    /**
     * Only id and merchant code vary; size is fixed at 40 x 30 with an empty JSON layout.
     */
    private static PriceTagTemplateDTO template(String id, String code) {
        PriceTagTemplateDTO dto = new PriceTagTemplateDTO();
        dto.setId(id);
        dto.setMerchantCode(code);
        dto.setWidth(40);
        dto.setHeight(30);
        dto.setTemplateJson("[]");
        return dto;
    }

    @Test
    public void priceTagsKeepOneDefaultAndAreUpdatedAndDeleted() {
        IPriceTagRepository repository = PriceTagRepository.getInstance();
        repository.save(template("11", "A1"), 1);
        repository.save(template("12", "A2"), 1);
        Long first = repository.getByDataFromAndBarcode(1, "A1").getId();
        Long second = repository.getByDataFromAndBarcode(1, "A2").getId();

        // Two defaults set in a row: afterwards only the second is marked 1, so setting a default
        // clears the earlier one.
        repository.updateDefault(first);
        repository.updateDefault(second);
        assertEquals(second, repository.getDefaultPriceTag().getId());
        assertEquals(1, repository.loadAll().stream().filter(t -> t.getDefault() == 1).count());

        // a resync of the same template updates its row and keeps it default
        PriceTagTemplateDTO changed = template("12", "A2");
        // Same id and merchant code with a new width: the save updates the existing row, whose id
        // stays the same and whose width reads back as the string "58".
        changed.setWidth(58);
        repository.save(changed, 1);
        PriceTag updated = repository.getDefaultPriceTag();
        assertEquals(second, updated.getId());
        assertEquals("58", updated.getWidth());

        // With the first template gone, one row remains under data-from 1.
        repository.deleteById(first);
        assertEquals(1, repository.getByDataFrom(1).size());
    }

    @Test
    public void featuresAreAddedSoftDeletedAndPaged() {
        // The third feature is added with true and is not among the not-uploaded ones, which gives
        // the count of 2 below.
        ProductFeatureRepository repository = ProductFeatureRepository.getInstance();
        String id = repository.addFeature("p1", "123", "0.1,0.2", false);
        repository.addFeature("p1", "123", "0.3,0.4", false);
        repository.addFeature("p2", "456", "0.5,0.6", true);
        assertEquals("0.1,0.2", repository.queryFeaturesById(id).getFeaturesString());
        assertEquals(2, repository.getAllNotUploaded().size());

        // Soft-deletes both features of PLU 123: queryFeatures drops to 1 and getAllDeleted lists
        // 2, yet paging with size 2 returns 2 then 1 and the count stays 3, so paging and counting
        // include deleted rows.
        repository.updateProductFeatureByProductNumber("123");
        assertEquals(1, repository.queryFeatures().size());
        assertEquals(2, repository.getAllDeleted().size());

        List<PProductFeature> page1 = repository.pagingQueryProductFeature(1, 2);
        List<PProductFeature> page2 = repository.pagingQueryProductFeature(2, 2);
        assertEquals(2, page1.size());
        assertEquals(1, page2.size());
        assertEquals(3, repository.getFeaturesCount());
    }

    /**
     * One statistics row: a yyyy-MM-dd date, then weighed count and amount, then piece count and
     * amount.
     */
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
        // The two rows dated today sum to 1500 kg for 12.5 and 2 pieces for 7; the 2001 row must
        // stay out of the total.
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

        // After the stale rows are removed, a query for 2001-01-01 still returns an object but
        // with a zero kg count, and the range up to today holds the two current rows.
        repository.deleteStaleData();
        assertEquals(0, repository.queryByDate("2001-01-01").getKgCount());
        assertEquals(2, repository.queryByDate("2000-01-01", today).size());
    }

    /** Opens an asset database the way the data screen does: copied, then through DevOpenHelper. */
    private static DaoSession openAsset(String name) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File target = app.getDatabasePath(name);
        target.getParentFile().mkdirs();
        // The asset is copied over any earlier copy, so the helper opens the bundled file rather
        // than an empty database of the same name.
        try (InputStream in = app.getAssets().open(name)) {
            Files.copy(in, target.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        return new DaoMaster(new DaoMaster.DevOpenHelper(app, name, null).getReadableDb()).newSession();
    }

    @Test
    public void assetDatabasesHoldInitialProductsAndPreLearning() throws Exception {
        List<PreProduct> products = openAsset("PreProduct.db").getPreProductDao().loadAll();
        assertFalse(products.isEmpty());
        // The first bundled product has PLU 1 and a positive price; the learning features are
        // comma-terminated strings.
        assertEquals(1, Integer.valueOf(products.get(0).getProductNumber()).intValue());
        assertTrue(products.get(0).getSellPrice() > 0);

        List<PreLearning> features = openAsset("PreData.db").getPreLearningDao().loadAll();
        assertFalse(features.isEmpty());
        assertTrue(features.get(0).getFeature().endsWith(","));
    }
}
