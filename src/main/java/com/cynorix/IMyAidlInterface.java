/*
 * Defines a Binder interface with one call, basicTypes, that carries an int, long, boolean, float,
 * double and String between processes. Stub is the receiving side: onTransact matches the
 * transaction code, checks the interface token, reads the six arguments in a fixed order and calls
 * the subclass's basicTypes. Proxy is the calling side: it writes the token and the same six
 * arguments in the same order, then calls transact on the remote binder. asInterface picks between
 * the local Stub and a new Proxy. A static default implementation set once through setDefaultImpl
 * takes over when a transact call returns false.
 */
package com.cynorix;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/** AIDL中声明的接口 **/
public interface IMyAidlInterface extends android.os.IInterface {
    /** 声明业务接口函数原型 **/
    public void basicTypes(int anInt, long aLong, boolean aBoolean, float aFloat, double aDouble, String aString) throws RemoteException;

    /**
     * Abstract receiving side; a service subclasses it and supplies basicTypes, and the descriptor
     * below must match on both ends for enforceInterface to accept a call.
     */
    abstract class Stub extends android.os.Binder implements IMyAidlInterface {
        /** 该Binder的唯一标示 **/
        private static final java.lang.String DESCRIPTOR = "com.cynorix.IMyAidlInterface";

        // 定义函数的唯一Id
        static final int TRANSACTION_basicTypes = (IBinder.FIRST_CALL_TRANSACTION + 0);

        /** 构造 **/
        public Stub() {
            // Registering this object under the descriptor is what lets queryLocalInterface in
            // asInterface find it when the caller is in the same process.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * 将Binder转成一个IInterface
         *
         * @param obj 远程或本地的Binder
         */
        public static IMyAidlInterface asInterface(android.os.IBinder obj) {
            if (obj == null) {
                return null;
            }
            // In the same process this returns the Stub itself, so calls are plain Java calls with
            // no parceling; otherwise null comes back and the binder is wrapped in a Proxy.
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof IMyAidlInterface))) {
                return (IMyAidlInterface) iin;
            }
            return new Proxy(obj);
        }

        /**
         * 与业务接口相关联
         * 客户端调用远程函数转换的方法，根据函数id调用实际业务接口的不同方法
         *
         * @param code        函数Id
         * @param data        客户端函数参数
         * @param reply       返回给客户端的数据
         * @param flags       0为双向，FLAG_ONEWAY 单向
         */
        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            switch (code) {
                // Answers the framework's descriptor query with the same string the proxy writes
                // as its interface token.
                case INTERFACE_TRANSACTION:{ // 查询，客户端查询远程接口描述转换成字符串
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_basicTypes: { // 函数id，函数真正实现在子类中
                    // Rejects a parcel whose leading token was not written with this descriptor,
                    // before any argument is read.
                    data.enforceInterface(DESCRIPTOR);

                    // 读取客户端传过来的参数
                    int _arg0;
                    // Reads must follow the proxy's write order exactly (int, long,
                    // int-as-boolean, float, double, String); a change on one side only would
                    // misread every later field.
                    _arg0 = data.readInt();
                    long _arg1;
                    _arg1 = data.readLong();
                    boolean _arg2;
                    // The boolean travels as an int, so any non-zero value reads as true.
                    _arg2 = (0 != data.readInt());
                    float _arg3;
                    _arg3 = data.readFloat();
                    double _arg4;
                    _arg4 = data.readDouble();
                    java.lang.String _arg5;
                    _arg5 = data.readString();

                    // 执行函数
                    this.basicTypes(_arg0, _arg1, _arg2, _arg3, _arg4, _arg5);

                    // 写入无异常标记（无返回值）
                    reply.writeNoException();
                    return true;
                }
                default: {
                    // Codes not handled here go to Binder's own handling, which covers its
                    // built-in system codes.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        private static class Proxy implements IMyAidlInterface {
            private IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            /** 返回代表该远程对象的Binder **/
            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            /** 获取远程Binder的唯一标示，同Stub.DESCRIPTOR **/
            public java.lang.String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            /** 实现接口的具体函数，调用远程Binder的函数 **/
            @Override
            public void basicTypes(int anInt, long aLong, boolean aBoolean, float aFloat, double aDouble, java.lang.String aString) throws android.os.RemoteException {
                // Both parcels come from the shared pool and are recycled in the finally block
                // even when transact or readException throws.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    /**
                     * 在Parcel的一开头写上字符串描述，
                     * 服务端读取时必须先校验相同的字符串
                     */
                    _data.writeInterfaceToken(DESCRIPTOR);

                    // 写数据到Parcel
                    _data.writeInt(anInt);
                    _data.writeLong(aLong);
                    _data.writeInt((aBoolean ? 1 : 0));
                    _data.writeFloat(aFloat);
                    _data.writeDouble(aDouble);
                    _data.writeString(aString);

                    // 发送消息
                    boolean status = mRemote.transact(TRANSACTION_basicTypes, _data, _reply, 0);

                    // 接受返回数据
                    if (!status && getDefaultImpl() != null) { // 失败且存在默认实现时，调用默认实现的basicTypes方法
                        getDefaultImpl().basicTypes(anInt, aLong, aBoolean, aFloat, aDouble, aString);
                        return;
                    }
                    // Throws again here any exception the service wrote into the reply; on success
                    // it consumes the no-exception marker that onTransact writes.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Static, so one default is shared by every Proxy instance.
             */
            public static IMyAidlInterface sDefaultImpl;
        }

        /**
         * Can succeed only once: a null argument returns false and leaves it unset, but any call
         * after a successful one throws.
         */
        public static boolean setDefaultImpl(IMyAidlInterface impl) {
            if (Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            if (impl != null) {
                Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        public static IMyAidlInterface getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }
    }

    /**
     * No-op implementation whose asBinder returns null, usable as a fallback that ignores calls.
     */
    class Default implements IMyAidlInterface {
        @Override
        public void basicTypes(int anInt, long aLong, boolean aBoolean, float aFloat, double aDouble, String aString) throws RemoteException {

        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    }

}
