package com.minevo.wmpos.app;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.minevo.wmpos.WMPOSApplication;
import com.minevo.wmpos.dao.po.PriceTag;
import com.minevo.wmpos.dao.repository.impl.PriceTagRepository;
import com.minevo.wmpos.dao.repository.impl.ProductRepository;
import com.minevo.wmpos.data.local.PreferencesManager;
import com.minevo.wmpos.data.remote.bean.BarCodeOptions;
import com.minevo.wmpos.model.PosProjectSetting;
import com.minevo.wmpos.model.swagger.LoginUser;
import com.minevo.wmpos.model.swagger.PosMachineDTO;
import com.minevo.wmpos.model.swagger.StoreDTO;
import com.minevo.wmpos.model.swagger.StoreProductDTO;

import java.awt.image.BufferedImage;
import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;

import sim.printer.SimulatedPrinter;
import sim.scale.AclasScaleSim;

/**
 * The weighing scale the app runs on here: the simulated Aclas weighing module on /dev/ttyS3
 * (scale mode 10), the simulated label printer on the Aclas USB printer node (printer mode 3) and
 * the camera's pictures from a folder. Once the app has started, {@link #configureDevices()} makes
 * the settings an installer makes (these devices, a 60 x 40 label, the store's ticket code) and puts
 * the store's products (the cloud sample's) in the local database as the shop's scale software
 * sends them; {@link #configure()} also registers this POS and its user as after a login.
 */
public class WeighingBench implements Closeable {

    public AclasScaleSim scale;
    public final SimulatedPrinter printer;
    public final File cameraFrames;

    public WeighingBench() throws IOException {
        scale = new AclasScaleSim();
        scale.mapDevice("/dev/ttyS3");
        printer = new SimulatedPrinter();
        File usb = Files.createTempDirectory("usblp").toFile();
        File node = new File(usb, "lp0");
        node.createNewFile();
        System.setProperty("usblp.dev", usb.getPath());
        printer.mapDevice(node.getPath());
        cameraFrames = Files.createTempDirectory("camera").toFile();
        System.setProperty("camera.frames", cameraFrames.getPath());
    }

    /**
     * The devices and label in the settings, this POS, store and user, and the products.
     */
    public void configure() throws IOException {
        configureDevices();
        JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(AppFixture.SAMPLE_DATA.toPath()),
                StandardCharsets.UTF_8)).getAsJsonObject();
        Gson gson = new Gson();
        if (PreferencesManager.getInstance().getPos() == null) {
            PreferencesManager.getInstance().savePos(gson.fromJson(data.getAsJsonArray("posMachines").get(0), PosMachineDTO.class));
            PreferencesManager.getInstance().saveStore(gson.fromJson(data.getAsJsonArray("stores").get(0), StoreDTO.class));
            PreferencesManager.getInstance().saveUser(gson.fromJson(data.getAsJsonArray("users").get(0), LoginUser.class));
        }
    }

    /**
     * What the installer sets on this scale: the scale and printer modes, a label, the store's
     * ticket code, and the store's products as the shop's scale software sends them.
     */
    public void configureDevices() throws IOException {
        PosProjectSetting setting = WMPOSApplication.getInstance().posProjectSetting;
        setting.setScaleMode(10);
        setting.setScalePortPosition(3);
        setting.setPrinterMode(3);
        setting.setPriceTagType(0);
        setting.setBarcodeSource(2);

        JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(AppFixture.SAMPLE_DATA.toPath()),
                StandardCharsets.UTF_8)).getAsJsonObject();
        Gson gson = new Gson();
        for (JsonElement product : data.getAsJsonArray("products")) {
            ProductRepository.getInstance().save(gson.fromJson(product, StoreProductDTO.class));
        }
        // the store's ticket code as the local rule: EAN-13 price code, prefix 20 weighed, 21 unit items,
        // in the settings too, where the settings screen reads it
        BarCodeOptions options = gson.fromJson(data.getAsJsonArray("stores").get(0).getAsJsonObject().get("barcodeOptions"), BarCodeOptions.class);
        options.setCountCodeType("TYPE_00001");
        PreferencesManager.getInstance().setBarcodeOptionWithLocal(options);
        setting.setWeightPrefix(options.getPrefixValueWeight());
        setting.setUnitPrefix(options.getPrefixValueUnit());
        PreferencesManager.getInstance().savePosProjectSetting(setting);
        if (PriceTagRepository.getInstance().getDefaultPriceTag() == null) {
            PriceTagRepository.getInstance().savePriceTagPo(new PriceTag(null, 1L, "", 0, "60", "40", LABEL, 1));
        }
    }

    /** A 60 x 40 label: name and total on top, the ticket barcode below. */
    private static final String TEXT = "\"rotate\":0,\"props\":{\"fieldName\":\"\",\"showFieldName\":false,\"textStyle\":{\"fontSize\":40}}}}";
    public static final String LABEL = "["
            + "{\"type\":\"ProductName\",\"position\":{\"left\":10,\"top\":10},\"component\":{\"type\":0," + TEXT + ","
            + "{\"type\":\"TotalPrice\",\"position\":{\"left\":300,\"top\":10},\"component\":{\"type\":0," + TEXT + ","
            + "{\"type\":\"ProductBarcode\",\"position\":{\"left\":20,\"top\":110},\"component\":{\"type\":1,\"rotate\":0,"
            + "\"props\":{\"width\":400,\"height\":150,\"textStyle\":{\"fontSize\":0}}}}]";

    /** The barcode printed on a label page. */
    public static String readBarcode(BufferedImage page) throws NotFoundException {
        int[] pixels = page.getRGB(0, 0, page.getWidth(), page.getHeight(), null, 0, page.getWidth());
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(page.getWidth(), page.getHeight(), pixels)));
        return new MultiFormatReader().decode(image, Collections.singletonMap(DecodeHintType.TRY_HARDER, Boolean.TRUE)).getText();
    }


    /** An empty pan with no zero offset and no tare, as a test starts. */
    public void reset() throws ReflectiveOperationException {
        for (String name : new String[]{"zero", "tare"}) {
            java.lang.reflect.Field f = sim.scale.SimulatedScale.class.getDeclaredField(name);
            f.setAccessible(true);
            f.setInt(scale, 0);
        }
        scale.setWeight(0, true);
        printer.setPaperOut(false);
    }

    /** Puts a picture before the camera: a colour name or a picture file. */
    public void showCamera(String what) throws IOException {
        int[] colours = {0xC0201C, 0xE8D040, 0x40A040, 0xF08020, 0x803080};
        String[] names = {"red", "yellow", "green", "orange", "purple"};
        File target = new File(cameraFrames, "frame-" + System.currentTimeMillis() + ".png");
        for (int i = 0; i < names.length; i++) {
            if (names[i].equals(what)) {
                java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(320, 240, java.awt.image.BufferedImage.TYPE_INT_RGB);
                java.util.Random random = new java.util.Random();
                for (int y = 0; y < 240; y++) {
                    for (int x = 0; x < 320; x++) {
                        int d = random.nextInt(24) - 12;
                        int c = colours[i];
                        int r = Math.max(0, Math.min(255, ((c >> 16) & 0xFF) + d));
                        int g = Math.max(0, Math.min(255, ((c >> 8) & 0xFF) + d));
                        int b = Math.max(0, Math.min(255, (c & 0xFF) + d));
                        image.setRGB(x, y, (r << 16) | (g << 8) | b);
                    }
                }
                javax.imageio.ImageIO.write(image, "png", target);
                return;
            }
        }
        Files.copy(new File(what).toPath(), target.toPath());
    }

    @Override
    public void close() throws IOException {
        scale.close();
        printer.close();
    }
}
