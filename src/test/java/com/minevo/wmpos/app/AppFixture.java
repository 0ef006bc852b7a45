package com.minevo.wmpos.app;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import stubs.cloud.CloudServer;

/**
 * What a test or the start command sets up around the app on this machine: the cloud stand-in
 * on its sample data, with this machine registered as the sample's first POS (by the id the
 * registration screen reads), and the settings that point the app's clients at it.
 */
public class AppFixture {

    public static final File SAMPLE_DATA = new File("stubs/java/stubs/cloud/sample-data.json");

    /**
     * Starts the cloud stand-in on a free loopback port with the sample data, the sample's first
     * POS machine carrying the given MAC, and points the app at it.
     */
    public static CloudServer startCloud(String mac) throws IOException {
        return startCloud(mac, 0);
    }

    /**
     * The same on the given port (0: a free one).
     */
    public static CloudServer startCloud(String mac, int port) throws IOException {
        JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(SAMPLE_DATA.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        JsonElement pos = data.getAsJsonArray("posMachines").get(0);
        pos.getAsJsonObject().addProperty("macAddress", mac);
        File file = File.createTempFile("cloud-data", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), data.toString().getBytes(StandardCharsets.UTF_8));
        CloudServer cloud = CloudServer.start(file, port);
        System.setProperty("wmpos.cloud.url", cloud.getBaseUrl());
        return cloud;
    }

    /**
     * The screens' static state, which outlives an app started anew for each test while
     * Robolectric's clock starts again: the double-tap guards' last tap times, the weighing
     * screen's lock / tare / long-press flags and its temporary price change flag.
     */
    public static void resetScreenStatics() throws ReflectiveOperationException {
        for (String name : new String[]{"lastClickTime", "lastClickTime2"}) {
            java.lang.reflect.Field f = Class.forName("com.minevo.wmpos.utils.ClickUtils").getDeclaredField(name);
            f.setAccessible(true);
            f.setLong(null, 0);
        }
        for (String name : new String[]{"isLock", "isTare", "isLongClick"}) {
            Class.forName("com.minevo.wmpos.module.weighting2.Weighing2Presenter").getField(name).setBoolean(null, false);
        }
        Class.forName("com.minevo.wmpos.module.weighting2.Weighing2Activity").getField("isShowChangePrice").setBoolean(null, false);
    }

    /** The id the registration screen reads when this machine has no network card address. */
    public static final String FALLBACK_ID = "robolectric-pos";

    /** This machine's id as the registration screen reads it: the network card's MAC, else ANDROID_ID. */
    public static String machineId() {
        String mac = com.minevo.wmpos.utils.DeviceUtils.getMacAddress();
        return mac.isEmpty() ? FALLBACK_ID : mac;
    }

    /** Gives the app the ANDROID_ID {@link #machineId()} falls back to. */
    public static void setAndroidId() {
        android.provider.Settings.Secure.putString(org.robolectric.RuntimeEnvironment.getApplication().getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID, FALLBACK_ID);
    }
}
