/*
 * Asks the wallet's OEM service whether an operation can run and turns its JSON reply into a
 * Status. Each public check selects a brand helper through the CoreUtils brand checks and passes a
 * service-name string. The helpers forward to checkStatus, dropping msgId or serviceName for some
 * brands. checkStatus parses either a two-part condition/serviceStatus reply or a single
 * TransitResult. The public methods declare no exceptions, yet TransitException still escapes them
 * through sneakyThrow.
 */
package com.elterix.transit.oem.status;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.elterix.transit.TransitException;
import com.elterix.transit.TransitLogger;
import com.elterix.transit.TransitResult;
import com.elterix.transit.TransitServiceLoader;
import com.elterix.transit.model.AppInfo;
import com.elterix.transit.oem.CoreUtils;

import java.util.Map;

/**
 * 从手机钱包App获取各服务状态
 */
public class StatusApi {

    private StatusApi() {
    }

    /**
     * 获取开卡状态
     *
     * @param msgId   消息id
     * @param appInfo 应用信息
     * @return 服务状态
     */
    public static Status checkIssueCardServiceStatus(String msgId, AppInfo appInfo) {
        // Catching Throwable and passing it to sneakyThrow lets TransitException leave this method
        // unchanged, whether it comes from a helper or from an unmatched device.
        try {
            TransitLogger.d("检查开卡条件：checkIssueCardServiceStatus");
            if (CoreUtils.isOppo()) {
                return checkOppoStatus(appInfo, "issueCardService");
            } else if (CoreUtils.isXiaomi()) {
                return checkXiaomiStatus(appInfo, msgId);
            } else if (CoreUtils.isVivo()) {
                return checkVivoStatus(appInfo, "issueCardService");
            } else if (CoreUtils.isSamsung()) {
                return checkSamsungStatus(appInfo, msgId, "issueCardService");
            } else if (CoreUtils.isHonor()) {
                return checkHonorStatus(appInfo, msgId, "issueCardService");
            } else if (CoreUtils.isHuawei()) {
                return checkHuaweiStatus(appInfo, msgId, "issueCardService");
            } else {
                throw TransitException.unsupportedDeviceException();
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * 获取服务状态
     *
     * @param msgId   消息id
     * @param appInfo 应用信息
     * @return 服务状态
     */
    public static Status checkServiceStatus(String msgId, AppInfo appInfo) {
        // Same dispatch and service names as checkIssueCardServiceStatus, except that the
        // isHuawei() path sends "checkServiceStatus".
        try {
            TransitLogger.d("检查开卡条件：checkIssueCardServiceStatus");
            if (CoreUtils.isOppo()) {
                return checkOppoStatus(appInfo, "issueCardService");
            } else if (CoreUtils.isXiaomi()) {
                return checkXiaomiStatus(appInfo, msgId);
            } else if (CoreUtils.isVivo()) {
                return checkVivoStatus(appInfo, "issueCardService");
            } else if (CoreUtils.isSamsung()) {
                return checkSamsungStatus(appInfo, msgId, "issueCardService");
            } else if (CoreUtils.isHonor()) {
                return checkHonorStatus(appInfo, msgId, "issueCardService");
            } else if (CoreUtils.isHuawei()) {
                return checkHuaweiStatus(appInfo, msgId, "checkServiceStatus");
            } else {
                throw TransitException.unsupportedDeviceException();
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }


    /**
     * 获取充值状态
     *
     * @param msgId   消息id
     * @param appInfo 应用信息
     * @return 服务状态
     */
    public static Status checkRechargeServiceStatus(String msgId, AppInfo appInfo) {
        try {
            TransitLogger.d("");
            if (CoreUtils.isOppo()) {
                return checkOppoStatus(appInfo, "rechargeService");
            } else if (CoreUtils.isXiaomi()) {
                return checkXiaomiStatus(appInfo, msgId);
            } else if (CoreUtils.isVivo()) {
                // Under isVivo() the name "topService" makes checkStatus return the serviceStatus
                // part alone. Under isXiaomi() no name is sent, so every check makes the same
                // query.
                return checkVivoStatus(appInfo, "topService");
            } else if (CoreUtils.isSamsung()) {
                return checkSamsungStatus(appInfo, msgId, "rechargeService");
            } else if (CoreUtils.isHonor()) {
                return checkHonorStatus(appInfo, msgId, "rechargeService");
            } else if (CoreUtils.isHuawei()) {
                return checkHuaweiStatus(appInfo, msgId, "rechargeService");
            } else {
                throw TransitException.unsupportedDeviceException();
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * 获取删卡状态
     *
     * @param msgId   消息id
     * @param appInfo 应用信息
     * @return 服务状态
     */
    public static Status checkDeleteCardServiceStatus(String msgId, AppInfo appInfo) {
        try {
            TransitLogger.d("");
            if (CoreUtils.isOppo()) {
                // "deletCardService" must keep this spelling, because checkStatus compares against
                // it to choose the serviceStatus-only path under isOppo().
                return checkOppoStatus(appInfo, "deletCardService");
            } else if (CoreUtils.isXiaomi()) {
                return checkXiaomiStatus(appInfo, msgId);
            } else if (CoreUtils.isVivo()) {
                // No OEM query here: a fixed code 0 passes isDeleteCardServiceAvailable for this
                // brand.
                return new Status(0, "");
            } else if (CoreUtils.isSamsung()) {
                return checkSamsungStatus(appInfo, msgId, "deleteCardService");
            } else if (CoreUtils.isHonor()) {
                return checkHonorStatus(appInfo, msgId, "deletCardService");
            } else if (CoreUtils.isHuawei()) {
                // Also a fixed code 0 with no OEM query.
                return new Status(0, "success");
            } else {
                throw TransitException.unsupportedDeviceException();
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }


    private static Status checkHuaweiStatus(AppInfo appInfo, String msgId, String serviceName) throws TransitException {
        return checkStatus(appInfo, msgId, serviceName);
    }

    /**
     * Sends null as serviceName, so the OEM reply does not depend on which public check called;
     * the Status flags tell the services apart.
     */
    private static Status checkXiaomiStatus(AppInfo appInfo, String msgId) throws TransitException {
        return checkStatus(appInfo, msgId, null);
    }

    /**
     * msgId is not passed on; only the AppInfo and the service name reach the OEM service.
     */
    private static Status checkOppoStatus(AppInfo appInfo, String serviceName) throws TransitException {
        return checkStatus(appInfo, null, serviceName);
    }

    private static Status checkVivoStatus(AppInfo appInfo, String serviceName) throws TransitException {
        return checkStatus(appInfo, null, serviceName);
    }

    private static Status checkSamsungStatus(AppInfo appInfo, String msgId, String serviceName) throws TransitException {
        return checkStatus(appInfo, msgId, serviceName);
    }


    private static Status checkHonorStatus(AppInfo appInfo, String msgId, String serviceName) throws TransitException {
        return checkStatus(appInfo, msgId, serviceName);
    }

    /**
     * The OEM service gets all three arguments as given, and any of them may be null depending on
     * the helper. The reply format is then chosen by brand below.
     */
    private static Status checkStatus(AppInfo appInfo, String msgId, String serviceName) throws TransitException {
        try {
            // 调用OEM Service，获取OEM返回的状态信息
            String statusString = TransitServiceLoader.getOemService().checkStatus(appInfo, msgId, serviceName);

            // 解析OEM返回的状态信息
            Gson gson = new Gson();
            TransitResult<String> oemResult;
            // Under isVivo() or isOppo() the reply is a JSON object whose "condition" and
            // "serviceStatus" values are themselves JSON text. Each is parsed again into
            // TransitResult<String>, and either value being missing, empty or parsing to null is
            // an error response.
            if (CoreUtils.isVivo() || CoreUtils.isOppo()) {
                Map<String, String> statusMap = gson.fromJson(statusString, new TypeToken<Map<String, String>>() {
                }.getType());
                String condition = statusMap.get("condition");
                String serviceStatus = statusMap.get("serviceStatus");

                if (TextUtils.isEmpty(condition)) {
                    throw TransitException.errorResponseException();
                }
                TransitResult<String> conditionResult = new Gson().fromJson(condition, new TypeToken<TransitResult<String>>() {
                }.getType());

                if (TextUtils.isEmpty(serviceStatus)) {
                    throw TransitException.errorResponseException();
                }
                TransitResult<String> serviceStatusResult = new Gson().fromJson(serviceStatus, new TypeToken<TransitResult<String>>() {
                }.getType());
                if (conditionResult == null) {
                    throw TransitException.errorResponseException();
                }
                if (serviceStatusResult == null) {
                    throw TransitException.errorResponseException();
                }

                // Under isVivo() a topService check uses serviceStatus alone and ignores
                // condition.
                if (CoreUtils.isVivo() && "topService".equalsIgnoreCase(serviceName)) {
                    return new Status(serviceStatusResult.getResultCode(), serviceStatusResult.getMessage());
                } else {
                    // Likewise under isOppo() for the recharge and delete-card names, matched
                    // case-insensitively.
                    if (CoreUtils.isOppo() && ("rechargeService".equalsIgnoreCase(serviceName) || "deletCardService".equalsIgnoreCase(serviceName))) {
                        return new Status(serviceStatusResult.getResultCode(), serviceStatusResult.getMessage());
                    }
                    // Otherwise a condition that is not isOemOK wins, and its code and message
                    // become the Status. When condition is OK, serviceStatus supplies them whether
                    // or not it is OK itself.
                    if (!conditionResult.isOemOK()) {
                        return new Status(conditionResult.getResultCode(), conditionResult.getMessage());
                    } else {
                        if (!serviceStatusResult.isOemOK()) {
                            return new Status(serviceStatusResult.getResultCode(), serviceStatusResult.getMessage());
                        } else {
                            return new Status(serviceStatusResult.getResultCode(), serviceStatusResult.getMessage());
                        }
                    }
                }
            } else {
                // Other brands reply with one TransitResult<String>. When isShowErrorTips is set
                // the code becomes 11000, which is in none of the accepted sets in Status, so the
                // issue, recharge and delete checks report unavailable while the message is kept.
                oemResult = gson.fromJson(statusString, new TypeToken<TransitResult<String>>() {
                }.getType());
                if (oemResult.isShowErrorTips()) {
                    return new Status(11000, oemResult.getMessage());
                } else {
                    return new Status(oemResult.getResultCode(), oemResult.getMessage());
                }
            }

        } catch (JsonSyntaxException e) {
            throw TransitException.errorResponseException();
        }
    }

    /**
     * 在未声明 throws 的方法中原样抛出受检异常
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Same unchecked-cast method as CplcApi.sneakyThrow: the throwable is rethrown as it is,
        // and the return type only lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
