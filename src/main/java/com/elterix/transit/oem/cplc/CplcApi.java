/*
 * Fetches the card identity data of the current device from the wallet. queryCplc picks a helper
 * by the CoreUtils brand checks. Each helper requests app info through TransitAPI.getAppCode with
 * the configured app key and app code, keeps the first AppInfo and saves it in PreferenceUtils. It
 * then asks the OEM service from TransitServiceLoader for a JSON string, which getCplc parses into
 * TransitResult<Cplc>. queryCplc turns that result into a Cplc or into a TransitException with a
 * specific code. The helpers differ only in the arguments they pass to the OEM queryCplc.
 */
package com.elterix.transit.oem.cplc;

import com.google.gson.Gson;
import com.google.gson.internal.$Gson$Types;
import com.google.gson.reflect.TypeToken;
import com.elterix.transit.PreferenceUtils;
import com.elterix.transit.Transit;
import com.elterix.transit.TransitException;
import com.elterix.transit.TransitResult;
import com.elterix.transit.TransitServiceLoader;
import com.elterix.transit.ats.TransitAPI;
import com.elterix.transit.model.AppInfo;
import com.elterix.transit.oem.CoreUtils;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;

/**
 * 从手机钱包 Card App 获取终端地址参数信息.
 * <p>
 * 使用示例：
 * <pre><code>
 *  try {
 *      Cplc cplc = CplcApi.queryCplc(msgId);
 *  } catch (TransitException e) {
 *  }
 * </code></pre>
 */
public class CplcApi {

    /**
     * Only static methods; no instances.
     */
    private CplcApi() {
    }

    /**
     * 查询终端地址参数信息
     *
     * @return 终端地址参数信息
     * @throws TransitException 可能的异常
     */
    public static Cplc queryCplc(String msgId) throws TransitException {
        // The brand checks run in this order, so the first one that matches decides the helper. A
        // device matching none of them throws before any network request.
        TransitResult<Cplc> result;
        if (CoreUtils.isOppo()) {
            result = getOppoCplc();
        } else if (CoreUtils.isXiaomi()) {
            result = getXiaomiCplc();
        } else if (CoreUtils.isVivo()) {
            result = getVivoCplc();
        } else if (CoreUtils.isSamsung()) {
            result = getSamsungCplc(msgId);
        } else if (CoreUtils.isHonor()) {
            result = getHonorCplc();
        } else if (CoreUtils.isHuawei()) {
            result = getHuaweiCplc();
        } else {
            throw TransitException.unsupportedDeviceException();
        }
        // Data present and isSupportedVersion true returns the Cplc. Data present but a rejected
        // version gives 10082. No data gives 11000 when isShowErrorTips is set, else 10012, and
        // both carry the result message.
        Cplc cplc = result.getData();
        if (cplc != null) {
            if (cplc.isSupportedVersion()) {
                return cplc;
            } else {
                throw new TransitException(10082, "不支持的钱包版本");
            }
        } else {
            if (result.isShowErrorTips()) {
                throw new TransitException(11000, result.getMessage());
            } else {
                throw new TransitException(10012, result.getMessage());
            }
        }

    }

    /**
     * Variant that forwards both the fetched AppInfo and the caller's msgId to the OEM queryCplc.
     */
    private static TransitResult<Cplc> getSamsungCplc(String msgId) throws TransitException {
        try {
            // 从Ats获取应用信息
            return CoreUtils.doResponse(TransitAPI.getAppCode(Transit.getConfiguration().getAppKey(), Transit.getConfiguration().getAppCode()).execute(), response -> {
                // Everything thrown inside the lambda, TransitException included, is caught and
                // rethrown through sneakyThrow, so checked exceptions leave the lambda unchanged
                // rather than wrapped.
                try {
                    // The anonymous TypeToken subclass keeps the full generic type at runtime, so
                    // Gson builds AppInfo objects in the list instead of generic maps.
                    TransitResult<List<AppInfo>> appInfoResult = new Gson().fromJson(response, new TypeToken<TransitResult<List<AppInfo>>>() {
                    }.getType());
                    // When isAtsOK is false the response is rejected before its data is read.
                    if (!appInfoResult.isAtsOK()) {
                        throw TransitException.errorResponseException();
                    }
                    List<AppInfo> appInfos = appInfoResult.getData();
                    // Only the first AppInfo is used, and a null or empty list is an error. The
                    // AppInfo is saved before the OEM query, so PreferenceUtils holds it even if
                    // that query or the parsing fails.
                    if (appInfos != null && appInfos.size() > 0) {
                        AppInfo appInfo = appInfos.get(0);
                        // 保存AppInfo
                        PreferenceUtils.saveAppInfo(appInfo);
                        // 查询OEM Cplc
                        String cplcString = TransitServiceLoader.getOemService().queryCplc(appInfo, msgId);
                        // The OEM string is read as TransitResult JSON whose data maps onto the
                        // Cplc fields. A parse failure surfaces as errorResponseException from
                        // getCplc.
                        return getCplc(cplcString);
                    } else {
                        throw TransitException.errorResponseException();
                    }
                } catch (Throwable e) {
                    throw sneakyThrow(e);
                }
            });
        } catch (IOException e) {
            // An IOException from executing the request or from doResponse becomes code 10010,
            // with the cause kept.
            throw new TransitException(10010, e);
        }
    }

    /**
     * Same flow as getSamsungCplc, but the OEM queryCplc gets null for both arguments. The AppInfo
     * is still fetched and saved.
     */
    private static TransitResult<Cplc> getHuaweiCplc() throws TransitException {
        try {
            // 从Ats获取应用信息
            return CoreUtils.doResponse(TransitAPI.getAppCode(Transit.getConfiguration().getAppKey(), Transit.getConfiguration().getAppCode()).execute(), response -> {
                try {
                    TransitResult<List<AppInfo>> appInfoResult = new Gson().fromJson(response, new TypeToken<TransitResult<List<AppInfo>>>() {
                    }.getType());
                    if (!appInfoResult.isAtsOK()) {
                        throw TransitException.errorResponseException();
                    }
                    List<AppInfo> appInfos = appInfoResult.getData();
                    if (appInfos != null && appInfos.size() > 0) {
                        AppInfo appInfo = appInfos.get(0);
                        // 保存AppInfo
                        PreferenceUtils.saveAppInfo(appInfo);
                        // 查询OEM Cplc
                        String cplcString = TransitServiceLoader.getOemService().queryCplc(null, null);
                        return getCplc(cplcString);
                    } else {
                        throw TransitException.errorResponseException();
                    }
                } catch (Throwable e) {
                    throw sneakyThrow(e);
                }
            });
        } catch (IOException e) {
            throw new TransitException(10010, e);
        }
    }


    /**
     * Same as getHuaweiCplc: the AppInfo is fetched and saved, and the OEM service is queried with
     * null arguments.
     */
    private static TransitResult<Cplc> getHonorCplc() throws TransitException {
        try {
            // 从Ats获取应用信息
            return CoreUtils.doResponse(TransitAPI.getAppCode(Transit.getConfiguration().getAppKey(), Transit.getConfiguration().getAppCode()).execute(), response -> {
                try {
                    TransitResult<List<AppInfo>> appInfoResult = new Gson().fromJson(response, new TypeToken<TransitResult<List<AppInfo>>>() {
                    }.getType());
                    if (!appInfoResult.isAtsOK()) {
                        throw TransitException.errorResponseException();
                    }
                    List<AppInfo> appInfos = appInfoResult.getData();
                    if (appInfos != null && appInfos.size() > 0) {
                        AppInfo appInfo = appInfos.get(0);
                        // 保存AppInfo
                        PreferenceUtils.saveAppInfo(appInfo);
                        // 查询OEM Cplc
                        String cplcString = TransitServiceLoader.getOemService().queryCplc(null, null);
                        return getCplc(cplcString);
                    } else {
                        throw TransitException.errorResponseException();
                    }
                } catch (Throwable e) {
                    throw sneakyThrow(e);
                }
            });
        } catch (IOException e) {
            throw new TransitException(10010, e);
        }
    }

    /**
     * Same as getHuaweiCplc: the AppInfo is saved, and the OEM service is queried with null
     * arguments.
     */
    private static TransitResult<Cplc> getVivoCplc() throws TransitException {
        try {
            // 从Ats获取应用信息
            return CoreUtils.doResponse(TransitAPI.getAppCode(Transit.getConfiguration().getAppKey(), Transit.getConfiguration().getAppCode()).execute(), response -> {
                try {
                    TransitResult<List<AppInfo>> appInfoResult = new Gson().fromJson(response, new TypeToken<TransitResult<List<AppInfo>>>() {
                    }.getType());
                    if (!appInfoResult.isAtsOK()) {
                        throw TransitException.errorResponseException();
                    }
                    List<AppInfo> appInfos = appInfoResult.getData();
                    if (appInfos != null && appInfos.size() > 0) {
                        AppInfo appInfo = appInfos.get(0);
                        // 保存AppInfo
                        PreferenceUtils.saveAppInfo(appInfo);
                        // 查询OEM Cplc
                        String cplcString = TransitServiceLoader.getOemService().queryCplc(null, null);
                        return getCplc(cplcString);
                    } else {
                        throw TransitException.errorResponseException();
                    }
                } catch (Throwable e) {
                    throw sneakyThrow(e);
                }
            });
        } catch (IOException e) {
            throw new TransitException(10010, e);
        }
    }

    /**
     * Same as getHuaweiCplc: the AppInfo is saved, and the OEM service is queried with null
     * arguments.
     */
    private static TransitResult<Cplc> getOppoCplc() throws TransitException {
        try {
            // 从Ats获取应用信息
            return CoreUtils.doResponse(TransitAPI.getAppCode(Transit.getConfiguration().getAppKey(), Transit.getConfiguration().getAppCode()).execute(), response -> {
                try {
                    TransitResult<List<AppInfo>> appInfoResult = new Gson().fromJson(response, new TypeToken<TransitResult<List<AppInfo>>>() {
                    }.getType());
                    if (!appInfoResult.isAtsOK()) {
                        throw TransitException.errorResponseException();
                    }
                    List<AppInfo> appInfos = appInfoResult.getData();
                    if (appInfos != null && appInfos.size() > 0) {
                        AppInfo appInfo = appInfos.get(0);
                        // 保存AppInfo
                        PreferenceUtils.saveAppInfo(appInfo);
                        // 查询OEM Cplc
                        String cplcString = TransitServiceLoader.getOemService().queryCplc(null, null);
                        return getCplc(cplcString);
                    } else {
                        throw TransitException.errorResponseException();
                    }
                } catch (Throwable e) {
                    throw sneakyThrow(e);
                }
            });
        } catch (IOException e) {
            throw new TransitException(10010, e);
        }
    }

    /**
     * Forwards the AppInfo and this app's package name from Transit.getContext() to the OEM
     * queryCplc, in place of a msgId.
     */
    private static TransitResult<Cplc> getXiaomiCplc() throws TransitException {
        try {
            return CoreUtils.doResponse(TransitAPI.getAppCode(Transit.getConfiguration().getAppKey(), Transit.getConfiguration().getAppCode()).execute(), response -> {
                try {
                    TransitResult<List<AppInfo>> appInfoResult = new Gson().fromJson(response, new TypeToken<TransitResult<List<AppInfo>>>() {
                    }.getType());
                    if (!appInfoResult.isAtsOK()) {
                        throw TransitException.errorResponseException();
                    }
                    List<AppInfo> appInfos = appInfoResult.getData();
                    if (appInfos != null && appInfos.size() > 0) {
                        AppInfo appInfo = appInfos.get(0);
                        // 保存AppInfo
                        PreferenceUtils.saveAppInfo(appInfo);
                        // 查询OEM Cplc
                        String cplcString = TransitServiceLoader.getOemService().queryCplc(appInfo, Transit.getContext().getPackageName());
                        return getCplc(cplcString);
                    } else {
                        throw TransitException.errorResponseException();
                    }
                } catch (Throwable e) {
                    throw sneakyThrow(e);
                }
            });
        } catch (IOException e) {
            throw new TransitException(10010, e);
        }
    }


    private static TransitResult<Cplc> getCplc(String cplcString) throws TransitException {
        try {
            // Builds the runtime type TransitResult<Cplc> for Gson, as a TypeToken would. Any
            // exception from building or parsing, such as JsonSyntaxException for malformed text,
            // becomes errorResponseException.
            Type cplcType = $Gson$Types.newParameterizedTypeWithOwner(null, TransitResult.class, Cplc.class);
            return new Gson().fromJson(cplcString, cplcType);
        } catch (Exception e) {
            throw TransitException.errorResponseException();
        }
    }

    /**
     * 在未声明 throws 的地方原样抛出受检异常
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as it is,
        // even a checked one. The RuntimeException return type is never produced; it only lets
        // callers write throw sneakyThrow(e), so the compiler treats the statement as ending the
        // path.
        throw (T) thrown;
    }
}
