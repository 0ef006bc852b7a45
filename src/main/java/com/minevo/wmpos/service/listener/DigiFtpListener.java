/*
 * An Apache FtpServer ftplet that, after each command, spots completed uploads and reports the
 * stored file's base name to the listener given at construction. Every command, reported or not,
 * then goes on to the default ftplet handling.
 */
package com.minevo.wmpos.service.listener;

import com.elvishew.xlog.XLog;

import java.io.File;
import java.io.IOException;

import org.apache.ftpserver.ftplet.DefaultFtplet;
import org.apache.ftpserver.ftplet.FtpException;
import org.apache.ftpserver.ftplet.FtpReply;
import org.apache.ftpserver.ftplet.FtpRequest;
import org.apache.ftpserver.ftplet.FtpSession;
import org.apache.ftpserver.ftplet.FtpletResult;

/**
 * DIGI秤FTP上传监听：每个文件上传完成（STOR 回复 226）后，把文件名交给上传监听器
 */
public class DigiFtpListener extends DefaultFtplet {
    private final OnFileUploadListener listener;

    public DigiFtpListener(OnFileUploadListener listener) {
        this.listener = listener;
    }

    @Override
    public FtpletResult afterCommand(FtpSession session, FtpRequest request, FtpReply reply) throws FtpException, IOException {
        // Failed or aborted STOR replies and all other commands pass through unreported; for
        // example, "STOR in/plu.dat" ending in 226 reports "plu.dat".
        if ("STOR".equalsIgnoreCase(request.getCommand()) && request.hasArgument()
                && reply != null && reply.getCode() == FtpReply.REPLY_226_CLOSING_DATA_CONNECTION) {
            // 只传文件名，文件位于FTP用户主目录
            String fileName = new File(request.getArgument()).getName();
            XLog.i("DIGI文件上传完成: %s", fileName);
            // The listener runs on the FTP session's thread and must not be null.
            listener.onUploadSuccess(fileName);
        }
        return super.afterCommand(session, request, reply);
    }

    /**
     * 文件上传完成回调
     */
    public interface OnFileUploadListener {
        void onUploadSuccess(String fileName);
    }
}
