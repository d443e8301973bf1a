/*
 * Issues or pre-issues a card by handing cplc and cplcToken to the platform service from
 * TransitServiceLoader and returning its Boolean answer. Each public entry asks CoreUtils for the
 * device kind in a fixed order. It then calls a per-device helper, which forwards unchanged to one
 * shared Impl method that parses the JSON envelope into TransitResult. issueCard and preIssueCard
 * differ in the service call, in their failure codes (10070 versus 10069) and in coverage, since
 * preIssueCard has no isHuawei branch. @SneakyThrows lets the checked TransitException leave the
 * public methods without a throws clause.
 */
package com.elterix.transit.oem.card;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.elterix.transit.TransitException;
import com.elterix.transit.TransitResult;
import com.elterix.transit.TransitServiceLoader;
import com.elterix.transit.model.AppInfo;
import com.elterix.transit.oem.CoreUtils;

import lombok.SneakyThrows;

public class IssueCardApi {

    private IssueCardApi() {
    }

    /**
     * The first true device check wins, and a device matching none throws
     * unsupportedDeviceException. The result is either a non-null Boolean or a thrown exception.
     */
    @Nullable
    @SneakyThrows
    public static Boolean issueCard(@NonNull AppInfo appInfo,
                                    @Nullable String cplc,
                                    @Nullable String cplcToken) {
        if (CoreUtils.isXiaomi()) {
            return issueCardInXiaomi(appInfo, cplc, cplcToken);
        } else if (CoreUtils.isOppo()) {
            return issueCardInOppo(appInfo, cplc, cplcToken);
        } else if (CoreUtils.isVivo()) {
            return issueCardInVivo(appInfo, cplc, cplcToken);
        } else if (CoreUtils.isSamsung()) {
            return issueCardInSamsung(appInfo, cplc, cplcToken);
        } else if (CoreUtils.isHonor()) {
            return issueCardInHonor(appInfo, cplc, cplcToken);
        } else if (CoreUtils.isHuawei()) {
            return issueCardInHuawei(appInfo, cplc, cplcToken);
        } else {
            throw TransitException.unsupportedDeviceException();
        }
    }

    /**
     * All six issueCardIn helpers forward their arguments unchanged. A device-specific change
     * belongs in the matching helper and does not affect the others.
     */
    @Nullable
    private static Boolean issueCardInSamsung(@NonNull AppInfo config, @Nullable String cplc, @Nullable String cplcToken) throws TransitException {
        return issueCardImpl(config, cplc, cplcToken);
    }

    @Nullable
    private static Boolean issueCardInXiaomi(@NonNull AppInfo config, @Nullable String cplc, @Nullable String cplcToken) throws TransitException {
        return issueCardImpl(config, cplc, cplcToken);
    }

    @Nullable
    private static Boolean issueCardInOppo(@NonNull AppInfo config, @Nullable String cplc, @Nullable String cplcToken) throws TransitException {
        return issueCardImpl(config, cplc, cplcToken);
    }

    @Nullable
    private static Boolean issueCardInVivo(@NonNull AppInfo config, @Nullable String cplc, @Nullable String cplcToken) throws TransitException {
        return issueCardImpl(config, cplc, cplcToken);
    }

    @Nullable
    private static Boolean issueCardInHonor(@NonNull AppInfo config, @Nullable String cplc, @Nullable String cplcToken) throws TransitException {
        return issueCardImpl(config, cplc, cplcToken);
    }

    @Nullable
    private static Boolean issueCardInHuawei(@NonNull AppInfo config, @Nullable String cplc, @Nullable String cplcToken) throws TransitException {
        return issueCardImpl(config, cplc, cplcToken);
    }

    /**
     * Calls the platform's issueCard with a null fourth argument, then parses the reply. Unlike
     * DeleteCardApi, the reply is not logged, and toOemOkResult is applied once before data is
     * read.
     */
    @Nullable
    private static Boolean issueCardImpl(@NonNull AppInfo config, @Nullable String cplc, @Nullable String cplcToken) throws TransitException {
        // 平台侧返回的结果
        String issueCardResult = TransitServiceLoader.getOemService().issueCard(config, cplc, cplcToken, null);

        try {
            TransitResult result = new Gson().fromJson(issueCardResult, new TypeToken<TransitResult<String>>() {
            }.getType());
            if (result.isOemOK()) {
                Boolean data = (Boolean) result.toOemOkResult().getData();
                // Null data after an OK status is reported as an error response, so callers never
                // receive null.
                if (data == null) {
                    throw TransitException.errorResponseException();
                } else {
                    return data;
                }
            } else {
                // A non-OK envelope becomes code 10070, with the platform's message.
                throw new TransitException(10070, result.getMessage());
            }
        } catch (JsonSyntaxException e) {
            // Malformed JSON becomes code 10012 with the parse exception kept as the cause.
            // DeleteCardApi and RechargeApi use errorResponseException for the same case.
            throw new TransitException(10012, e);
        }
    }

    /**
     * 预制卡初始化。
     *
     * @return 是否执行成功。
     */
    @Nullable
    @SneakyThrows
    public static Boolean preIssueCard(@NonNull AppInfo appInfo,
                                       @Nullable String cplc,
                                       @Nullable String cplcToken) {
        // There is no isHuawei check here, so such a device reaches unsupportedDeviceException
        // unless an earlier check matched. The five devices that are checked all share
        // preIssueCardImpl.
        if (CoreUtils.isXiaomi()) {
            return preIssueCardInXiaomi(appInfo, cplc, cplcToken);
        } else if (CoreUtils.isOppo()) {
            return preIssueCardInOppo(appInfo, cplc, cplcToken);
        } else if (CoreUtils.isVivo()) {
            return preIssueCardInVivo(appInfo, cplc, cplcToken);
        } else if (CoreUtils.isSamsung()) {
            return preIssueCardInSamsung(appInfo, cplc, cplcToken);
        } else if (CoreUtils.isHonor()) {
            return preIssueCardInHonor(appInfo, cplc, cplcToken);
        } else {
            throw TransitException.unsupportedDeviceException();
        }
    }

    /**
     * 预制卡初始化
     */
    @Nullable
    private static Boolean preIssueCardInXiaomi(@NonNull AppInfo info, @Nullable String cplc, @Nullable String cplcToken) throws TransitException {
        return preIssueCardImpl(info, cplc, cplcToken);
    }

    /**
     * 预制卡初始化
     */
    @Nullable
    private static Boolean preIssueCardInOppo(@NonNull AppInfo info, @Nullable String cplc, @Nullable String cplcToken) throws TransitException {
        return preIssueCardImpl(info, cplc, cplcToken);
    }

    /**
     * 预制卡初始化
     */
    @Nullable
    private static Boolean preIssueCardInVivo(@NonNull AppInfo info, @Nullable String cplc, @Nullable String cplcToken) throws TransitException {
        return preIssueCardImpl(info, cplc, cplcToken);
    }

    /**
     * 预制卡初始化
     */
    @Nullable
    private static Boolean preIssueCardInSamsung(@NonNull AppInfo info, @Nullable String cplc, @Nullable String cplcToken) throws TransitException {
        return preIssueCardImpl(info, cplc, cplcToken);
    }

    /**
     * 预制卡初始化
     */
    @Nullable
    private static Boolean preIssueCardInHonor(@NonNull AppInfo info, @Nullable String cplc, @Nullable String cplcToken) throws TransitException {
        return preIssueCardImpl(info, cplc, cplcToken);
    }

    /**
     * 预制卡初始化
     */
    @Nullable
    private static Boolean preIssueCardImpl(@NonNull AppInfo info, @Nullable String cplc, @Nullable String cplcToken) throws TransitException {
        // 平台侧返回
        String preIssueCardResult = TransitServiceLoader.getOemService().preIssueCard(info, cplc, cplcToken);
        // The platform's preIssueCard takes only three arguments, with no extra argument as in
        // issueCard. The reply is parsed the same way as in issueCardImpl.
        try {
            TransitResult result = new Gson().fromJson(preIssueCardResult, new TypeToken<TransitResult<String>>() {
            }.getType());
            if (result.isOemOK()) {
                Boolean data = (Boolean) result.toOemOkResult().getData();
                if (data == null) {
                    throw TransitException.errorResponseException();
                } else {
                    return data;
                }
            } else {
                // Code 10069 separates pre-issue failures from issue failures, which use 10070.
                throw new TransitException(10069, result.getMessage());
            }
        } catch (JsonSyntaxException e) {
            // Shares code 10012 with issueCardImpl for malformed JSON, and keeps the parse
            // exception as the cause.
            throw new TransitException(10012, e);
        }
    }

}
