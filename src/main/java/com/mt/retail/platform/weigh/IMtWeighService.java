/*
 * Binder glue for the weigh service. Stub.asInterface turns an IBinder into either the local Stub
 * or a Proxy. The Proxy marshals each method into a Parcel keyed by a transaction code, and
 * Stub.onTransact unmarshals it on the service side. Both sides must agree on the DESCRIPTOR token
 * and on codes 1 through 12. The Proxy writes the token first, and enforceInterface checks it.
 * Every reply starts with an exception header before any result: writeNoException writes it and
 * readException reads it.
 */
package com.mt.retail.platform.weigh;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Client side of the weigh service's AIDL interface, as MtWeighApi calls it.
 */
public interface IMtWeighService extends IInterface {

    void registerCallback(IMtWeighServiceListener listener) throws RemoteException;

    void unregisterCallback(IMtWeighServiceListener listener) throws RemoteException;

    String getBaseInfo() throws RemoteException;

    String getWeight() throws RemoteException;

    int setZero() throws RemoteException;

    int setZeroAsync() throws RemoteException;

    String setPresetTare(String presetWeight) throws RemoteException;

    int setPresetTareAsync(String presetWeight) throws RemoteException;

    String setTare() throws RemoteException;

    int setTareAsync() throws RemoteException;

    int clearTare() throws RemoteException;

    int openCashDrawer() throws RemoteException;

    /**
     * The service side: a concrete subclass implements the twelve methods. The constructor
     * registers this object under DESCRIPTOR so that asInterface in the same process returns it
     * directly.
     */
    abstract class Stub extends Binder implements IMtWeighService {
        private static final String DESCRIPTOR = "com.mt.retail.platform.weigh.IMtWeighService";
        /**
         * These numbers are the wire protocol shared with the other process. The range check in
         * onTransact relies on 1 and 12 being the lowest and highest codes.
         */
        static final int TRANSACTION_registerCallback = 1;
        static final int TRANSACTION_unregisterCallback = 2;
        static final int TRANSACTION_getBaseInfo = 3;
        static final int TRANSACTION_getWeight = 4;
        static final int TRANSACTION_setZero = 5;
        static final int TRANSACTION_setZeroAsync = 6;
        static final int TRANSACTION_setPresetTare = 7;
        static final int TRANSACTION_setPresetTareAsync = 8;
        static final int TRANSACTION_setTare = 9;
        static final int TRANSACTION_setTareAsync = 10;
        static final int TRANSACTION_clearTare = 11;
        static final int TRANSACTION_openCashDrawer = 12;

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for null. Returns the local object when it is in the same process, so no
         * IPC is needed. Otherwise it wraps the binder in a Proxy.
         */
        public static IMtWeighService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof IMtWeighService) {
                return (IMtWeighService) iin;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // This is the framework's descriptor query, answered with the token before any other
            // check.
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            // Codes outside 1 to 12 get Binder's default handling. As a result, the switch's
            // default branch only ever sees codes 5, 6, 10, 11 and 12.
            if (code < TRANSACTION_registerCallback || code > TRANSACTION_openCashDrawer) {
                return super.onTransact(code, data, reply, flags);
            }
            // Throws SecurityException when the caller's token differs from DESCRIPTOR.
            data.enforceInterface(DESCRIPTOR);
            switch (code) {
                case TRANSACTION_registerCallback:
                    // Reads the listener binder that the Proxy wrote right after the token.
                    registerCallback(IMtWeighServiceListener.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                case TRANSACTION_unregisterCallback:
                    unregisterCallback(IMtWeighServiceListener.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                case TRANSACTION_getBaseInfo:
                    reply.writeNoException();
                    reply.writeString(getBaseInfo());
                    return true;
                case TRANSACTION_getWeight:
                    reply.writeNoException();
                    reply.writeString(getWeight());
                    return true;
                case TRANSACTION_setPresetTare:
                    // The argument is read from data before anything is written to reply. The
                    // Proxy sends it directly after the token, with no binder in between.
                    String tare = data.readString();
                    reply.writeNoException();
                    reply.writeString(setPresetTare(tare));
                    return true;
                case TRANSACTION_setPresetTareAsync:
                    String asyncTare = data.readString();
                    reply.writeNoException();
                    reply.writeInt(setPresetTareAsync(asyncTare));
                    return true;
                case TRANSACTION_setTare:
                    reply.writeNoException();
                    reply.writeString(setTare());
                    return true;
                default:
                    // Maps the remaining int-returning codes. Code 11 gives clearTare, for
                    // example. A code matching none of the first four falls through to
                    // openCashDrawer, and the range check above limits that case to 12.
                    int result = code == TRANSACTION_setZero ? setZero()
                            : code == TRANSACTION_setZeroAsync ? setZeroAsync()
                            : code == TRANSACTION_setTareAsync ? setTareAsync()
                            : code == TRANSACTION_clearTare ? clearTare()
                            : openCashDrawer();
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
            }
        }

        /**
         * The client side: each method becomes one blocking transact on the remote binder.
         */
        private static class Proxy implements IMtWeighService {
            private final IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            /**
             * Writes the token, an optional binder and an optional string, in that order. The
             * caller must recycle the returned reply. On failure this method recycles the reply
             * itself before rethrowing, and data is recycled in every case. hasArg decides whether
             * a string is written, so a null argument is still sent when hasArg is set.
             */
            private Parcel call(int code, IBinder binder, String arg, boolean hasArg) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (binder != null) {
                        data.writeStrongBinder(binder);
                    }
                    if (hasArg) {
                        data.writeString(arg);
                    }
                    // Flags 0 make this a two-way call that waits for the reply.
                    mRemote.transact(code, data, reply, 0);
                    // Rethrows any exception the service side reported in the reply header.
                    reply.readException();
                    return reply;
                } catch (RemoteException | RuntimeException e) {
                    reply.recycle();
                    throw e;
                } finally {
                    data.recycle();
                }
            }

            /**
             * Reads the single string result, then recycles the reply in finally even if the read
             * fails.
             */
            private String callString(int code, String arg, boolean hasArg) throws RemoteException {
                Parcel reply = call(code, null, arg, hasArg);
                try {
                    return reply.readString();
                } finally {
                    reply.recycle();
                }
            }

            /**
             * Same as callString but reads an int status.
             */
            private int callInt(int code, String arg, boolean hasArg) throws RemoteException {
                Parcel reply = call(code, null, arg, hasArg);
                try {
                    return reply.readInt();
                } finally {
                    reply.recycle();
                }
            }

            @Override
            public void registerCallback(IMtWeighServiceListener listener) throws RemoteException {
                // The reply carries no result, so it is recycled at once. A null listener sends
                // only the token.
                call(TRANSACTION_registerCallback, listener == null ? null : listener.asBinder(), null, false).recycle();
            }

            @Override
            public void unregisterCallback(IMtWeighServiceListener listener) throws RemoteException {
                call(TRANSACTION_unregisterCallback, listener == null ? null : listener.asBinder(), null, false).recycle();
            }

            @Override
            public String getBaseInfo() throws RemoteException {
                return callString(TRANSACTION_getBaseInfo, null, false);
            }

            @Override
            public String getWeight() throws RemoteException {
                return callString(TRANSACTION_getWeight, null, false);
            }

            @Override
            public int setZero() throws RemoteException {
                return callInt(TRANSACTION_setZero, null, false);
            }

            @Override
            public int setZeroAsync() throws RemoteException {
                return callInt(TRANSACTION_setZeroAsync, null, false);
            }

            @Override
            public String setPresetTare(String presetWeight) throws RemoteException {
                // The preset weight string is sent as given; no parsing happens on this side.
                return callString(TRANSACTION_setPresetTare, presetWeight, true);
            }

            @Override
            public int setPresetTareAsync(String presetWeight) throws RemoteException {
                return callInt(TRANSACTION_setPresetTareAsync, presetWeight, true);
            }

            @Override
            public String setTare() throws RemoteException {
                return callString(TRANSACTION_setTare, null, false);
            }

            @Override
            public int setTareAsync() throws RemoteException {
                return callInt(TRANSACTION_setTareAsync, null, false);
            }

            @Override
            public int clearTare() throws RemoteException {
                return callInt(TRANSACTION_clearTare, null, false);
            }

            @Override
            public int openCashDrawer() throws RemoteException {
                return callInt(TRANSACTION_openCashDrawer, null, false);
            }
        }
    }
}
