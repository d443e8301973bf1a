/*
 * Connects the transit SDK's OEM service interface to a remote wallet service over Android binder.
 * start binds with an explicit intent, and the ServiceConnection stores the resulting
 * ISmartcardOpenService in a shared field that the death recipient clears again. Each operation
 * reads that field once, throws the startup exception when it is null, calls the matching AIDL
 * method and returns its raw response string, turning RemoteException into TransitException code
 * 10052. On connection it also fetches wallet info, which may overwrite DeviceInfo.MODEL.
 * deleteCard also signs its sorted parameters through the configured signer before sending.
 */
package com.elterix.transit.oem;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hihonor.wallet.sdk.ISmartcardOpenService;
import com.elterix.transit.StringBuilderFactory;
import com.elterix.transit.Transit;
import com.elterix.transit.TransitException;
import com.elterix.transit.TransitLogger;
import com.elterix.transit.TransitResult;
import com.elterix.transit.configuration.ISignDataInterface;
import com.elterix.transit.configuration.SignData;
import com.elterix.transit.configuration.SignDataAsync;
import com.elterix.transit.device.DeviceInfo;
import com.elterix.transit.model.AppInfo;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ExecutionException;

import lombok.SneakyThrows;

/**
 * HONOR service IMPL
 */
public class HonorService implements IOemService {
    public static final String TAG = "Transit-HonorService";

    public static final String RECHARGE_SERVICE = "rechargeService";
    public static final String DELETE_CARD_SERVICE = "deletCardService";
    public static final String ISSUE_CARD_SERVICE = "issueCardService";
    /**
     * Set in onServiceConnected and cleared by the death recipient. Each operation copies it into
     * a local first, so a clear on another thread cannot swap the reference between the null check
     * and the remote call.
     */
    private ISmartcardOpenService transitOpenService = null;
    /**
     * Registered through linkToDeath once the service connects; after the remote process dies,
     * every operation fails with the startup exception until a new connection arrives.
     */
    private final IBinder.DeathRecipient recipient = () -> {
        TransitLogger.d("Binder died");
        transitOpenService = null;
    };

    public HonorService() {
        // Logs the device details before MODEL is replaced, so the log shows the earlier
        // DeviceInfo.MODEL value.
        TransitLogger.d("BRAND---" + DeviceInfo.BRAND
                        + "MODEL---" + DeviceInfo.MODEL
                        + "OS_VERSION---" + DeviceInfo.OS_VERSION
                        + "MANUFACTURER---" + Build.MANUFACTURER
                        + "ID---" + Build.ID
                        + "PRODUCT---" + Build.PRODUCT
                        + "DISPLAY---" + Build.DISPLAY
                        + "BOOTLOADER---" + Build.BOOTLOADER
                        + "DEVICE---" + Build.DEVICE
                        + "RomVersion---" + DeviceInfo.getRomVersion()
        );
        // Build.MODEL is only the starting value; honorModel may later replace it with the model
        // reported by the wallet.
        DeviceInfo.MODEL = Build.MODEL;
    }

    @Override
    public boolean start(Context context) {
        TransitLogger.d("Start honor service");
        // The action plus setPackage make the intent explicit, which Android requires for
        // bindService.
        Intent intent = new Intent("com.hihonor.wallet.sdk.nfc.action.TRANSIT_OPEN_SERVICE");
        intent.setPackage("com.hihonor.wallet");

        // A true result only means the bind was requested; the binder arrives later in
        // onServiceConnected, so calls made straight after start can still hit a null service.
        boolean bindResult = context.bindService(intent, connection, Context.BIND_AUTO_CREATE);

        TransitLogger.d("result is " + bindResult);
        return bindResult;
    }

    @Override
    public void stop(Context context) {
        if (connection != null) {
            context.unbindService(connection);
        }
    }

    /**
     * Lombok's SneakyThrows rethrows checked exceptions without a throws clause, so the
     * TransitException raised below reaches the caller unchanged.
     */
    @SneakyThrows
    @Override
    public String preIssueCard(AppInfo appInfo, String spId, String orderNo) {
        ISmartcardOpenService transitService = transitOpenService;
        TransitLogger.i("preIssueCard");
        if (transitService == null) {
            throw TransitException.oemServiceStartupException();
        }
        Map<String, String> params = new HashMap<>();
        // The issuer ID sent to the wallet is the card type from AppInfo.
        params.put("issuerID", appInfo.getCardType());
        params.put("spID", spId);
        // The order number is optional here: null or "" leaves the key out, while "A1" is sent as
        // orderNo=A1.
        if (!TextUtils.isEmpty(orderNo)) {
            params.put("orderNo", orderNo);
        }
        ParamLogger.logParams(params, StringBuilderFactory.create("preIssueCard params: "));
        try {
            String preIssueCardResp = transitService.preIssueCard(params);
            TransitLogger.d("preIssueCard response: " + preIssueCardResp);
            return preIssueCardResp;
        } catch (RemoteException e) {
            // Code 10052 marks a failed binder call in every method of this class.
            throw new TransitException(10052, e);
        }
    }

    @SneakyThrows
    @Override
    public String issueCard(AppInfo appInfo, String spId, String orderNo, Map<String, String> cardInfo) {
        ISmartcardOpenService transitService = transitOpenService;
        TransitLogger.i("issueCard");
        if (transitService == null) {
            throw TransitException.oemServiceStartupException();
        }
        Map<String, String> params = new HashMap<>();
        params.put("issuerID", appInfo.getCardType());
        params.put("spID", spId);
        // Unlike preIssueCard, orderNo is always put, so a null order number is sent as a null
        // value.
        params.put("orderNo", orderNo);
        // The operation flag is fixed at "1" for issuing and recharging.
        params.put("operation", "1");
        ParamLogger.logParams(params, new StringBuilder().append("issueCard params: "));
        try {
            String issueCardResp = transitService.issueCard(params);
            TransitLogger.d("issueCard: " + issueCardResp);
            return issueCardResp;
        } catch (RemoteException e) {
            throw new TransitException(10052, e);
        }
    }

    @SneakyThrows
    @Override
    public String recharge(AppInfo appInfo, String spId, String orderNo, Map<String, String> cardInfo) {
        ISmartcardOpenService transitService = transitOpenService;
        TransitLogger.i("recharge");
        if (transitService == null) {
            throw TransitException.oemServiceStartupException();
        }
        Map<String, String> params = new HashMap<>();
        params.put("issuerID", appInfo.getCardType());
        params.put("spID", spId);
        params.put("orderNo", orderNo);
        params.put("operation", "1");
        ParamLogger.logParams(params, new StringBuilder().append("recharge params: "));
        try {
            String rechargeResp = transitService.recharge(params);
            TransitLogger.d("recharge: " + rechargeResp);
            return rechargeResp;
        } catch (RemoteException e) {
            throw new TransitException(10052, e);
        }
    }

    @SneakyThrows
    @Override
    public String queryCplc(AppInfo appInfo, String spId) {
        TransitLogger.i("queryCplc on Honor");

        ISmartcardOpenService transitService = this.transitOpenService;
        if (transitService == null) {
            throw TransitException.oemServiceStartupException();
        }
        try {
            // No parameters are passed; the wallet reads the CPLC itself and the response string
            // is returned unparsed.
            String response = transitService.queryCplc();
            TransitLogger.d("AIDL API Query Cplc on honor: " + response);
            return response;
        } catch (RemoteException e) {
            throw new TransitException(10052, e);
        }
    }

    @SneakyThrows
    @Override
    public String deleteCard(AppInfo appInfo, String spId, String cplc, String orderNo, Map<String, String> cardInfo) {
        TransitLogger.i("deleteCard");
        ISmartcardOpenService transitService = transitOpenService;
        if (transitService == null) {
            throw TransitException.oemServiceStartupException();
        }
        try {
            // The TreeMap keeps keys in String order, so the signed text is always cplc, issuerID,
            // spID, timestamp, for example "cplc=C&issuerID=I&spID=S&timestamp=T". Reordering or
            // renaming a key changes the signed bytes.
            Map<String, String> queryParams = new TreeMap<>(String::compareTo);
            queryParams.put("issuerID", appInfo.getCardType());
            queryParams.put("spID", spId);
            queryParams.put("cplc", cplc);
            // The timestamp in milliseconds is part of the signed text.
            queryParams.put("timestamp", String.valueOf(System.currentTimeMillis()));
            // The signer comes from configuration and may be synchronous (SignData) or return a
            // future (SignDataAsync).
            ISignDataInterface signDataInterface = Transit.getConfiguration().getHonorConfiguration().getSignDataInterface();
            String signData = null;
            String src = buildHonorDeleteCardData(queryParams);
            if (signDataInterface instanceof SignData) {
                signData = ((SignData) signDataInterface).signData(src);
            } else if (signDataInterface instanceof SignDataAsync) {
                // get blocks the calling thread until the signature is ready; interruption or a
                // failed future becomes code 10110 in the catch below.
                signData = ((SignDataAsync) signDataInterface).signData(src).get();
            }
            // A null signature, or a signer of neither supported type, stops the call with code
            // 10110 before anything is sent.
            if (signData == null) {
                throw new TransitException(10110, "调用HONOR加密方法出错");
            }
            // signData is added after src was built, so it is never part of the signed text.
            queryParams.put("signData", signData);
            //cplc 只参与签名，不随请求发送
            queryParams.remove("cplc");
            TransitLogger.d("deleteCard params: " + new Gson().toJson(queryParams));

            // The map sent holds issuerID, signData, spID and timestamp.
            String response = transitService.deleteCard(queryParams);
            TransitLogger.d("deleteCard: " + response);
            return response;
        } catch (RemoteException e) {
            throw new TransitException(10052, e);
        } catch (InterruptedException | ExecutionException e) {
            throw new TransitException(10110, e);
        }
    }

    @SneakyThrows
    @Override
    public String queryCardInfo(AppInfo appInfo, String spId, Integer cardInfoType) {
        TransitLogger.i("queryCardInfo");

        ISmartcardOpenService transitService = transitOpenService;
        if (transitService == null) {
            throw TransitException.oemServiceStartupException();
        }
        try {
            TransitLogger.d("queryCardInfo issuerId: " + appInfo.getCardType());
            TransitLogger.d("queryCardInfo dataType: " + cardInfoType);
            // The issuer ID and data type are passed as separate arguments rather than in a map.
            String response = transitService.queryTrafficCardInfo(appInfo.getCardType(), cardInfoType);
            TransitLogger.d("queryCardInfo: " + response);
            return response;
        } catch (RemoteException e) {
            throw new TransitException(10052, e);
        }
    }

    @SneakyThrows
    @Override
    public String checkStatus(AppInfo appInfo, String spId, String serviceId) {
        ISmartcardOpenService transitService = transitOpenService;
        if (transitService == null) {
            throw TransitException.oemServiceStartupException();
        }
        Map<String, String> params = new HashMap<>();
        params.put("issuerID", appInfo.getCardType());
        params.put("serviceID", serviceId);
        // Unlike the other operations, the request parameters are logged at info level.
        TransitLogger.i("Check Status: " + new Gson().toJson(params));
        try {
            String status = transitService.checkServiceStatus(params);
            TransitLogger.d("Honor AIDL API checkServiceStatus: " + status);
            return status;
        } catch (RemoteException e) {
            throw new TransitException(10052, e);
        }
    }

    /**
     * 远程绑定钱包 Service 的回调接口
     * serviceRef 的接口描述符是：com.hihonor.wallet.sdk.ISmartcardOpenService
     */
    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder serviceRef) {
            TransitLogger.d("Service connected");

            // 同进程时直接使用本地接口，否则通过代理访问远程 Binder
            if (serviceRef == null) {
                transitOpenService = null;
            } else {
                IInterface localInterface = serviceRef.queryLocalInterface("com.hihonor.wallet.sdk.ISmartcardOpenService");
                transitOpenService = localInterface instanceof ISmartcardOpenService
                        ? (ISmartcardOpenService) localInterface
                        : new ISmartcardOpenService.Stub.Proxy(serviceRef);
            }
            try {
                // Links the death recipient first, then asks for wallet info to update the device
                // model. Errors are only logged, so a failed lookup leaves the connection in use.
                transitOpenService.asBinder().linkToDeath(recipient, 0);
                String honorWalletInfo = jumpHonorWallet();
                honorModel(honorWalletInfo);
            } catch (RemoteException e) {
                TransitLogger.e(e.getLocalizedMessage(), e);
            } catch (TransitException e) {
                TransitLogger.e(e.getMessage());
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            // transitOpenService is left as it is here; only the death recipient clears it.
            TransitLogger.d("Service disconnected");
        }

        @Override
        public void onBindingDied(ComponentName name) {
            // Only logs; no rebind is attempted.
            TransitLogger.d(StringBuilderFactory.create("Binding died").append(name.getPackageName()).toString());
        }

        @Override
        public void onNullBinding(ComponentName name) {
            // Called when the service returns no binder; transitOpenService stays null, so
            // operations throw the startup exception.
            TransitLogger.d(StringBuilderFactory.create("Null Binding").append(name.getPackageName()).toString());
        }
    };

    /**
     * Joins entries in the map's iteration order as key=value pairs separated by '&'. A null value
     * appears as the text "null", for example cplc=null&issuerID=I.
     */
    private String buildHonorDeleteCardData(Map<String, String> map) {
        StringBuilder stringBuilder = new StringBuilder();
        for (String key : map.keySet()) {
            stringBuilder.append(key).append("=").append(map.get(key)).append("&");
        }
        // Drops the trailing '&'. The map must not be empty, since deleteCharAt(-1) would throw;
        // deleteCard always passes four entries.
        stringBuilder.deleteCharAt(stringBuilder.length() - 1);
        String src = stringBuilder.toString();
        TransitLogger.d(src);
        return src;
    }

    //获取钱包信息
    public String jumpHonorWallet() throws TransitException {
        TransitLogger.i("jumpHonorWallet on Honor");

        ISmartcardOpenService transitService = this.transitOpenService;
        if (transitService == null) {
            throw TransitException.oemServiceStartupException();
        }
        try {
            // The response is JSON that honorModel and isHonorWallet parse as
            // TransitResult<HonorWalletInfo>.
            String response = transitService.getWalletInfo();
            TransitLogger.d("jumpHonorWallet on honor: " + response);
            return response;
        } catch (RemoteException e) {
            throw new TransitException(10052, e);
        }
    }

    public void honorModel(String jumpResult) {
        if (!TextUtils.isEmpty(jumpResult)) {
            // Null or empty input leaves DeviceInfo.MODEL unchanged.
            TransitResult<HonorWalletInfo> jumpHonorResult = new Gson().fromJson(jumpResult, new TypeToken<TransitResult<HonorWalletInfo>>() {
            }.getType());
            // The model is overwritten only when the result code is 0 and the reported model is
            // non-empty; a response with code 0 and deviceModel "X1" sets MODEL to "X1".
            if (jumpHonorResult.getResultCode() == 0 && !TextUtils.isEmpty(jumpHonorResult.getData().getDeviceModel())) {
                DeviceInfo.MODEL = jumpHonorResult.getData().getDeviceModel();
            }
        }
    }

    /**
     * Returns the wallet's isHonor flag only for result code 0; empty input or any other code
     * gives false.
     */
    public boolean isHonorWallet(String jumpResult) {
        if (!TextUtils.isEmpty(jumpResult)) {
            TransitResult<HonorWalletInfo> jumpHonorResult = new Gson().fromJson(jumpResult, new TypeToken<TransitResult<HonorWalletInfo>>() {
            }.getType());
            if (jumpHonorResult.getResultCode() == 0) {
                return jumpHonorResult.getData().isHonor();
            }
        }
        return false;
    }
}
