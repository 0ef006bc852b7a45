/*
 * Stand-in for the ZQ printer SDK's ShellExecutor (not served): feeds the commands to a shell
 * (sh here, su on the device) and returns its exit code, -1 if it could not run.
 */
package com.zqprintersdk.common;

import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public class ShellExecutor {

    public static int exec(String commands) {
        try {
            Process process = new ProcessBuilder("sh").redirectErrorStream(true).start();
            try (OutputStream in = process.getOutputStream()) {
                in.write(commands.getBytes(StandardCharsets.UTF_8));
            }
            process.getInputStream().readAllBytes();
            return process.waitFor();
        } catch (Exception e) {
            return -1;
        }
    }
}
