// Stand-in for the binder interface of Honor's wallet (com.hihonor.wallet.sdk.ISmartcardOpenService), which no
// registry serves: the AIDL interface with its Stub and Proxy, transaction codes in the order of the methods.
package com.hihonor.wallet.sdk;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.HashMap;
import java.util.Map;

public interface ISmartcardOpenService extends IInterface {

    String preIssueCard(Map params) throws RemoteException;

    String issueCard(Map params) throws RemoteException;

    String recharge(Map params) throws RemoteException;

    String deleteCard(Map params) throws RemoteException;

    String checkServiceStatus(Map params) throws RemoteException;

    String queryCplc() throws RemoteException;

    String queryTrafficCardInfo(String issuerId, int type) throws RemoteException;

    String getWalletInfo() throws RemoteException;

    abstract class Stub extends Binder implements ISmartcardOpenService {
        private static final String DESCRIPTOR = "com.hihonor.wallet.sdk.ISmartcardOpenService";
        static final int TRANSACTION_preIssueCard = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_issueCard = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_recharge = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_deleteCard = IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_checkServiceStatus = IBinder.FIRST_CALL_TRANSACTION + 4;
        static final int TRANSACTION_queryCplc = IBinder.FIRST_CALL_TRANSACTION + 5;
        static final int TRANSACTION_queryTrafficCardInfo = IBinder.FIRST_CALL_TRANSACTION + 6;
        static final int TRANSACTION_getWalletInfo = IBinder.FIRST_CALL_TRANSACTION + 7;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static ISmartcardOpenService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof ISmartcardOpenService) {
                return (ISmartcardOpenService) iin;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            if (code < TRANSACTION_preIssueCard || code > TRANSACTION_getWalletInfo) {
                return super.onTransact(code, data, reply, flags);
            }
            data.enforceInterface(DESCRIPTOR);
            String result;
            switch (code) {
                case TRANSACTION_preIssueCard:
                    result = preIssueCard(data.readHashMap(getClass().getClassLoader()));
                    break;
                case TRANSACTION_issueCard:
                    result = issueCard(data.readHashMap(getClass().getClassLoader()));
                    break;
                case TRANSACTION_recharge:
                    result = recharge(data.readHashMap(getClass().getClassLoader()));
                    break;
                case TRANSACTION_deleteCard:
                    result = deleteCard(data.readHashMap(getClass().getClassLoader()));
                    break;
                case TRANSACTION_checkServiceStatus:
                    result = checkServiceStatus(data.readHashMap(getClass().getClassLoader()));
                    break;
                case TRANSACTION_queryCplc:
                    result = queryCplc();
                    break;
                case TRANSACTION_queryTrafficCardInfo:
                    result = queryTrafficCardInfo(data.readString(), data.readInt());
                    break;
                default:
                    result = getWalletInfo();
                    break;
            }
            reply.writeNoException();
            reply.writeString(result);
            return true;
        }

        public static class Proxy implements ISmartcardOpenService {
            private final IBinder mRemote;

            public Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            private String call(int code, Map params, String issuerId, Integer type) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // A null map is not written at all here, whereas AIDL-generated proxies always
                    // call writeMap, which marks a null map with -1; so a null map sent through
                    // this proxy is read by the Stub's readHashMap as an empty HashMap rather than
                    // as null.
                    if (params != null) {
                        data.writeMap(params);
                    }
                    if (type != null) {
                        data.writeString(issuerId);
                        data.writeInt(type);
                    }
                    mRemote.transact(code, data, reply, 0);
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public String preIssueCard(Map params) throws RemoteException {
                return call(TRANSACTION_preIssueCard, params, null, null);
            }

            @Override
            public String issueCard(Map params) throws RemoteException {
                return call(TRANSACTION_issueCard, params, null, null);
            }

            @Override
            public String recharge(Map params) throws RemoteException {
                return call(TRANSACTION_recharge, params, null, null);
            }

            @Override
            public String deleteCard(Map params) throws RemoteException {
                return call(TRANSACTION_deleteCard, params, null, null);
            }

            @Override
            public String checkServiceStatus(Map params) throws RemoteException {
                return call(TRANSACTION_checkServiceStatus, params, null, null);
            }

            @Override
            public String queryCplc() throws RemoteException {
                return call(TRANSACTION_queryCplc, null, null, null);
            }

            @Override
            public String queryTrafficCardInfo(String issuerId, int type) throws RemoteException {
                return call(TRANSACTION_queryTrafficCardInfo, null, issuerId, type);
            }

            @Override
            public String getWalletInfo() throws RemoteException {
                return call(TRANSACTION_getWalletInfo, null, null, null);
            }
        }
    }
}
