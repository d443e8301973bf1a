/*
 * Holds the transit-card screen state as LiveData fields and fills them from asynchronous Transit
 * SDK callbacks, so fragments sharing this model observe results rather than receive return
 * values. Loading card info checks the service status first and only then fetches the card.
 * Renewal is a two-step chain: createRenewalOrder gets an order number and hands it to renewal,
 * which reports through cardRenewalResult. Failures from every SDK call go to errorStatus,
 * sometimes re-coded as 10092 or 10062, and some fields are set and then cleared to null, so
 * observers must tolerate null.
 */
package com.elterix.transit.ui.card;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.elterix.transit.PreferenceUtils;
import com.elterix.transit.Transit;
import com.elterix.transit.TransitCallback;
import com.elterix.transit.TransitException;
import com.elterix.transit.TransitResultList;
import com.elterix.transit.model.AppUIConfigInfo;
import com.elterix.transit.model.AppUIConfigList;
import com.elterix.transit.model.CardConfigInfo;
import com.elterix.transit.model.CardDetailsInfo;
import com.elterix.transit.model.CardSubType;
import com.elterix.transit.model.Order;
import com.elterix.transit.model.OrderNo;
import com.elterix.transit.model.SpecialCardVerificationInfo;
import com.elterix.transit.oem.card.Card;
import com.elterix.transit.oem.status.Status;
import com.elterix.transit.ui.Utils;

public class CardViewModel extends ViewModel {
    private final MutableLiveData<AppUIConfigInfo> appUIConfigInfo = new MutableLiveData<>();
    private final MutableLiveData<Card> card = new MutableLiveData<>();
    private final MutableLiveData<Boolean> cardRenewalResult = new MutableLiveData<>();
    private final MutableLiveData<CardConfigInfo> cardConfigInfo = new MutableLiveData<>();
    private final MutableLiveData<TransitException> errorStatus = new MutableLiveData<>();
    private final MutableLiveData<CardDetailsInfo> cardDetailsInfo = new MutableLiveData<>();
    private final MutableLiveData<Order> issueCardOrderInfo = new MutableLiveData<>();
    private final MutableLiveData<SpecialCardVerificationInfo> specialCardVerificationInfo = new MutableLiveData<>();

    /**
     * Second step of renewal, reached only from createRenewalOrder with a non-empty order number;
     * it submits that order through Transit.recharge and publishes the outcome on
     * cardRenewalResult.
     */
    private void renewal(String orderNo) {
        Transit.recharge(orderNo, new TransitCallback<Boolean>() {
            @Override
            public void onError(TransitException e) {
                // With no message a fixed renewal-failure text is used; otherwise the SDK message
                // is kept with its recharge wording rewritten as renewal (e.g. 充值失败 becomes 续期失败),
                // always under code 10092.
                if (TextUtils.isEmpty(e.getMessage())) {
                    setErrorStatus(new TransitException(10092, "续期失败"));
                } else {
                    setErrorStatus(new TransitException(10092, e.getMessage().replace("充值", "续期")));
                }
                setCardRenewalResult(false);
            }

            @Override
            public void onSuccess(Boolean success) {
                // A null Boolean counts as failure, so observers still receive false rather than
                // nothing.
                if (success != null && success) {
                    setCardRenewalResult(true);
                } else {
                    setCardRenewalResult(false);
                }
            }
        });
    }

    public void checkSpecialCardInfo(CardSubType cardSubType, String cardNo, String idNumber) {
        Transit.checkSpecialCard(cardSubType, cardNo, idNumber, new TransitCallback<SpecialCardVerificationInfo>() {
            @Override
            public void onError(TransitException e) {
                setErrorStatus(e);
                specialCardVerificationInfo.setValue(null);
            }

            @Override
            public void onSuccess(SpecialCardVerificationInfo cardVerification) {
                // The value is published and at once cleared, so active observers get the result
                // once and then null, and an observer that attaches later does not replay a stale
                // verification.
                specialCardVerificationInfo.setValue(cardVerification);
                specialCardVerificationInfo.setValue(null);
            }
        });
    }

    /**
     * On success this chains into renewal, so cardRenewalResult is set only after both the order
     * and the recharge step finish.
     */
    public void createRenewalOrder(CardSubType cardSubType) {
        Transit.createRenewalOrder(cardSubType, new TransitCallback<OrderNo>() {
            @Override
            public void onError(TransitException e) {
                setCardRenewalResult(false);
                // Network-type failures (code 10010 or a message containing 网络) pass through
                // unchanged so their own code survives; every other error is re-coded as 10092
                // with its message kept.
                if (e.getCode() == 10010 || (e.getMessage() != null && e.getMessage().contains("网络"))) {
                    setErrorStatus(e);
                } else {
                    setErrorStatus(new TransitException(10092, e.getMessage()));
                }
            }

            @Override
            public void onSuccess(OrderNo order) {
                // A missing or empty order number is treated as a renewal failure instead of being
                // passed on to recharge.
                if (order == null || TextUtils.isEmpty(order.getNo())) {
                    setCardRenewalResult(false);
                    setErrorStatus(new TransitException(10092, "续期失败"));
                } else {
                    renewal(order.getNo());
                }
            }
        });
    }

    public MutableLiveData<AppUIConfigInfo> getAppUIConfigInfo() {
        return appUIConfigInfo;
    }

    public String getBalance() {
        // Returns the literal 0.00 when no card is loaded; otherwise the card balance is formatted
        // by Utils.formatPointToYuan.
        return card.getValue() == null ? "0.00" : Utils.formatPointToYuan(card.getValue().getBalance());
    }

    public MutableLiveData<Card> getCard() {
        return card;
    }

    public MutableLiveData<CardConfigInfo> getCardConfigInfo() {
        return cardConfigInfo;
    }

    public MutableLiveData<CardDetailsInfo> getCardDetailsInfo() {
        return cardDetailsInfo;
    }

    public String getCardNo() {
        return card.getValue() == null ? null : card.getValue().getCardNo();
    }

    public MutableLiveData<Boolean> getCardRenewalResult() {
        return cardRenewalResult;
    }

    public MutableLiveData<TransitException> getErrorStatus() {
        return errorStatus;
    }

    public MutableLiveData<Order> getIssueCardOrderInfo() {
        return issueCardOrderInfo;
    }

    public void getOrderDetails(String orderNo) {
        Transit.getOrderDetail(orderNo, new TransitCallback<Order>() {
            @Override
            public void onError(TransitException e) {
                // Any failure, whatever its cause, is reported as 10062 with a fixed no-card
                // message; the SDK's own code and message are dropped.
                setErrorStatus(new TransitException(10062, "尚未开通交通卡"));
            }

            @Override
            public void onSuccess(Order order) {
                // Same one-shot pattern as the verification result: observers see the order, then
                // null.
                issueCardOrderInfo.setValue(order);
                issueCardOrderInfo.setValue(null);
            }
        });
    }

    public MutableLiveData<SpecialCardVerificationInfo> getSpecialCardVerificationInfo() {
        return specialCardVerificationInfo;
    }

    /**
     * Fetches the UI config list for all card types and keeps the entry whose getCardSubType
     * equals cardSubType.getCardType(); the first match is published, saved through
     * PreferenceUtils, and ends the loop.
     */
    public void loadAppUIConfigInfo(CardSubType cardSubType) {
        Transit.getSdkUIConfig(new TransitCallback<TransitResultList<AppUIConfigList>>() {
            @Override
            public void onError(TransitException e) {
                setErrorStatus(e);
                appUIConfigInfo.setValue(null);
            }

            @Override
            public void onSuccess(TransitResultList<AppUIConfigList> appUIConfigList) {
                // A null or empty list publishes null; if entries exist but none match, the
                // current value is left as it was.
                if (appUIConfigList != null && appUIConfigList.getList() != null && appUIConfigList.getList().size() > 0) {
                    for (int i = 0; i < appUIConfigList.getList().size(); i ++) {
                        if (appUIConfigList.getList().get(i).getCardSubType().equals(cardSubType.getCardType())) {
                            appUIConfigInfo.setValue(appUIConfigList.getList().get(i).getAppInfo());
                            PreferenceUtils.saveSdkAppConfigInfo(appUIConfigList.getList().get(i).getAppInfo());
                            return;
                        } else if (appUIConfigInfo.getValue() == null) {
                            appUIConfigInfo.setValue(null);
                        }
                    }
                } else {
                    appUIConfigInfo.setValue(null);
                }
            }
        });
    }

    public void loadCardConfigInfo(CardSubType cardSubType) {
        Transit.getSdkCardConfig(cardSubType, new TransitCallback<CardConfigInfo>() {
            @Override
            public void onError(TransitException e) {
                setErrorStatus(e);
            }

            @Override
            public void onSuccess(CardConfigInfo cardConfigInfoResult) {
                // Published before being persisted; FaqFragment reads this value directly, so it
                // must be set before that fragment's initData runs.
                cardConfigInfo.setValue(cardConfigInfoResult);
                PreferenceUtils.saveSdkCardConfigInfo(cardConfigInfoResult);
            }
        });
    }

    public void loadCardDetailsInfo(String cardNo) {
        Transit.getCardDetailsInfo(cardNo, new TransitCallback<CardDetailsInfo>() {
            @Override
            public void onError(TransitException e) {
                setErrorStatus(e);
                cardDetailsInfo.setValue(null);
            }

            @Override
            public void onSuccess(CardDetailsInfo cardDetailsInfo) {
                // CardViewModel.this is needed because the parameter has the same name as the
                // field.
                CardViewModel.this.cardDetailsInfo.setValue(cardDetailsInfo);
            }
        });
    }

    /**
     * Checks the SDK service status first, so getCardInfo is called only when the service reports
     * itself available.
     */
    public void loadCardInfo() {
        Transit.checkStatus(new TransitCallback<Status>() {
            @Override
            public void onError(TransitException e) {
                setErrorStatus(e);
            }

            @Override
            public void onSuccess(Status status) throws TransitException {
                // Throws with the status code and description instead of reporting directly;
                // onSuccess declares TransitException, so the error is handed back to whatever
                // invokes this callback.
                if (!status.isServiceAvailable()) {
                    throw new TransitException(status.getCode(), status.getDesc());
                } else {
                    Transit.getCardInfo(new TransitCallback<Card>() {
                        @Override
                        public void onError(TransitException e) {
                            setCard(null);
                            setErrorStatus(e);
                        }

                        @Override
                        public void onSuccess(Card result) {
                            // A card without a card number counts as no card: card is cleared and
                            // 10062 is raised, so getCardNo and getBalance fall back to null and
                            // 0.00.
                            if (result == null || TextUtils.isEmpty(result.getCardNo())) {
                                setCard(null);
                                setErrorStatus(new TransitException(10062, "尚未开通交通卡"));
                            } else {
                                setCard(result);
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Public so screens can also push or clear the card themselves; setValue must be called on the
     * main thread.
     */
    public void setCard(Card card) {
        this.card.setValue(card);
    }

    public void setCardRenewalResult(boolean success) {
        cardRenewalResult.setValue(success);
    }

    public void setErrorStatus(TransitException transitException) {
        errorStatus.setValue(transitException);
    }
}
