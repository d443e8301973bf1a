/*
 * Reads the card's details from the platform service and returns them as a Card. queryCardInfo and
 * queryCardTradeRecord both dispatch on CoreUtils device checks in the same order. Every helper
 * ends in the private three-argument queryCardInfo overload, passing flag 7 for the info query and
 * 15 for the trade-record query. The isOppo and isVivo helpers send null instead of the aid. The
 * shared method parses the reply as TransitResult<Card> and maps no-card, show-tips and other
 * failures to separate TransitException codes.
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

public class QueryCardApi {

    private QueryCardApi() {
    }

    /**
     * The first true device check wins, and a device matching none throws
     * unsupportedDeviceException. On the shown paths the returned Card is never null, since null
     * data throws.
     */
    @Nullable
    @SneakyThrows
    public static Card queryCardInfo(@NonNull AppInfo appInfo, @Nullable String aid) {
        if (CoreUtils.isXiaomi()) {
            return queryCardInfoInXiaomi(appInfo, aid);
        } else if (CoreUtils.isOppo()) {
            return queryCardInfoInOppo(appInfo);
        } else if (CoreUtils.isVivo()) {
            return queryCardInfoInVivo(appInfo);
        } else if (CoreUtils.isSamsung()) {
            return queryCardInfoInSamsung(appInfo, aid);
        } else if (CoreUtils.isHonor()) {
            return queryCardInfoInHonor(appInfo, aid);
        } else if (CoreUtils.isHuawei()) {
            return queryCardInfoInHuawei(appInfo, aid);
        } else {
            throw TransitException.unsupportedDeviceException();
        }
    }

    @Nullable
    private static Card queryCardInfoInXiaomi(@NonNull AppInfo appInfo, @Nullable String aid) throws TransitException {
        // Both public entries use the same backend call. Only the flag differs: 7 in the info
        // helpers and 15 in the trade-record helpers.
        return queryCardInfo(appInfo, aid, 7);
    }

    @Nullable
    private static Card queryCardInfoInOppo(@NonNull AppInfo appInfo) throws TransitException {
        // aid is not forwarded on the isOppo and isVivo paths, so the platform receives null as
        // otherInfo.
        return queryCardInfo(appInfo, null, 7);
    }

    @Nullable
    private static Card queryCardInfoInVivo(@NonNull AppInfo appInfo) throws TransitException {
        return queryCardInfo(appInfo, null, 7);
    }

    @Nullable
    private static Card queryCardInfoInHonor(@NonNull AppInfo appInfo, @Nullable String aid) throws TransitException {
        return queryCardInfo(appInfo, aid, 7);
    }

    @Nullable
    private static Card queryCardInfoInHuawei(@NonNull AppInfo appInfo, @Nullable String aid) throws TransitException {
        return queryCardInfo(appInfo, aid, 7);
    }

    @Nullable
    private static Card queryCardInfoInSamsung(@NonNull AppInfo appInfo, @Nullable String aid) throws TransitException {
        return queryCardInfo(appInfo, aid, 7);
    }

    /**
     * Returns a whole Card rather than a list. Callers read the records through getTradeRecords on
     * the result.
     */
    @Nullable
    @SneakyThrows
    public static Card queryCardTradeRecord(@NonNull AppInfo appInfo, @Nullable String aid) {
        if (CoreUtils.isXiaomi()) {
            return queryCardTradeRecordInXiaomi(appInfo, aid);
        } else if (CoreUtils.isOppo()) {
            return queryCardTradeRecordInOppo(appInfo);
        } else if (CoreUtils.isVivo()) {
            return queryCardTradeRecordInVivo(appInfo);
        } else if (CoreUtils.isSamsung()) {
            return queryCardTradeRecordInSamsung(appInfo, aid);
        } else if (CoreUtils.isHonor()) {
            return queryCardTradeRecordInHonor(appInfo, aid);
        } else if (CoreUtils.isHuawei()) {
            return queryCardTradeRecordInHuawei(appInfo, aid);
        } else {
            throw TransitException.unsupportedDeviceException();
        }
    }

    @Nullable
    private static Card queryCardTradeRecordInXiaomi(@NonNull AppInfo appInfo, @Nullable String aid) throws TransitException {
        return queryCardInfo(appInfo, aid, 15);
    }

    @Nullable
    private static Card queryCardTradeRecordInOppo(@NonNull AppInfo appInfo) throws TransitException {
        return queryCardInfo(appInfo, null, 15);
    }

    @Nullable
    private static Card queryCardTradeRecordInVivo(@NonNull AppInfo appInfo) throws TransitException {
        return queryCardInfo(appInfo, null, 15);
    }

    @Nullable
    private static Card queryCardTradeRecordInHonor(@NonNull AppInfo appInfo, @Nullable String aid) throws TransitException {
        return queryCardInfo(appInfo, aid, 15);
    }

    @Nullable
    private static Card queryCardTradeRecordInHuawei(@NonNull AppInfo appInfo, @Nullable String aid) throws TransitException {
        return queryCardInfo(appInfo, aid, 15);
    }

    @Nullable
    private static Card queryCardTradeRecordInSamsung(@NonNull AppInfo appInfo, @Nullable String aid) throws TransitException {
        return queryCardInfo(appInfo, aid, 15);
    }

    /**
     * The otherInfo parameter receives the aid, and flag is passed unchanged to the platform's
     * queryCardInfo.
     */
    @NonNull
    private static Card queryCardInfo(@NonNull AppInfo info, @Nullable String otherInfo, int flag) throws TransitException {
        String queryCardInfoResult = TransitServiceLoader.getOemService().queryCardInfo(info, otherInfo, flag);
        try {
            // Parsing into TransitResult<Card> lets Gson build the Card directly, including its
            // alternate field names. No toOemOkResult step is needed here, unlike in the Boolean
            // APIs.
            TransitResult result = new Gson().fromJson(queryCardInfoResult, new TypeToken<TransitResult<Card>>() {
            }.getType());
            if (result.isOemOK()) {
                // OK status with no card data is reported as an error response.
                if ((Card) result.getData() == null) {
                    throw TransitException.errorResponseException();
                } else {
                    return (Card) result.getData();
                }
            } else if (result.noCardExist()) {
                throw new TransitException(10062, "尚未开通交通卡");
            } else if (result.isShowErrorTips()) {
                throw new TransitException(11000, result.getMessage());
            } else {
                throw new TransitException(10064, result.getMessage());
            }
        } catch (JsonSyntaxException e) {
            // Malformed JSON, including a data field that does not fit Card, is reported as an
            // error response.
            throw TransitException.errorResponseException();
        }
    }
}
