/*
 * A started Android service with no work of its own beyond the platform base class; onBind yields
 * null.
 */
package com.minevo.wmpos.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * 指令服务：称重页关闭时停止它（stopService）；不提供绑定
 */
public class CommandService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
