/*
 * Builds paths under FileUtils.getRootFilePath(). The pictures path has no trailing separator and
 * the log path has one, so callers must join file names to them differently.
 */
package com.minevo.wmpos.utils;

import java.io.File;

/**
 * 应用在外部存储上的目录
 */
public class PathUtils {

    /**
     * 拍照、识别图片的保存目录
     */
    public static String getPicturesParent() {
        return FileUtils.getRootFilePath() + "pictures";
    }

    /**
     * 日志文件目录
     */
    public static String getLogParent() {
        return FileUtils.getRootFilePath() + "log" + File.separator;
    }
}
