/*
 * Runs an embedded Apache FTP server inside an Android service so a DIGI scale can exchange files
 * with the app's external "DIGI" directory. onCreate records that directory and calls init. init
 * stops any running server, then runs a root shell command that redirects TCP port 21 to port
 * 3721. If that step reports success, it builds and starts the server on port 3721 with one user
 * and a DigiFtpListener bound to the DigiScaleProductTransfer singleton. onDestroy stops the
 * server through release.
 */
package com.minevo.wmpos.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.elvishew.xlog.XLog;
import com.minevo.wmpos.scale.transfer.digi.DigiScaleProductTransfer;
import com.minevo.wmpos.service.listener.DigiFtpListener;

import java.io.DataOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.ftpserver.FtpServer;
import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.ftplet.Authority;
import org.apache.ftpserver.ftplet.FtpException;
import org.apache.ftpserver.ftplet.Ftplet;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.apache.ftpserver.usermanager.impl.WritePermission;

/**
 * DIGI秤数据同步的FTP服务
 */
public class FtpService extends Service {
    private FtpServer server;
    /**
     * Static and set only in onCreate; startFtp uses it as the user's home directory, so init must
     * not run before onCreate has set it.
     */
    private static String rootPath;

    @Override
    public void onCreate() {
        super.onCreate();
        rootPath = getExternalFilesDir("DIGI").getAbsolutePath();

        try {
            init();
        } catch (FtpException e) {
            XLog.e(String.format("FTP服务启动失败:%s",e.toString()));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        release();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }


    public void init() throws FtpException {
        // Stopping first means a repeated init never leaves an earlier server bound to port 3721
        // when the new one starts.
        release();
        // The server is started only when the port redirect step returns true; otherwise only an
        // error is logged and nothing listens.
        if(getPermission()){
            startFtp();
        }else{
            XLog.e("映射端口失败,digi传秤开启失败");
        }
    }

    private void startFtp() throws FtpException{
        FtpServerFactory serverFactory = new FtpServerFactory();
        BaseUser user = new BaseUser();
        user.setName("admin");
        user.setPassword("admin");
        user.setHomeDirectory(rootPath);
        List<Authority> authorities = new ArrayList<>();
        // Without WritePermission the user could only read, and the scale could not upload files
        // into the home directory.
        authorities.add(new WritePermission());// 这里给予写权限

        user.setAuthorities(authorities);
        serverFactory.getUserManager().save(user);// 保存用户

        // 配置 Ftp Server
        ListenerFactory listenerFactory = new ListenerFactory();
        // Clients that connect to the standard port 21 reach this port through the iptables
        // redirect set up in getPermission.
        listenerFactory.setPort(3721);
        // 设置自定义监听端口
        serverFactory.addListener("default", listenerFactory.createListener());

        //传入自定义回调方法
        Map<String, Ftplet> ftpletMap = new HashMap<>();
        // The ftplet receives the server's FTP command and session callbacks and passes them to
        // the scale transfer singleton.
        ftpletMap.put("miaFtplet",new DigiFtpListener(DigiScaleProductTransfer.getInstance()));
        serverFactory.setFtplets(ftpletMap);

        // 创建 Ftp Server
        server = serverFactory.createServer();
        server.start();
        XLog.i("DIGI开启成功");
    }

    /**
     * Returns false only when starting su or writing to it throws; a non-zero exit code from the
     * shell is logged, but the method still returns true.
     */
    private boolean getPermission(){
        Process process = null;
        DataOutputStream os = null;
        //映射端口绕过 需要root支持
        String cmd2 = "iptables -t nat -A PREROUTING -p tcp --dport 21 -j REDIRECT --to-ports 3721\n";
        try {
            process = Runtime.getRuntime().exec("su");//权限获取
            os = new DataOutputStream(process.getOutputStream());
            os.writeBytes(cmd2);//命令执行
            // Ending the su shell with exit lets waitFor return with the shell's exit code instead
            // of blocking.
            os.writeBytes("exit\n");
            os.flush();
            int exitCode = process.waitFor();
            if (exitCode != 0) {
                XLog.e("映射端口失败,退出码:" + exitCode);
            }

        } catch (Exception e) {
            XLog.e(e.toString());
            return false;
        } finally {
            try {
                if (os != null) {
                    os.close();
                }
                // Destroying the process in finally releases the su child on every path, including
                // after an exception.
                process.destroy();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return true;
    }

    public void release(){
        stopFtp();
    }

    private void stopFtp(){
        // The null check and reset make stopFtp safe to call repeatedly, as init and onDestroy
        // both do.
        if(server!=null){
            server.stop();
            server = null;
        }
    }

}
