package com.minevo.wmpos.module.ai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.minevo.wmpos.R;
import com.minevo.wmpos.WMPOSApplication;
import com.minevo.wmpos.app.ScreenDriver;
import com.minevo.wmpos.camera2.support.Camera2SupportActivity;
import com.minevo.wmpos.dao.repository.impl.ProductRepository;
import com.minevo.wmpos.data.local.PreferencesManager;
import com.minevo.wmpos.data.local.posconfig.PosConfigManager;
import com.minevo.wmpos.data.remote.api.ApiService;
import com.minevo.wmpos.data.remote.retrofit.RetrofitClient;
import com.minevo.wmpos.model.swagger.LoginRequest;
import com.minevo.wmpos.model.aibean.CropPoints;
import com.minevo.wmpos.model.swagger.StoreProductDTO;
import com.minevo.wmpos.module.setting.SettingsActivity;
import com.minevo.wmpos.module.setting.bean.BitmapBinder;
import com.minevo.wmpos.view.popwindow.GetPhotoWindow;
import com.minevo.wmpos.view.popwindow.ProductImagePopWindow;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.Collections;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import stubs.cloud.CloudServer;

/**
 * AI samples and product pictures from their screens, with the camera stand-in seeing a red item,
 * two model classes (a red one and a green one) and the cloud stand-in: the sample with its photos
 * reaches the server and the day's count goes up; a product's new picture is kept on the server
 * and locally; a failed upload shows the screen's message; a crop corner moved in the settings'
 * crop tab is saved and the camera crops with it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SampleCollectionTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private CloudServer cloud;
    private final ScreenDriver screen = new ScreenDriver();

    @Before
    public void setUp() throws IOException {
        cloud = CloudServer.start(new File("stubs/java/stubs/cloud/sample-data.json"), 0);
        System.setProperty(RetrofitClient.BASE_URL_PROPERTY, cloud.getBaseUrl());
        File frames = tmp.newFolder("frames");
        File classes = tmp.newFolder("classes");
        picture(new File(frames, "apple.png"), Color.RED);
        picture(new File(classes, "M01_苹果.png"), Color.RED);
        picture(new File(classes, "M02_青菜.png"), Color.GREEN);
        System.setProperty("camera.frames", frames.getPath());
        System.setProperty("mnn.classes", classes.getPath());

        LoginRequest login = new LoginRequest();
        login.setUsername("admin");
        login.setPassword("123456");
        PreferencesManager.getInstance().saveLoginResponse(ApiService.getInstance().login(login).blockingFirst().getData());
        PreferencesManager.getInstance().saveUser(ApiService.getInstance().getLoginUser().blockingFirst().getData());

        StoreProductDTO apple = new StoreProductDTO();
        apple.setId("2001");
        apple.setProductNumber("10001");
        apple.setBarCode("10001");
        apple.setName("苹果");
        apple.setSellPrice(new BigDecimal("6.80"));
        apple.setSaleUnit(StoreProductDTO.SaleUnitEnum.KG);
        apple.setShelvesStatus(StoreProductDTO.ShelvesStatusEnum.ON);
        ProductRepository.getInstance().save(apple);
    }

    @After
    public void tearDown() {
        screen.close();
        try {
            cloud.stop();
        } catch (IllegalStateException stoppedAlready) {
            // the failure test stops it itself
        }
        System.clearProperty("camera.frames");
        System.clearProperty("mnn.classes");
        System.clearProperty(RetrofitClient.BASE_URL_PROPERTY);
    }

    /** Photos, barcode lookup, recognition and the chosen model, submitted from the collection screen. */
    @Test
    public void sampleFromTheCollectionScreenReachesTheServer() throws IOException {
        screen.launch(RecognitionPicActivity.class);
        for (int i = 0; i < 5; i++) {
            screen.tap("tv_getphpto");
        }
        assertTrue(screen.screenText().contains("tv_getphpto: 图像采集(5)"));
        for (String digit : new String[]{"1", "0", "0", "0", "1"}) {
            screen.tap("btn_" + digit);
        }
        screen.tap("tv_inquire");
        screen.tap("tv_shibie");
        assertTrue(screen.screenText().contains("tv: 苹果"));
        tapItem("recycler_view_recognition", 0);
        screen.tap("tv_commit");
        waitFor("toast: 提交成功!");

        JsonArray samples = cloudGet("api/ai-products?productId=2001").getAsJsonArray("data");
        assertEquals(1, samples.size());
        JsonObject sample = samples.get(0).getAsJsonObject();
        assertEquals("10001", sample.get("barCode").getAsString());
        assertEquals("苹果", sample.get("productName").getAsString());
        assertEquals("M01", sample.get("modelCode").getAsString());
        JsonArray urls = sample.getAsJsonArray("weighImageUrls");
        assertEquals(5, urls.size());
        try (Response image = http().newCall(new Request.Builder().url(urls.get(0).getAsString()).build()).execute()) {
            assertEquals(200, image.code());
            assertTrue(image.body().bytes().length > 0);
        }
    }

    /** The photo window shows the day's count, and after a sample with its photos the count is one more. */
    @Test
    public void sampleFromThePhotoWindowRaisesTheDayCount() {
        Camera2SupportActivity host = (Camera2SupportActivity) screen.launch(RecognitionPicActivity.class);
        GetPhotoWindow window = new GetPhotoWindow(host, host.findViewById(android.R.id.content), null);
        window.showWindow();
        screen.settle(500);
        assertTrue(screen.screenText().contains("tv_productCount: 0个"));
        for (String digit : new String[]{"1", "0", "0", "0", "1"}) {
            screen.tap("btn_" + digit);
        }
        screen.tap("tv_ishave");
        screen.tap("tv_shibie");
        tapItem("recycler_view_recognition", 0);
        for (int i = 0; i < 5; i++) {
            screen.tap("tv_getphpto");
        }
        screen.tap("tv_commit");
        waitFor("toast: 提交成功!");
        waitFor("tv_productCount: 1个");
        assertEquals(1, cloudGet("api/ai-products?productId=2001").getAsJsonArray("data").size());
    }

    /** Search, photo and upload: the new picture's URL is the product's on the server and locally. */
    @Test
    public void productPictureIsSavedOnTheServerAndLocally() {
        ProductImagePopWindow window = productImageWindow();
        screen.tap("tv_Upload_image");
        waitFor("toast: 图片更新成功");

        String local = ProductRepository.getInstance().getByBarCode("10001").getImageUrl();
        assertTrue(local, local.startsWith(cloud.getBaseUrl() + "files/"));
        StoreProductDTO remote = ApiService.getInstance()
                .getStoreProductById(1, 10, "1001", Collections.singletonList("2001")).blockingFirst().getData().getRecords().get(0);
        assertEquals(local, remote.getImageUrl());
    }

    /** With the cloud gone the upload fails with the screen's own message and the product keeps its picture. */
    @Test
    public void failedUploadShowsTheMessage() {
        productImageWindow();
        cloud.stop();
        screen.tap("tv_Upload_image");
        waitFor("toast: 图片上传失败");
        assertEquals(null, ProductRepository.getInstance().getByBarCode("10001").getImageUrl());
    }

    /**
     * The crop tab gets the camera's frame (640x480) with the default box (80,60)-(560,420); the
     * left-top corner dragged out to (40,30) and "save and return" keep the new points, and the next
     * photo is cropped to the box round them.
     */
    @Test
    public void movingACropCornerChangesTheSavedCropPoints() {
        Bundle extras = new Bundle();
        extras.putBinder("bitmap", new BitmapBinder(BitmapFactory.decodeFile(System.getProperty("camera.frames") + "/apple.png")));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class).putExtras(extras);
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
        LinearLayout navigation = settings.findViewById(R.id.ll_setting_navigation);
        navigation.getChildAt(4).performClick();
        screen.settle(200);
        IrregularCropView crop = settings.findViewById(R.id.crop_img);
        crop.draw(new Canvas(Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888)));
        drag(crop, 80, 60, 40, 30);
        navigation.getChildAt(5).performClick();
        screen.settle(200);

        CropPoints saved = new com.google.gson.Gson().fromJson(PosConfigManager.getInstance().get("CAMERA_CROP_POINTS"), CropPoints.class);
        assertEquals(40, saved.getX1());
        assertEquals(30, saved.getY1());
        assertEquals(40, WMPOSApplication.getInstance().mCropPoints.getX1());

        Camera2SupportActivity camera = (Camera2SupportActivity) screen.launch(RecognitionPicActivity.class);
        Bitmap photo = camera.getClearestScaleBitmap(1, true).getCrop();
        assertEquals(560 - 40, photo.getWidth());
        assertEquals(420 - 30, photo.getHeight());
    }

    private void drag(View view, float fromX, float fromY, float toX, float toY) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, toX, toY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, toX, toY, 0));
        screen.settle(100);
    }

    /** The picture window with 苹果 found, chosen and photographed. */
    private ProductImagePopWindow productImageWindow() {
        Camera2SupportActivity host = (Camera2SupportActivity) screen.launch(RecognitionPicActivity.class);
        ProductImagePopWindow window = new ProductImagePopWindow(host, host.findViewById(android.R.id.content));
        window.showWindow();
        screen.settle(200);
        screen.type("et_product_search", "苹果");
        screen.tap("tv_product_searchButton");
        screen.settle(300);
        tapItem("rv_product", 0);
        screen.tap("tv_ScalePicture");
        assertTrue(screen.screenText().contains("toast: 商品图片已拍摄"));
        return window;
    }

    /** Lets time pass until the screen shows the text (toasts included), at most 10 s. */
    private void waitFor(String text) {
        StringBuilder seen = new StringBuilder();
        for (int i = 0; i < 50 && seen.indexOf(text) < 0; i++) {
            screen.settle(200);
            seen.append(screen.screenText());
        }
        assertTrue(seen.toString(), seen.indexOf(text) >= 0);
    }

    private void tapItem(String list, int position) {
        RecyclerView recyclerView = (RecyclerView) screen.find(list);
        View item = recyclerView.findViewHolderForAdapterPosition(position).itemView;
        item.performClick();
        screen.settle(200);
    }

    private static void picture(File file, int color) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        new Canvas(bitmap).drawColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static OkHttpClient http() {
        return new OkHttpClient();
    }

    private JsonObject cloudGet(String path) {
        String token = PreferencesManager.getInstance().getLoginResponse().getAccessToken();
        Request request = new Request.Builder().url(cloud.getBaseUrl() + path).header("Authorization", "Bearer " + token).build();
        try (Response response = http().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
