/*
 * Keeps one client-side connection to a weigh service bound by action and package, and wraps each
 * remote call so callers get a status code or JSON string instead of a RemoteException.
 * connectToService or connectToMaitainService stores the view and starts an asynchronous bind;
 * MtWeighConnect later receives the binder, registers a listener that forwards weight, base-info,
 * tare and zero events to the view, then tells the view it is connected. Until the binder arrives,
 * and after disconnect, every operation returns -1 (or its JSON form), and a RemoteException
 * returns -2. disconnectService unregisters the listener and unbinds, using the same
 * ServiceConnection object that was bound.
 */
package com.mt.retail.weighapi;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.mt.retail.platform.weigh.IMtWeighService;
import com.mt.retail.platform.weigh.IMtWeighServiceListener;

import org.json.JSONException;
import org.json.JSONObject;

public class MtWeighApi {
    private static final String TAG = "MtWeighApi";

    private static final String WEIGH_SERVICE＿ACTION = "com.mt.retail.weighservice";
    private static final String WEIGH_SERVICE＿PACKAGE = "com.mt.retail.platform.weigh";
    private static final String CLIENT_TYPE_TAG = "MtClientType";
    private static final int CLIENT_TYPE_WEIGH = 1;
    private static final int CLIENT_TYPE_MAINTAIN = 2;
    private static final String CLIENT_API_VERSION_TAG = "MtClientApiVersion";
    private static final String CLIENT_API_VERSION_VALUE = "1.0.0";
    private static final String MAINTAIN_API_VERSION_VALUE = "1.0.0";

    /**
     * Negative codes produced by this wrapper itself; int methods return them bare, String methods
     * wrap them with generateJsonResult.
     */
    public static final int RET_JSON_VALUE_NO_CONNECTION = -1;
    public static final int RET_JSON_VALUE_REMOTE_EXCEPTION = -2;
    public static final String RET_JSON_KEY_STATUS = "result";

    /**
     * volatile so the double-checked locking in getInstance never publishes a partly built
     * instance.
     */
    private static volatile MtWeighApi mInstance;

    /**
     * The one connection object is passed to bindService by both connect methods and to
     * unbindService, which needs the same instance to unbind.
     */
    private MtWeighConnect mServiceConnection = new MtWeighConnect();
    /**
     * Read at each callback rather than captured, so a later connect call redirects events from an
     * already registered listener to the new view.
     */
    private IMtWeighView mIMtWeighView;
    private IMtWeighService mMtWeighServiceBinder;
    /**
     * True once any bind has been accepted; only disconnectService clears it.
     */
    private boolean mBound;

    private IMtWeighServiceListener mIMtWeighServiceListener;

    MtWeighApi() {
    }

    /**
     * Locks only while the instance is still null; the second check stops two threads that both
     * saw null from creating two instances.
     */
    public static MtWeighApi getInstance() {
        if (null == mInstance) {
            synchronized (MtWeighApi.class) {
                if (null == mInstance) {
                    mInstance = new MtWeighApi();
                }
            }
        }
        return mInstance;
    }

    /**
     * Called from onServiceConnected after the binder is set. With a view, it builds a new
     * listener, keeps it in a field so disconnectService can unregister it, and registers it with
     * the service.
     */
    private void setDataChangedListener(IMtWeighView iMtWeighView) throws RemoteException {
        if (isNotConnectToService()) {
            return;
        }

        if (null == iMtWeighView) {
            mMtWeighServiceBinder.unregisterCallback(mIMtWeighServiceListener);
        } else {
            mIMtWeighServiceListener = new IMtWeighServiceListener.Stub() {
                @Override
                public void onWeightChanged(String newWeight) {
                    mIMtWeighView.onWeightChanged(newWeight);
                }

                @Override
                public void onBaseInfoChanged(String newBaseInfo) {
                    mIMtWeighView.onBaseInfoChanged(newBaseInfo);
                }

                @Override
                public void onSetTareFinished(String newBaseInfo) {
                    mIMtWeighView.onSetTareFinished(newBaseInfo);
                }

                @Override
                public void onZeroFinished(int status) {
                    mIMtWeighView.onZeroFinished(status);
                }
            };
            mMtWeighServiceBinder.registerCallback(mIMtWeighServiceListener);
        }
    }

    /**
     * The view is stored before binding because onServiceConnected reads it later on the callback.
     * The extras tell the service this is client type 1 with API version 1.0.0; BIND_AUTO_CREATE
     * starts the service if it is not running.
     */
    public boolean connectToService(Context context, IMtWeighView iMtWeighView) {
        mIMtWeighView = iMtWeighView;

        Intent intent = new Intent();
        intent.setAction(WEIGH_SERVICE＿ACTION);
        intent.setPackage(WEIGH_SERVICE＿PACKAGE);
        intent.putExtra(CLIENT_TYPE_TAG, CLIENT_TYPE_WEIGH);
        intent.putExtra(CLIENT_API_VERSION_TAG, CLIENT_API_VERSION_VALUE);

        boolean bound = context.getApplicationContext().bindService(intent, mServiceConnection, Context.BIND_AUTO_CREATE);
        // OR-ing keeps an earlier accepted bind recorded, so a failed later attempt does not make
        // disconnectService skip the unbind.
        mBound |= bound;
        return bound;
    }

    /**
     * Same bind as connectToService but announced as client type 2 with the maintain API version;
     * package-private.
     */
    boolean connectToMaitainService(Context context, IMtWeighView iMtWeighView) {
        mIMtWeighView = iMtWeighView;

        Intent intent = new Intent();
        intent.setAction(WEIGH_SERVICE＿ACTION);
        intent.setPackage(WEIGH_SERVICE＿PACKAGE);
        intent.putExtra(CLIENT_TYPE_TAG, CLIENT_TYPE_MAINTAIN);
        intent.putExtra(CLIENT_API_VERSION_TAG, MAINTAIN_API_VERSION_VALUE);

        boolean bound = context.getApplicationContext().bindService(intent, mServiceConnection, Context.BIND_AUTO_CREATE);
        mBound |= bound;
        return bound;
    }

    /**
     * Unregisters only while a binder is held, and unbinds whenever a bind was accepted. A failed
     * unregister is logged and the unbind still happens.
     */
    public void disconnectService(Context context) {
        if (null != mMtWeighServiceBinder) {
            if (null != mIMtWeighServiceListener) {
                try {
                    mMtWeighServiceBinder.unregisterCallback(mIMtWeighServiceListener);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
            // Cleared here because unbinding does not trigger onServiceDisconnected, and clearing
            // is what makes later calls return the no-connection code.
            mMtWeighServiceBinder = null;
        }
        if (mBound) {
            mBound = false;
            context.getApplicationContext().unbindService(mServiceConnection);
        }
    }

    /**
     * Only checks the binder, so it stays true between a successful bind and the
     * onServiceConnected callback.
     */
    public boolean isNotConnectToService() {
        return (null == mMtWeighServiceBinder);
    }

    public String getApiInfo() {
        return "Weight_API_Ver: " + CLIENT_API_VERSION_VALUE;
    }

    /**
     * On success the service's string is returned unchanged; only failures are turned into JSON
     * here.
     */
    public String getBaseInfo() {
        if (isNotConnectToService()) {
            return generateJsonResult(RET_JSON_VALUE_NO_CONNECTION);
        }

        try {
            return mMtWeighServiceBinder.getBaseInfo();
        } catch (RemoteException e) {
            e.printStackTrace();
            return generateJsonResult(RET_JSON_VALUE_REMOTE_EXCEPTION);
        }
    }

    public String getWeight() {
        if (isNotConnectToService()) {
            return generateJsonResult(RET_JSON_VALUE_NO_CONNECTION);
        }

        try {
            return mMtWeighServiceBinder.getWeight();
        } catch (RemoteException e) {
            e.printStackTrace();
            return generateJsonResult(RET_JSON_VALUE_REMOTE_EXCEPTION);
        }
    }

    /**
     * Returns the service's int result as is, or one of the two negative wrapper codes.
     */
    public int setZero() {
        if (isNotConnectToService()) {
            return RET_JSON_VALUE_NO_CONNECTION;
        }

        try {
            return mMtWeighServiceBinder.setZero();
        } catch (RemoteException e) {
            e.printStackTrace();
            return RET_JSON_VALUE_REMOTE_EXCEPTION;
        }
    }

    public int setZeroAsync() {
        if (isNotConnectToService()) {
            return RET_JSON_VALUE_NO_CONNECTION;
        }

        try {
            return mMtWeighServiceBinder.setZeroAsync();
        } catch (RemoteException e) {
            e.printStackTrace();
            return RET_JSON_VALUE_REMOTE_EXCEPTION;
        }
    }

    public String setPresetTare(String presetWeight) {
        if (isNotConnectToService()) {
            return generateJsonResult(RET_JSON_VALUE_NO_CONNECTION);
        }

        // presetWeight must be non-null because trim is called on it. Only these four spellings
        // count as zero: " 0.00 " trims to "0.00" and clears the tare, while "0.0000" or "00" go
        // to the service as a preset.
        if ("0".equals(presetWeight.trim())
                || "0.0".equals(presetWeight.trim())
                || "0.00".equals(presetWeight.trim())
                || "0.000".equals(presetWeight.trim())) {
            // The int from clearTare, including -1 or -2, becomes JSON such as {"result":"0"} so
            // this method keeps its String contract.
            return generateJsonResult(clearTare());
        }

        try {
            return mMtWeighServiceBinder.setPresetTare(presetWeight);
        } catch (RemoteException e) {
            e.printStackTrace();
            return generateJsonResult(RET_JSON_VALUE_REMOTE_EXCEPTION);
        }
    }

    public int setPresetTareAsync(String presetWeight) {
        if (isNotConnectToService()) {
            return RET_JSON_VALUE_NO_CONNECTION;
        }

        try {
            return mMtWeighServiceBinder.setPresetTareAsync(presetWeight);
        } catch (RemoteException e) {
            e.printStackTrace();
            return RET_JSON_VALUE_REMOTE_EXCEPTION;
        }
    }

    public String setTare() {
        if (isNotConnectToService()) {
            return generateJsonResult(RET_JSON_VALUE_NO_CONNECTION);
        }

        try {
            return mMtWeighServiceBinder.setTare();
        } catch (RemoteException e) {
            e.printStackTrace();
            return generateJsonResult(RET_JSON_VALUE_REMOTE_EXCEPTION);
        }
    }

    public int setTareAsync() {
        if (isNotConnectToService()) {
            return RET_JSON_VALUE_NO_CONNECTION;
        }

        try {
            return mMtWeighServiceBinder.setTareAsync();
        } catch (RemoteException e) {
            e.printStackTrace();
            return RET_JSON_VALUE_REMOTE_EXCEPTION;
        }
    }

    /**
     * Also used by setPresetTare for zero presets; its own connection check repeats the one
     * already passed there.
     */
    public int clearTare() {
        if (isNotConnectToService()) {
            return RET_JSON_VALUE_NO_CONNECTION;
        }

        try {
            return mMtWeighServiceBinder.clearTare();
        } catch (RemoteException e) {
            e.printStackTrace();
            return RET_JSON_VALUE_REMOTE_EXCEPTION;
        }
    }

    public int openCashDrawer() {
        if (isNotConnectToService()) {
            return RET_JSON_VALUE_NO_CONNECTION;
        }

        try {
            return mMtWeighServiceBinder.openCashDrawer();
        } catch (RemoteException e) {
            e.printStackTrace();
            return RET_JSON_VALUE_REMOTE_EXCEPTION;
        }
    }

    /**
     * Puts the code as a string, so -2 becomes {"result":"-2"}; if put threw, the empty object
     * "{}" would be returned.
     */
    private String generateJsonResult(int intResult) {
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put(RET_JSON_KEY_STATUS, String.valueOf(intResult));
        } catch (JSONException ex) {
            ex.printStackTrace();
        }

        return jsonObject.toString();
    }

    /**
     * Package-private access to the raw binder, null while not connected.
     */
    IMtWeighService getMtWeighServiceBinder() {
        return mMtWeighServiceBinder;
    }

    private class MtWeighConnect implements ServiceConnection {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            Log.d(TAG, "Established connect to Weigh Service Successfully");
            // Across processes asInterface returns a proxy; the binder is stored before the
            // listener is registered because setDataChangedListener checks it.
            mMtWeighServiceBinder = IMtWeighService.Stub.asInterface(service);

            if (null != mIMtWeighView) {
                try {
                    // A failed registration is only logged; the view is still told the service is
                    // connected.
                    setDataChangedListener(mIMtWeighView);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }

                mIMtWeighView.onMtWeighServiceConnected();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Log.d(TAG, "Disconnect from Weigh Service!");

            // The binder is dropped but mBound stays true, so a later disconnectService still
            // unbinds.
            mMtWeighServiceBinder = null;

            if (null != mIMtWeighView) {
                mIMtWeighView.onMtWeighServiceDisconnected();
            }
        }
    }
}
