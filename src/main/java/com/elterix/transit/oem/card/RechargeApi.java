/*
 * Recharges a card through the platform service from TransitServiceLoader and returns the
 * platform's Boolean answer. rechargeCard asks CoreUtils for the device kind in the same fixed
 * order as the other card APIs. Each per-device helper forwards its arguments unchanged, and
 * rechargeCardImpl sends the request and parses the JSON envelope. A non-OK reply, an OK reply
 * without data, or malformed JSON ends in a TransitException, which @SneakyThrows lets escape
 * without a throws clause.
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

public class RechargeApi {

    private RechargeApi() {
    }

    /**
     * The first true device check wins, and a device matching none throws
     * unsupportedDeviceException.
     */
    @Nullable
    @SneakyThrows
    public static Boolean rechargeCard(@NonNull AppInfo appInfo, @Nullable String cplc, @Nullable String cplcToken) {
        if (CoreUtils.isXiaomi()) {
            return rechargeCardInXiaomi(appInfo, cplc, cplcToken);
        } else if (CoreUtils.isOppo()) {
            return rechargeCardInOppo(appInfo, cplc, cplcToken);
        } else if (CoreUtils.isVivo()) {
            return rechargeCardInVivo(appInfo, cplc, cplcToken);
        } else if (CoreUtils.isSamsung()) {
            return rechargeCardInSamsung(appInfo, cplc, cplcToken);
        } else if (CoreUtils.isHonor()) {
            return rechargeCardInHonor(appInfo, cplc, cplcToken);
        } else if (CoreUtils.isHuawei()) {
            return rechargeCardInHuawei(appInfo, cplc, cplcToken);
        } else {
            throw TransitException.unsupportedDeviceException();
        }
    }

    /**
     * The per-device helpers are identical forwards. A request change for a single device goes in
     * its helper.
     */
    @Nullable
    private static Boolean rechargeCardInXiaomi(@NonNull AppInfo appInfo, @Nullable String cplc, @Nullable String cplcToken) throws TransitException {
        return rechargeCardImpl(appInfo, cplc, cplcToken);
    }

    @Nullable
    private static Boolean rechargeCardInOppo(@NonNull AppInfo appInfo, @Nullable String cplc, @Nullable String cplcToken) throws TransitException {
        return rechargeCardImpl(appInfo, cplc, cplcToken);
    }

    @Nullable
    private static Boolean rechargeCardInVivo(@NonNull AppInfo appInfo, @Nullable String cplc, @Nullable String cplcToken) throws TransitException {
        return rechargeCardImpl(appInfo, cplc, cplcToken);
    }

    @Nullable
    private static Boolean rechargeCardInSamsung(@NonNull AppInfo appInfo, @Nullable String cplc, @Nullable String cplcToken) throws TransitException {
        return rechargeCardImpl(appInfo, cplc, cplcToken);
    }

    @Nullable
    private static Boolean rechargeCardInHonor(@NonNull AppInfo appInfo, @Nullable String cplc, @Nullable String cplcToken) throws TransitException {
        return rechargeCardImpl(appInfo, cplc, cplcToken);
    }

    @Nullable
    private static Boolean rechargeCardInHuawei(@NonNull AppInfo appInfo, @Nullable String cplc, @Nullable String cplcToken) throws TransitException {
        return rechargeCardImpl(appInfo, cplc, cplcToken);
    }

    /**
     * Calls the platform's recharge with a null fourth argument. Unlike DeleteCardApi, the raw
     * reply is not logged.
     */
    @Nullable
    private static Boolean rechargeCardImpl(@NonNull AppInfo info, @Nullable String cplc, @Nullable String cplcToken) throws TransitException {

        // 平台返回结果
        String recharge2Result = TransitServiceLoader.getOemService().recharge(info, cplc, cplcToken, null);

        try {
            TransitResult result = new Gson().fromJson(recharge2Result, new TypeToken<TransitResult<String>>() {
            }.getType());
            if (result.isOemOK()) {
                // A single toOemOkResult conversion precedes the Boolean cast. Null data is
                // reported as an error response, so callers never get null.
                Boolean data = (Boolean) result.toOemOkResult().getData();
                if (data == null) {
                    throw TransitException.errorResponseException();
                } else {
                    return data;
                }
            } else {
                // A non-OK reply becomes code 10063, with the platform's message.
                throw new TransitException(10063, result.getMessage());
            }
        } catch (JsonSyntaxException e) {
            // Malformed JSON becomes errorResponseException without the parse cause, unlike the
            // 10012 code used in IssueCardApi.
            throw TransitException.errorResponseException();
        }
    }

}
