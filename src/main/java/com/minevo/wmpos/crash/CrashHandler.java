/*
 * Catches exceptions that no thread handled, writes a text report of each one into a folder under
 * the log directory, and then hands the exception on to the handler that was the default before.
 * init builds the handler and installs it, and setAppend and setSimple can be chained after it.
 * Their flags are read only when a crash happens. Any failure while writing the report is dropped,
 * so the earlier handler still runs.
 */
package com.minevo.wmpos.crash;

import android.content.Context;
import android.os.Build;

import com.minevo.wmpos.utils.PathUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 崩溃处理：未捕获的异常写入日志目录下的崩溃报告（目录名为 init 时给出的名称），再交给之前的处理器
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    /**
     * Every init replaces this. A second init captures the first handler as its previous one, so a
     * single crash is then reported by both.
     */
    private static CrashHandler instance;

    private final Context context;
    private final String dirName;
    private final Thread.UncaughtExceptionHandler previousHandler;
    /**
     * 追加到当天的报告文件；否则每次崩溃一个新文件
     */
    private boolean append;
    /**
     * 简要报告只有异常信息；否则加上设备信息和完整堆栈
     */
    private boolean simple;

    private CrashHandler(Context context, String dirName) {
        this.context = context;
        this.dirName = dirName;
        // Read before init installs this object, so it is the handler that was the default until
        // now. When there was none it is null, and nothing runs after the report.
        this.previousHandler = Thread.getDefaultUncaughtExceptionHandler();
    }

    /**
     * 装上崩溃处理器，成为默认的未捕获异常处理器
     *
     * @param context 应用
     * @param dirName 日志目录下保存崩溃报告的目录名
     */
    public static synchronized CrashHandler init(Context context, String dirName) {
        instance = new CrashHandler(context.getApplicationContext() != null ? context.getApplicationContext() : context, dirName);
        Thread.setDefaultUncaughtExceptionHandler(instance);
        return instance;
    }

    public CrashHandler setAppend(boolean append) {
        this.append = append;
        return this;
    }

    public CrashHandler setSimple(boolean simple) {
        this.simple = simple;
        return this;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        try {
            writeReport(thread, ex);
        } catch (Exception ignored) {
            // 报告写不出时照常交给之前的处理器
        }
        if (previousHandler != null) {
            previousHandler.uncaughtException(thread, ex);
        }
    }

    private void writeReport(Thread thread, Throwable ex) throws Exception {
        File dir = new File(PathUtils.getLogParent(), dirName);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return;
        }
        Date now = new Date();
        // Locale.US keeps the digits ASCII whatever the device language is. In append mode the
        // name carries only the day, so every crash of one day lands in one file; otherwise the
        // millisecond stamp gives each crash its own file.
        String name = append
                ? "crash_" + new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(now) + ".log"
                : "crash_" + new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss-SSS", Locale.US).format(now) + ".log";
        StringBuilder report = new StringBuilder();
        report.append("======== ").append(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(now))
                .append(" thread ").append(thread == null ? "" : thread.getName()).append('\n');
        if (simple) {
            report.append(ex).append('\n');
        } else {
            report.append("Package: ").append(context.getPackageName()).append('\n')
                    .append("Device: ").append(Build.MANUFACTURER).append(' ').append(Build.BRAND).append(' ').append(Build.MODEL).append('\n')
                    .append("Android: ").append(Build.VERSION.RELEASE).append(" (SDK ").append(Build.VERSION.SDK_INT).append(")\n");
            StringWriter trace = new StringWriter();
            ex.printStackTrace(new PrintWriter(trace));
            report.append(trace).append('\n');
        }
        // The append flag also opens the file for appending. Without it, a file with the same name
        // would be overwritten.
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(new File(dir, name), append), StandardCharsets.UTF_8)) {
            writer.write(report.toString());
        }
    }
}
