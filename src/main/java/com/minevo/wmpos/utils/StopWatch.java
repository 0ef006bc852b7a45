/*
 * Times named sections one after another in wall-clock milliseconds. start and stop must
 * alternate. Each stop appends one name and one duration to two parallel lists and adds to the
 * total, and prettyPrint reports only the completed sections.
 */
package com.minevo.wmpos.utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 分段计时：start(任务名) 与 stop() 成对使用，prettyPrint 列出各段耗时（毫秒）与占比
 */
public class StopWatch {
    private final String id;
    private final List<String> taskNames = new ArrayList<>();
    private final List<Long> taskMillis = new ArrayList<>();
    /**
     * Non-null exactly while a section is running; start and stop each throw when it is in the
     * wrong state.
     */
    private String currentTaskName;
    private long startMillis;
    private long totalMillis;

    public StopWatch(String id) {
        this.id = id;
    }

    public void start(String taskName) {
        if (currentTaskName != null) {
            throw new IllegalStateException("StopWatch '" + id + "' is already running");
        }
        currentTaskName = taskName;
        startMillis = System.currentTimeMillis();
    }

    public void stop() {
        if (currentTaskName == null) {
            throw new IllegalStateException("StopWatch '" + id + "' is not running");
        }
        long elapsed = System.currentTimeMillis() - startMillis;
        totalMillis += elapsed;
        taskNames.add(currentTaskName);
        taskMillis.add(elapsed);
        currentTaskName = null;
    }

    public String prettyPrint() {
        StringBuilder text = new StringBuilder();
        text.append("StopWatch '").append(id).append("': running time = ").append(totalMillis).append(" ms\n");
        text.append("---------------------------------------------\n");
        text.append("ms         %     Task name\n");
        text.append("---------------------------------------------\n");
        for (int i = 0; i < taskNames.size(); i++) {
            long millis = taskMillis.get(i);
            // Guards the zero total, which would otherwise print NaN. For example, sections of 30
            // and 70 ms print as 30% and 70%.
            double percent = totalMillis == 0 ? 0 : millis * 100.0 / totalMillis;
            // Locale.ROOT keeps the number format the same under any device locale, and the ms
            // column is left-aligned in 10 characters.
            text.append(String.format(Locale.ROOT, "%-10d %3.0f%%  %s%n", millis, percent, taskNames.get(i)));
        }
        return text.toString();
    }
}
