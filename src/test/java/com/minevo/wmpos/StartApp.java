package com.minevo.wmpos;

import com.minevo.wmpos.app.AppFixture;
import com.minevo.wmpos.app.ScreenDriver;
import com.minevo.wmpos.app.WeighingBench;
import com.minevo.wmpos.module.login.LaunchActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.DatagramSocket;
import java.nio.charset.StandardCharsets;

import stubs.cloud.CloudServer;

/**
 * The start command (see README "Start"): boots the app in Robolectric with the cloud stand-in on
 * its sample data, the simulated scale, label printer and camera, opens the launcher, and takes
 * commands on standard input. After each command it prints the texts on screen and saves a
 * screenshot to target/screen.png.
 */
public class StartApp {

    static final String HELP = String.join("\n",
            "commands:",
            "  tap <id|text>          tap a view (id name as in the layout, or the text it shows)",
            "  long <id|text>         long-press a view",
            "  type <id> <text>       type into a text field",
            "  back                   the back key",
            "  wait <ms>              let time pass",
            "  weight <grams> [moving]  put a load on the scale (stable unless 'moving'); 0 empties it",
            "  picture <red|yellow|green|orange|purple|file>  what the camera sees",
            "  paper <out|in>         the label printer's paper",
            "  labels                 the labels printed so far",
            "  screen                 print the screen again",
            "  shot [file]            save a screenshot (default target/screen.png)",
            "  quit");

    /** The devices, made in the app's sandbox (classes there are not the ones main() sees). */
    static WeighingBench bench;

    public static void main(String[] args) throws Exception {
        if (System.getProperty("wmpos.start") == null) {
            System.exit(fork());
        }
        CloudServer cloud = AppFixture.startCloud(AppFixture.machineId());
        try (DatagramSocket free = new DatagramSocket(0)) {
            System.setProperty("wmpos.udp.port", String.valueOf(free.getLocalPort()));
        }
        System.setProperty("wmpos.udp.address", "127.0.0.1");
        System.setProperty("wmpos.udp.peer.port", System.getProperty("wmpos.udp.peer.port", "9002"));
        System.out.println("cloud stand-in on " + cloud.getBaseUrl() + " (user admin / 123456, company code M001; this POS: "
                + AppFixture.machineId() + ")");
        Result result = JUnitCore.runClasses(Session.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        cloud.stop();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /**
     * Runs the app in a JVM of its own with the settings the tests run with (pom.xml's surefire
     * argLine): names resolve only to this machine, and the native bitmap decoder may read file
     * descriptors. Standard input and output are this process's.
     */
    private static int fork() throws Exception {
        StringBuilder classPath = new StringBuilder();
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        if (loader instanceof java.net.URLClassLoader) {
            for (java.net.URL url : ((java.net.URLClassLoader) loader).getURLs()) {
                classPath.append(new File(url.toURI()).getPath()).append(File.pathSeparator);
            }
        }
        classPath.append(System.getProperty("java.class.path"));
        java.util.List<String> command = new java.util.ArrayList<>(java.util.Arrays.asList(
                new File(System.getProperty("java.home"), "bin/java").getPath(),
                "--add-opens", "java.base/java.io=ALL-UNNAMED",
                "-Drobolectric.usePreinstrumentedJars=false",
                "-Djdk.net.hosts.file=" + new File("src/test/hosts").getAbsolutePath(),
                "-Dwmpos.start=child",
                "-cp", classPath.toString(),
                StartApp.class.getName()));
        return new ProcessBuilder(command).inheritIO().start().waitFor();
    }

    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "zh-rCN-w1280dp-h800dp-land-mdpi")
    public static class Session {

        @Test
        public void run() throws Exception {
            AppFixture.setAndroidId();
            bench = new WeighingBench();
            bench.configureDevices();
            ScreenDriver screen = new ScreenDriver();
            screen.launch(LaunchActivity.class);
            show(screen, new File("target/screen.png"));
            System.out.println(HELP);
            BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
            String line;
            while (true) {
                System.out.print("> ");
                System.out.flush();
                line = in.readLine();
                if (line == null || line.trim().equals("quit")) {
                    break;
                }
                String[] parts = line.trim().split("\\s+", 3);
                if (parts[0].isEmpty()) {
                    continue;
                }
                File shot = new File("target/screen.png");
                try {
                    switch (parts[0]) {
                        case "tap":
                            screen.tap(line.trim().substring(4).trim());
                            break;
                        case "long":
                            screen.longPress(line.trim().substring(5).trim());
                            break;
                        case "type":
                            screen.type(parts[1], parts.length > 2 ? parts[2] : "");
                            break;
                        case "back":
                            screen.back();
                            break;
                        case "wait":
                            screen.settle(Long.parseLong(parts[1]));
                            break;
                        case "weight":
                            bench.scale.setWeight(Integer.parseInt(parts[1]), parts.length < 3 || !parts[2].startsWith("mov"));
                            screen.settle(1500);
                            break;
                        case "picture":
                            bench.showCamera(parts[1]);
                            break;
                        case "paper":
                            bench.printer.setPaperOut(parts[1].equals("out"));
                            break;
                        case "labels":
                            System.out.println(bench.printer.pages());
                            break;
                        case "shot":
                            if (parts.length > 1) {
                                shot = new File(parts[1]);
                            }
                            break;
                        case "screen":
                            break;
                        default:
                            System.out.println(HELP);
                            continue;
                    }
                } catch (RuntimeException e) {
                    System.out.println("! " + e.getMessage());
                }
                screen.settle(300);
                show(screen, shot);
            }
            screen.close();
            bench.close();
        }

        private static void show(ScreenDriver screen, File shot) throws Exception {
            StringBuilder keys = new StringBuilder();
            StringBuilder out = new StringBuilder();
            for (String row : screen.screenText().split("\n")) {
                // the keyboards' keys in one line
                if (row.matches("(tv_number_|tv_english_|txt_)[0-9a-z]{1,2}: .*")) {
                    keys.append(row, 0, row.indexOf(':')).append(' ');
                } else {
                    out.append(row).append('\n');
                }
            }
            System.out.print(out);
            if (keys.length() > 0) {
                System.out.println("keys: " + keys.toString().trim());
            }
            System.out.println("screenshot: " + screen.screenshot(shot));
        }
    }
}
