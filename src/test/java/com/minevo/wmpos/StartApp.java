package com.minevo.wmpos;

import static org.robolectric.Shadows.shadowOf;

import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Process;
import android.speech.tts.TextToSpeech;

import com.google.zxing.NotFoundException;
import com.minevo.wmpos.app.AppFixture;
import com.minevo.wmpos.app.ScreenDriver;
import com.minevo.wmpos.app.UsbDevices;
import com.minevo.wmpos.app.WeighingBench;
import com.minevo.wmpos.module.login.LaunchActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.DatagramSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Stream;

import com.pelviza.sim.SimPrinter;

import sim.scale.AclasScaleSim;

import stubs.cloud.CloudServer;

/**
 * The start command (see README "Start"): boots the app in Robolectric with the cloud stand-in on
 * its sample data, the simulated scale, label printer and camera, opens the launcher, and takes
 * commands on standard input. After each command it prints the texts on screen and saves a
 * screenshot to target/screen.png.
 */
public class StartApp {

    /**
     * Printed once at the first session and again after any unknown command.
     */
    static final String HELP = String.join("\n",
            "commands:",
            "  tap <id|text>[#n]      tap a view (id name as in the layout, or the text it shows; #n: the n-th such view)",
            "  long <id|text>[#n]     long-press a view",
            "  type <id> <text>       type into a text field",
            "  back                   the back key",
            "  wait <ms>              let time pass",
            "  weight <grams> [moving]  put a load on the scale (stable unless 'moving'); 0 empties it",
            "  picture <red|yellow|green|orange|purple|file>  what the camera sees",
            "  paper <out|in>         the label printer's paper",
            "  labels                 the labels printed so far",
            "  scale <port>           a simulated scale on /dev/<port> (e.g. ttyS5); weight loads it from then on",
            "  printer <port>         a Teraoka label printer on /dev/<port> (printer mode 13, pelviza printer1Type=2)",
            "  scan <code>            a USB barcode scanner (plugged in at the first scan) reads the code",
            "  run <class> [args]     runs a stand-in's main (e.g. sim.transfer.DigiFtpSender FILE...)",
            "  screen                 print the screen again",
            "  shot [file]            save a screenshot (default target/screen.png)",
            "  quit");

    /** The devices, made in the app's sandbox (classes there are not the ones main() sees); they outlive the app's restarts. */
    static WeighingBench bench;
    /** The Teraoka printers added by the printer command, by port. */
    static final Map<String, SimPrinter> teraoka = new java.util.TreeMap<>();
    /**
     * One reader serves the whole process, so input already buffered in one session is still there
     * for the next one after a restart.
     */
    static final BufferedReader IN = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));

    /**
     * The application as a device creates it: after the app's own restart, from the files (settings,
     * database, external storage) the previous session left.
     */
    public static class Device extends WMPOSApplication {
        @Override
        public void onCreate() {
            // clearProperty both reads and removes the path, so the files are restored once per
            // restart. This also ends main's loop when a session finishes without a restart,
            // because the property is then unset.
            String kept = System.clearProperty("wmpos.start.kept");
            if (kept != null) {
                Path from = Paths.get(kept);
                Path to = RuntimeEnvironment.getTempDirectory().getBasePath();
                try (Stream<Path> files = Files.walk(from)) {
                    for (Path file : (Iterable<Path>) files::iterator) {
                        // Only files are copied; directories are created as their files need them,
                        // so empty directories are not recreated.
                        Path target = to.resolve(from.relativize(file).toString());
                        if (!Files.isDirectory(file)) {
                            Files.createDirectories(target.getParent());
                            Files.copy(file, target, StandardCopyOption.REPLACE_EXISTING);
                        }
                    }
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            }
            // The files are copied before super.onCreate so the app's startup reads the settings
            // and database the previous session left.
            super.onCreate();
        }
    }

    public static void main(String[] args) throws Exception {
        // Without wmpos.start this process is the user's command: it runs the real session in a
        // child and exits with the child's status.
        if (System.getProperty("wmpos.start") == null) {
            System.exit(fork());
        }
        CloudServer cloud = AppFixture.startCloud(AppFixture.machineId());
        // Binding port 0 and closing the socket gets a UDP port that was free at that moment,
        // which is then handed to the app as its own UDP port.
        try (DatagramSocket free = new DatagramSocket(0)) {
            System.setProperty("wmpos.udp.port", String.valueOf(free.getLocalPort()));
        }
        System.setProperty("wmpos.udp.address", "127.0.0.1");
        // The peer port keeps any value given with -D, otherwise 9002.
        System.setProperty("wmpos.udp.peer.port", System.getProperty("wmpos.udp.peer.port", "9002"));
        System.out.println("cloud stand-in on " + cloud.getBaseUrl() + " (user admin / 123456, company code M001; this POS: "
                + AppFixture.machineId() + ")");
        Result result;
        // a session that ends with the app's own restart leaves its stored files in wmpos.start.kept
        do {
            // Each pass is a fresh Robolectric run of Session; the traces of its failures are
            // printed, and a failing session ends the loop.
            result = JUnitCore.runClasses(Session.class);
            for (Failure failure : result.getFailures()) {
                System.out.println(failure.getTrace());
            }
        } while (result.wasSuccessful() && System.getProperty("wmpos.start.kept") != null);
        cloud.stop();
        // The exit status is 0 only if the last session passed.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /**
     * Runs the app in a JVM of its own with the settings the tests run with (pom.xml's surefire
     * argLine): names resolve only to this machine, and the native bitmap decoder may read file
     * descriptors. Standard input and output are this process's.
     */
    private static int fork() throws Exception {
        // The context class loader's URLs come first and java.class.path follows, so the child
        // sees the same classes as this process.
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
                "-Dwmpos.start=child"));
        // the settings the README names, given to this command with -D
        for (String name : System.getProperties().stringPropertyNames()) {
            // Only properties with these prefixes are passed to the child, each as its own -D
            // option.
            if (name.matches("(wmpos|mnn|camera|printer|serial|pelviza|usblp|gpio)\\..*")) {
                command.add("-D" + name + "=" + System.getProperty(name));
            }
        }
        // the native stand-ins (stubs/native) and their files, as the tests have them unless set here
        String natives = new File("target/native").getAbsolutePath();
        command.addAll(java.util.Arrays.asList("-Djava.library.path=" + natives, "-Djna.library.path=" + natives,
                "-cp", classPath.toString(), StartApp.class.getName()));
        // inheritIO lets the child read from and print to this terminal directly.
        ProcessBuilder child = new ProcessBuilder(command).inheritIO();
        // putIfAbsent keeps any value from the user's environment; only missing variables point
        // into target.
        child.environment().putIfAbsent("BIZPRN_SPOOL", new File("target/bizprn-spool").getAbsolutePath());
        child.environment().putIfAbsent("APITEST_SCALE", new File("target/apitest-scale.txt").getAbsolutePath());
        new File(child.environment().get("BIZPRN_SPOOL")).mkdirs();
        Path platter = Paths.get(child.environment().get("APITEST_SCALE"));
        // The scale file is seeded with "0 1" only when it does not exist, so an existing file is
        // kept between starts.
        if (!Files.exists(platter)) {
            Files.write(platter, "0 1\n".getBytes(StandardCharsets.US_ASCII));
        }
        return child.start().waitFor();
    }

    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "zh-rCN-w1280dp-h800dp-land-mdpi", application = Device.class, shadows = UsbDevices.HidConnection.class)
    public static class Session {

        /** The services the app has started and not yet stopped. */
        private final Map<ComponentName, ServiceController<? extends Service>> services = new HashMap<>();
        /** The voice engine the app made last, and how many of its utterances were printed. */
        private TextToSpeech voice;
        private int said;
        private boolean scannerPlugged;

        @Test
        public void run() throws Exception {
            AppFixture.setAndroidId();
            AppFixture.resetScreenStatics();
            // bench is static, so sessions after a restart keep the same simulated devices; only
            // the first session configures them and prints the help.
            boolean first = bench == null;
            if (first) {
                bench = new WeighingBench();
                bench.configureDevices();
            }
            UsbDevices.plugBizerba(RuntimeEnvironment.getApplication());
            ScreenDriver screen = new ScreenDriver();
            screen.launch(LaunchActivity.class);
            runServices();
            speak();
            show(screen, new File("target/screen.png"));
            if (first) {
                System.out.println(HELP);
            }
            String line;
            while (true) {
                System.out.print("> ");
                System.out.flush();
                line = IN.readLine();
                if (line == null || line.trim().equals("quit")) {
                    break;
                }
                // Splitting into at most 3 parts keeps the rest of the line together: "type
                // et_name hello world" gives the id et_name and the text "hello world".
                String[] parts = line.trim().split("\\s+", 3);
                if (parts[0].isEmpty()) {
                    continue;
                }
                File shot = new File("target/screen.png");
                try {
                    switch (parts[0]) {
                        case "tap":
                            // The whole rest of the line after "tap" is taken, so view texts with
                            // spaces work, e.g. "tap Log in#2".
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
                            // The load is stable unless a third word starting with "mov" follows:
                            // "weight 250 moving" puts an unstable 250 g on the scale.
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
                            for (File page : bench.printer.pages()) {
                                System.out.println(page + " " + barcode(page));
                            }
                            File[] spool = new File(System.getenv("BIZPRN_SPOOL")).listFiles();
                            // Spool files are sorted by name length, then by name, so "9" comes
                            // before "10".
                            java.util.Arrays.sort(spool, java.util.Comparator.comparing((File page) -> page.getName().length()).thenComparing(File::getName));
                            for (File page : spool) {
                                System.out.println(page + " " + barcode(page));
                            }
                            for (SimPrinter printer : teraoka.values()) {
                                // Each Teraoka printer ends its current page before its pages are
                                // listed.
                                printer.endPage();
                                for (SimPrinter.Page page : printer.getPages()) {
                                    System.out.println(page.png + " " + barcode(page.png));
                                }
                            }
                            break;
                        case "scale":
                            // The new simulator replaces bench.scale, so later weight commands
                            // load this one.
                            bench.scale = new AclasScaleSim();
                            bench.scale.mapDevice("/dev/" + parts[1]);
                            break;
                        case "printer":
                            SimPrinter printer = new SimPrinter(60, new File("target/printer-" + parts[1]));
                            // The port's serial property is set to the address serveTcp returns,
                            // so the app's serial output on that port reaches the simulated
                            // printer.
                            System.setProperty("serial./dev/" + parts[1], printer.serveTcp());
                            teraoka.put(parts[1], printer);
                            break;
                        case "scan":
                            // The scanner is plugged in once per session, and services are run so
                            // the app can react to it before the first code is sent.
                            if (!scannerPlugged) {
                                UsbDevices.plugScanner(RuntimeEnvironment.getApplication());
                                screen.settle(300);
                                runServices();
                                scannerPlugged = true;
                            }
                            UsbDevices.scan(parts[1]);
                            screen.settle(1500);
                            break;
                        case "run":
                            // Unlike parts, the whole line is split, so every word after the class
                            // name becomes an argument to its static main.
                            String[] args = line.trim().split("\\s+");
                            Class.forName(args[1]).getMethod("main", String[].class)
                                    .invoke(null, (Object) java.util.Arrays.copyOfRange(args, 2, args.length));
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
                            // continue skips the settle, the services and the screen print after
                            // an unknown command.
                            continue;
                    }
                } catch (RuntimeException | ReflectiveOperationException | IOException e) {
                    System.out.println("! " + e);
                }
                screen.settle(300);
                runServices();
                speak();
                // The app restarts by killing its own process; this session then ends, and main
                // starts the next one.
                if (ShadowProcess.wasKilled(Process.myPid())) {
                    restart(screen);
                    return;
                }
                show(screen, shot);
            }
            screen.close();
            bench.close();
        }

        /** Creates and starts the services the app started, as Android does, and destroys those it stopped. */
        @SuppressWarnings("unchecked")
        private void runServices() throws ClassNotFoundException {
            ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
            // Drains the started-service queue. A service already running gets another start
            // command, and its startId is the number of services running.
            for (Intent intent; (intent = app.getNextStartedService()) != null; ) {
                ServiceController<? extends Service> service = services.get(intent.getComponent());
                if (service == null) {
                    service = Robolectric.buildService((Class<? extends Service>) Class.forName(intent.getComponent().getClassName()), intent).create();
                    services.put(intent.getComponent(), service);
                }
                service.withIntent(intent).startCommand(0, services.size());
            }
            // Stopped services are removed and destroyed; a stop for a service that is not in the
            // map is ignored.
            for (Intent intent; (intent = app.getNextStoppedService()) != null; ) {
                ServiceController<? extends Service> service = services.remove(intent.getComponent());
                if (service != null) {
                    service.destroy();
                }
            }
        }

        /** Readies each new voice engine as a device's engine does, and prints what the app has spoken since. */
        private void speak() {
            TextToSpeech last = ShadowTextToSpeech.getLastTextToSpeechInstance();
            // Only a new engine with an init listener is readied. onInit with SUCCESS lets the app
            // go on as if the engine had loaded, and the count of printed utterances restarts at 0
            // for it.
            if (last != null && last != voice && shadowOf(last).getOnInitListener() != null) {
                voice = last;
                said = 0;
                shadowOf(last).getOnInitListener().onInit(TextToSpeech.SUCCESS);
            }
            // said indexes into the engine's spoken list, so each utterance is printed exactly
            // once across calls.
            for (java.util.List<String> spoken = voice == null ? java.util.List.of() : shadowOf(voice).getSpokenTextList(); said < spoken.size(); said++) {
                System.out.println("said: " + spoken.get(said));
            }
        }

        /**
         * The app killed its process to restart (WMPOSApplication.restartApplication): its screens and
         * services end, and the next session creates the application again from the files this one
         * stored (see {@link Device}) and opens the launcher.
         */
        private void restart(ScreenDriver screen) {
            System.out.println("(the app restarts)");
            // the scale stops first, and its last readings reach the screen while it is still there
            com.minevo.wmpos.scale.factory.WeighingScaleFactory.getScale().close();
            // so is the printer, whose port the next start may open anew
            com.minevo.wmpos.scale.factory.TicketPrinterFactory.getPrinter().close(RuntimeEnvironment.getApplication());
            // Settling before closing lets those last readings reach the screen.
            screen.settle(300);
            screen.close();
            for (ServiceController<? extends Service> service : services.values()) {
                service.destroy();
            }
            // After onTerminate the temp directory path is recorded; main loops on it, and Device
            // copies those files into the next session.
            RuntimeEnvironment.getApplication().onTerminate();
            System.setProperty("wmpos.start.kept", RuntimeEnvironment.getTempDirectory().getBasePath().toString());
        }

        /** The barcode printed on a label page. */
        private static String barcode(File page) throws Exception {
            try {
                // A page whose barcode cannot be found shows "(no barcode)" instead of failing the
                // labels command.
                return WeighingBench.readBarcode(javax.imageio.ImageIO.read(page));
            } catch (NotFoundException e) {
                return "(no barcode)";
            }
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
