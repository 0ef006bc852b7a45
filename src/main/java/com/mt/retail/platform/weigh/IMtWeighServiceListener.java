/*
 * Defines a Binder callback interface through which a weighing service pushes weight readings,
 * base info, tare results and zero status to a listener, possibly in another process. The nested
 * Stub is the receiving side: onTransact matches each incoming transaction code, checks the
 * interface token, reads the one argument and calls the matching abstract method. Proxy is the
 * calling side: it writes the token and argument into a Parcel and sends a one-way transaction, so
 * the caller does not wait for the listener. asInterface picks between the local object and a
 * Proxy. Default is a do-nothing implementation.
 */
package com.mt.retail.platform.weigh;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IMtWeighServiceListener extends IInterface {

    void onWeightChanged(String weight) throws RemoteException;

    void onBaseInfoChanged(String baseInfo) throws RemoteException;

    void onSetTareFinished(String result) throws RemoteException;

    void onZeroFinished(int status) throws RemoteException;

    /**
     * Local-side IPC implementation stub class.
     */
    abstract class Stub extends Binder implements IMtWeighServiceListener {
        /**
         * Both sides must use this same string, because enforceInterface rejects any Parcel whose
         * token, written by writeInterfaceToken, differs.
         */
        private static final String DESCRIPTOR = "com.mt.retail.platform.weigh.IMtWeighServiceListener";
        /**
         * These codes are the wire protocol: Proxy sends them and onTransact switches on them, so
         * renumbering one side alone misroutes calls.
         */
        static final int TRANSACTION_onWeightChanged = 1;
        static final int TRANSACTION_onBaseInfoChanged = 2;
        static final int TRANSACTION_onSetTareFinished = 3;
        static final int TRANSACTION_onZeroFinished = 4;

        /**
         * Construct the stub at attach it to the interface.
         */
        public Stub()
        {
            // Registering under DESCRIPTOR lets queryLocalInterface in the same process return
            // this object, so asInterface can skip the Proxy.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an IMtWeighServiceListener interface,
         * generating a proxy if needed.
         */
        public static IMtWeighServiceListener asInterface(IBinder obj)
        {
            // A null binder gives a null listener, so callers must check the result.
            if ((obj==null)) {
                return null;
            }
            // A non-null local interface means the Stub lives in this process, and its methods are
            // then called directly with no parcelling. Otherwise the binder is remote and gets
            // wrapped in a Proxy.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin!=null)&&(iin instanceof IMtWeighServiceListener))) {
                return ((IMtWeighServiceListener)iin);
            }
            return new IMtWeighServiceListener.Stub.Proxy(obj);
        }

        @Override
		public IBinder asBinder()
        {
            return this;
        }

        @Override
		public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException
        {
            switch (code)
            {
                // This answers descriptor queries with the descriptor string rather than
                // dispatching a listener method.
                case INTERFACE_TRANSACTION:
                {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_onWeightChanged:
                {
                    // No reply is written in any case, because the Proxy sends every call with
                    // FLAG_ONEWAY and a null reply Parcel.
                    data.enforceInterface(DESCRIPTOR);
                    String weight = data.readString();
                    this.onWeightChanged(weight);
                    return true;
                }
                case TRANSACTION_onBaseInfoChanged:
                {
                    data.enforceInterface(DESCRIPTOR);
                    String baseInfo = data.readString();
                    this.onBaseInfoChanged(baseInfo);
                    return true;
                }
                case TRANSACTION_onSetTareFinished:
                {
                    data.enforceInterface(DESCRIPTOR);
                    String result = data.readString();
                    this.onSetTareFinished(result);
                    return true;
                }
                case TRANSACTION_onZeroFinished:{
                    data.enforceInterface(DESCRIPTOR);
                    // The argument must be read with the same type and in the same order that
                    // Proxy.onZeroFinished wrote it (writeInt).
                    int status = data.readInt();
                    this.onZeroFinished(status);
                    return true;
                }
            }
            // Codes not handled above fall through to Binder's own handling.
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements IMtWeighServiceListener
        {

			/**
			 * This holds the remote binder that every call is sent through; asBinder exposes it.
			 */
			private IBinder mRemote;

            Proxy(IBinder remote)
            {
                mRemote = remote;
            }

            @Override
			public IBinder asBinder()
            {
                return mRemote;
            }

            public String getInterfaceDescriptor()
            {
                return DESCRIPTOR;
            }

            @Override
			public void onWeightChanged(String weight) throws RemoteException
            {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(weight);
                    // FLAG_ONEWAY makes transact return without waiting for the listener. The
                    // default implementation is called only when transact returns false.
                    boolean _status = mRemote.transact(Stub.TRANSACTION_onWeightChanged, data, null, FLAG_ONEWAY);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().onWeightChanged(weight);
                    }
                } finally {
                    // Recycling in finally returns the Parcel to the pool even if transact throws
                    // RemoteException.
                    data.recycle();
                }
            }
            @Override
            public void onBaseInfoChanged(String baseInfo) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(baseInfo);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_onBaseInfoChanged, data, null, FLAG_ONEWAY);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().onBaseInfoChanged(baseInfo);
                    }
                } finally {
                    data.recycle();
                }
            }

            @Override
            public void onSetTareFinished(String result) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(result);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_onSetTareFinished, data, null, FLAG_ONEWAY);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().onSetTareFinished(result);
                    }
                } finally {
                    data.recycle();
                }
            }

            @Override
            public void onZeroFinished(int status) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(status);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_onZeroFinished, data, null, FLAG_ONEWAY);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().onZeroFinished(status);
                    }
                } finally {
                    data.recycle();
                }
            }

            /**
             * One static field is shared by every Proxy instance, so a default set once applies to
             * all outgoing calls.
             */
            public static IMtWeighServiceListener sDefaultImpl;
        }

        public static boolean setDefaultImpl(IMtWeighServiceListener impl) {
            // Only the first non-null implementation is stored; later calls, or a null argument,
            // return false and leave the field unchanged.
            if (Stub.Proxy.sDefaultImpl == null && impl != null) {
                Stub.Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }
        public static IMtWeighServiceListener getDefaultImpl() {
            return Stub.Proxy.sDefaultImpl;
        }
    }

    /**
     * Every callback here is empty, and asBinder returns null, so this object has no binder for
     * another process to call.
     */
    class Default implements IMtWeighServiceListener {
        @Override
        public void onWeightChanged(String weight) throws RemoteException {

        }

        @Override
        public void onBaseInfoChanged(String baseInfo) throws RemoteException {

        }

        @Override
        public void onSetTareFinished(String result) throws RemoteException {

        }

        @Override
        public void onZeroFinished(int status) throws RemoteException {

        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    }
}
