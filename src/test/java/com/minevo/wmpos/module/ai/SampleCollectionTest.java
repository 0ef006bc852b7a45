package com.minevo.wmpos.module.ai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.work.WorkManager;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.minevo.wmpos.R;
import com.minevo.wmpos.WMPOSApplication;
import com.minevo.wmpos.camera2.support.Camera2SupportActivity;
import com.minevo.wmpos.dao.repository.impl.ProductRepository;
import com.minevo.wmpos.data.local.PreferencesManager;
import com.minevo.wmpos.jobs.DownloadPosConfigJob;
import com.minevo.wmpos.data.local.posconfig.PosConfigManager;
import com.minevo.wmpos.data.remote.api.ApiService;
import com.minevo.wmpos.model.aibean.CropPoints;
import com.minevo.wmpos.model.swagger.LoginRequest;
import com.minevo.wmpos.model.swagger.LoginResponse;
import com.minevo.wmpos.model.swagger.StoreProductDTO;
import com.minevo.wmpos.module.setting.SettingsActivity;
import com.minevo.wmpos.module.weighting2.WeighingTestBase;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.Collections;

import javax.imageio.ImageIO;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * AI samples, product pictures and the camera crop, opened from the weighing screen, with the
 * camera stand-in seeing a red item, two model classes (a red one and a green one) and the cloud
 * stand-in: a sample with its photos reaches the server and the day's count goes up; a product's
 * new picture is kept on the server and locally; a refused upload shows the screen's message; a
 * crop corner moved in the settings' crop tab is saved and the camera crops with it.
 */
public class SampleCollectionTest extends WeighingTestBase {

    @Override
    protected void beforeScreen() throws Exception {
        File classes = new File(bench.cameraFrames.getParentFile(), "mnn-classes-" + System.nanoTime());
        classes.mkdirs();
        picture("M01_苹果.png", 0xC0201C, 1);
        picture("M02_青菜.png", 0x40A040, 2);
        for (String name : new String[]{"M01_苹果.png", "M02_青菜.png"}) {
            new File(bench.cameraFrames, name).renameTo(new File(classes, name));
        }
        System.setProperty("mnn.classes", classes.getPath());
        bench.showCamera("red");

        LoginRequest login = new LoginRequest();
        login.setUsername("admin");
        login.setPassword("123456");
        PreferencesManager.getInstance().saveLoginResponse(ApiService.getInstance().login(login).blockingFirst().getData());
        // the picture as the product sync keeps it: the cloud's URL
        StoreProductDTO apple = ProductRepository.getInstance().getByBarCode("10001");
        apple.setImageUrl(cloud.getBaseUrl() + "files/apple.png");
        ProductRepository.getInstance().save(apple);
    }

    @After
    public void noClasses() {
        System.clearProperty("mnn.classes");
    }

    /** Photos, barcode lookup, recognition and the chosen model, submitted from the collection screen. */
    @Test
    public void sampleFromTheCollectionScreenReachesTheServer() throws IOException {
        int before = samplesOfTheApple();
        screen.tap("tv_product_empty");
        assertTrue(screen.current() instanceof RecognitionPicActivity);
        for (int i = 0; i < 5; i++) {
            screen.tap("tv_getphpto");
        }
        assertEquals("图像采集(5)", text("tv_getphpto"));
        for (char digit : "10001".toCharArray()) {
            screen.tap("btn_" + digit);
        }
        screen.tap("tv_inquire");
        assertEquals("苹果", text("et_shopname"));
        screen.tap("tv_shibie");
        tapItem("recycler_view_recognition", 0);
        screen.tap("tv_commit");
        waitFor("toast: 提交成功!");

        JsonArray samples = cloudGet("api/ai-products?productId=2001").getAsJsonArray("data");
        assertEquals(before + 1, samples.size());
        JsonObject sample = samples.get(samples.size() - 1).getAsJsonObject();
        assertEquals("10001", sample.get("barCode").getAsString());
        assertEquals("M01", sample.get("modelCode").getAsString());
        JsonArray urls = sample.getAsJsonArray("weighImageUrls");
        assertEquals(5, urls.size());
        try (Response image = new OkHttpClient().newCall(new Request.Builder().url(urls.get(0).getAsString()).build()).execute()) {
            assertEquals(200, image.code());
            assertTrue(image.body().bytes().length > 0);
        }
    }

    /** The photo window shows the day's count, and after a sample with its photos the count is one more. */
    @Test
    public void sampleFromThePhotoWindowRaisesTheDayCount() {
        screen.longPress("iv_product_empty");
        screen.settle(500);
        String count = text("tv_productCount");
        assertTrue(count, count.endsWith("个"));
        int before = Integer.parseInt(count.substring(0, count.length() - 1));
        for (char digit : "10001".toCharArray()) {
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
        await("tv_productCount", (before + 1) + "个");
    }

    /** Search, photo and upload: the new picture's URL is the product's on the server and locally. */
    @Test
    public void productPictureIsSavedOnTheServerAndLocally() {
        productImageWindow();
        screen.tap("tv_Upload_image");
        waitFor("toast: 图片更新成功");

        String local = ProductRepository.getInstance().getByBarCode("10001").getImageUrl();
        assertTrue(local, local.startsWith(cloud.getBaseUrl() + "files/") && !local.endsWith("/apple.png"));
        StoreProductDTO remote = ApiService.getInstance()
                .getStoreProductById(1, 10, "1001", Collections.singletonList("2001")).blockingFirst().getData().getRecords().get(0);
        assertEquals(local, remote.getImageUrl());
    }

    /** With the login expired the cloud refuses the upload: the screen's message, and the product keeps its picture. */
    @Test
    public void refusedUploadShowsTheMessage() {
        productImageWindow();
        LoginResponse expired = new LoginResponse();
        expired.setAccessToken("expired");
        PreferencesManager.getInstance().saveLoginResponse(expired);
        screen.tap("tv_Upload_image");
        waitFor("toast: 图片上传失败");
        assertEquals(cloud.getBaseUrl() + "files/apple.png", ProductRepository.getInstance().getByBarCode("10001").getImageUrl());
    }

    /**
     * Settings from the weighing screen get the camera's frame and the crop tab shows the saved
     * box (the cloud's, once the POS configuration is downloaded, else the default one); its
     * left-top corner dragged 20 px out and "save and return" keep the new points, and the camera
     * then crops to the box round them.
     */
    @Test
    public void movingACropCornerChangesTheSavedCropPoints() throws Exception {
        for (int i = 0; i < 100 && !WorkManager.getInstance(RuntimeEnvironment.getApplication())
                .getWorkInfosForUniqueWork(DownloadPosConfigJob.class.getName()).get().stream().allMatch(w -> w.getState().isFinished()); i++) {
            screen.settle(100);
        }
        BufferedImage frame = new BufferedImage(640, 480, BufferedImage.TYPE_INT_RGB);
        ImageIO.write(frame, "png", new File(bench.cameraFrames, "frame-" + (System.currentTimeMillis() + 1000) + ".png"));
        WMPOSApplication.getInstance().posProjectSetting.setEnterSettingPage(true);
        screen.tap("tv_search_setting");
        SettingsActivity settings = (SettingsActivity) screen.current();
        LinearLayout navigation = settings.findViewById(R.id.ll_setting_navigation);
        navigation.getChildAt(4).performClick();
        screen.settle(200);
        IrregularCropView crop = settings.findViewById(R.id.crop_img);
        crop.draw(new Canvas(Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888)));
        Point leftTop = new Point(crop.getCropPoints()[0]);
        int right = Math.max(crop.getCropPoints()[2].x, crop.getCropPoints()[3].x);
        int bottom = Math.max(crop.getCropPoints()[1].y, crop.getCropPoints()[3].y);
        long t = SystemClock.uptimeMillis();
        crop.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, leftTop.x, leftTop.y, 0));
        crop.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, leftTop.x - 20, leftTop.y - 20, 0));
        crop.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, leftTop.x - 20, leftTop.y - 20, 0));
        navigation.getChildAt(5).performClick();
        screen.settle(500);

        CropPoints saved = new Gson().fromJson(PosConfigManager.getInstance().get("CAMERA_CROP_POINTS"), CropPoints.class);
        assertEquals(leftTop.x - 20, saved.getX1());
        assertEquals(leftTop.y - 20, saved.getY1());
        assertEquals(leftTop.x - 20, WMPOSApplication.getInstance().mCropPoints.getX1());
        Bitmap photo = ((Camera2SupportActivity) screen.current()).getClearestScaleBitmap(1, true).getCrop();
        assertEquals(right - (leftTop.x - 20), photo.getWidth());
        assertEquals(bottom - (leftTop.y - 20), photo.getHeight());
    }

    /** The picture window (long press on the search icon) with 苹果 found, chosen and photographed. */
    private void productImageWindow() {
        screen.longPress("ic_search");
        screen.type("et_product_search", "苹果");
        screen.tap("tv_product_searchButton");
        screen.settle(300);
        tapItem("rv_product", 0);
        screen.tap("tv_ScalePicture");
        waitFor("toast: 商品图片已拍摄");
    }

    private int samplesOfTheApple() {
        return cloudGet("api/ai-products?productId=2001").getAsJsonArray("data").size();
    }

    /** Lets time pass until the screen shows the text (toasts included), at most 10 s. */
    private void waitFor(String expected) {
        StringBuilder seen = new StringBuilder();
        for (int i = 0; i < 50 && seen.indexOf(expected) < 0; i++) {
            screen.settle(200);
            seen.append(screen.screenText());
        }
        assertTrue(seen.toString(), seen.indexOf(expected) >= 0);
    }

    private void tapItem(String list, int position) {
        RecyclerView recyclerView = (RecyclerView) screen.find(list);
        View item = recyclerView.findViewHolderForAdapterPosition(position).itemView;
        TextView name = item.findViewById(R.id.tv) != null ? item.findViewById(R.id.tv) : item.findViewById(R.id.productItem_name);
        assertTrue(name.getText().toString().startsWith("苹果"));
        item.performClick();
        screen.settle(200);
    }

    private JsonObject cloudGet(String path) {
        String token = PreferencesManager.getInstance().getLoginResponse().getAccessToken();
        Request request = new Request.Builder().url(cloud.getBaseUrl() + path).header("Authorization", "Bearer " + token).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
