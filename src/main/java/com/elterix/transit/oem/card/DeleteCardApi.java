/*
 * Deletes a card through the platform service from TransitServiceLoader and returns the platform's
 * Boolean answer. deleteCard asks CoreUtils for the device kind in a fixed order and calls a
 * per-device helper. Each helper decides which of userId, userToken, logicCardNo and aid reach the
 * shared deleteCardImpl. That method sends the request, parses the JSON envelope, and turns a
 * rejected, data-less or malformed reply into a TransitException. @SneakyThrows lets that checked
 * exception leave deleteCard without a throws clause.
 */
package com.elterix.transit.oem.card;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.elterix.transit.TransitException;
import com.elterix.transit.TransitLogger;
import com.elterix.transit.TransitResult;
import com.elterix.transit.TransitServiceLoader;
import com.elterix.transit.model.AppInfo;
import com.elterix.transit.oem.CoreUtils;

import java.util.HashMap;

import lombok.SneakyThrows;

public class DeleteCardApi {

    private DeleteCardApi() {
    }

    /**
     * The checks run in this order and the first true one wins, so a device matching both isHonor
     * and isHuawei takes the isHonor path. A device matching none throws
     * unsupportedDeviceException. On the shown paths the result is a non-null Boolean, because
     * null data throws instead.
     */
    @Nullable
    @SneakyThrows
    public static Boolean deleteCard(@NonNull AppInfo appInfo,
                                     @Nullable String userId,
                                     @Nullable String userToken,
                                     @Nullable String logicCardNo,
                                     @Nullable String aid) {
        if (CoreUtils.isXiaomi()) {
            return deleteCardInXiaomi(appInfo, userId, logicCardNo, aid);
        } else if (CoreUtils.isOppo()) {
            return deleteCardInOppo(appInfo, userId, userToken);
        } else if (CoreUtils.isVivo()) {
            return deleteCardInVivo(appInfo, userId, userToken);
        } else if (CoreUtils.isSamsung()) {
            return deleteCardInSamsung(appInfo, userId, userToken, logicCardNo, aid);
        } else if (CoreUtils.isHonor()) {
            return deleteCardInHonor(appInfo, userId, userToken);
        } else if (CoreUtils.isHuawei()) {
            return deleteCardInHuawei(appInfo, userId, userToken, logicCardNo, aid);
        } else {
            throw TransitException.unsupportedDeviceException();
        }
    }

    @Nullable
    private static Boolean deleteCardInSamsung(@NonNull AppInfo appInfo,
                                               @Nullable String userId,
                                               @Nullable String userToken,
                                               @Nullable String logicCardNo,
                                               @Nullable String aid) throws TransitException {
        return deleteCardImpl(appInfo, userId, userToken, logicCardNo, aid);
    }

    @Nullable
    private static Boolean deleteCardInXiaomi(@NonNull AppInfo appInfo,
                                              @Nullable String userId,
                                              @Nullable String logicCardNo,
                                              @Nullable String aid) throws TransitException {
        // The isXiaomi path sends no user token, even when the caller supplies one.
        return deleteCardImpl(appInfo, userId, null, logicCardNo, aid);
    }

    @Nullable
    private static Boolean deleteCardInOppo(@NonNull AppInfo appInfo,
                                            @Nullable String userId,
                                            @Nullable String userToken) throws TransitException {
        // The isOppo, isVivo and isHonor paths send only the user identity. logicCardNo and aid
        // are dropped, so no oemExtInfo map is built for them.
        return deleteCardImpl(appInfo, userId, userToken, null, null);
    }

    @Nullable
    private static Boolean deleteCardInVivo(@NonNull AppInfo appInfo,
                                            @Nullable String userId,
                                            @Nullable String userToken) throws TransitException {
        return deleteCardImpl(appInfo, userId, userToken, null, null);
    }

    @Nullable
    private static Boolean deleteCardInHonor(@NonNull AppInfo appInfo,
                                             @Nullable String userId,
                                             @Nullable String userToken) throws TransitException {
        return deleteCardImpl(appInfo, userId, userToken, null, null);
    }

    @Nullable
    private static Boolean deleteCardInHuawei(@NonNull AppInfo appInfo,
                                              @Nullable String userId,
                                              @Nullable String userToken,
                                              @Nullable String logicCardNo,
                                              @Nullable String aid) throws TransitException {
        return deleteCardImpl(appInfo, userId, userToken, logicCardNo, aid);
    }

    @Nullable
    private static Boolean deleteCardImpl(@NonNull AppInfo appInfo,
                                          @Nullable String userId,
                                          @Nullable String userToken,
                                          @Nullable String logicCardNo,
                                          @Nullable String aid) throws TransitException {
        // aid travels to the platform inside oemExtInfo under the key "cardNo". With a null aid
        // the map itself is null rather than empty.
        HashMap<String, String> oemExtInfo;
        if (aid != null) {
            oemExtInfo = new HashMap<>();
            oemExtInfo.put("cardNo", aid);
        } else {
            oemExtInfo = null;
        }

        // 平台侧返回结果
        String deleteCardResult = TransitServiceLoader.getOemService().deleteCard(appInfo, userId, userToken, logicCardNo, oemExtInfo);
        // The raw reply is logged before parsing, so a malformed reply still shows up in the debug
        // log.
        TransitLogger.d(deleteCardResult);

        try {
            // The envelope is read as TransitResult<String> and held as a raw type. The Boolean is
            // pulled out only after the OK conversions below.
            TransitResult result = new Gson().fromJson(deleteCardResult, new TypeToken<TransitResult<String>>() {
            }.getType());
            if (result.isOemOK()) {
                TransitResult oemSpResult = result.toOemOkResult();
                // toOemOkResult is applied a second time, to the already converted result, before
                // data is read. The issue and recharge calls convert only once.
                oemSpResult = oemSpResult.toOemOkResult();
                Boolean data = (Boolean) oemSpResult.getData();
                // A null data field after an OK status is reported as an error response rather
                // than as false.
                if (data == null) {
                    throw TransitException.errorResponseException();
                } else {
                    return data;
                }
            } else {
                // Any non-OK envelope becomes code 10061, carrying the platform's message.
                throw new TransitException(10061, result.getMessage());
            }
        } catch (JsonSyntaxException e) {
            throw TransitException.errorResponseException();
        }
    }

}
