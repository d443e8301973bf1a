/*
 * Runs the requests of the deposit refund flow and publishes their results for observers. Each
 * request method sets loading to true and calls a static Transit method with an anonymous
 * callback. The callback stores the result, or null on failure, in that request's own
 * MutableLiveData and sets loading back to false. realNameVerify reads the verifyId stored by
 * getPayInputInfo, so that call must succeed first. Of the request methods, only refund and
 * createDeleteTicket also push the exception into errorStatus. All writes use setValue, which
 * LiveData permits only on the main thread.
 */
package com.elterix.transit.ui.card.refund;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.elterix.transit.Transit;
import com.elterix.transit.TransitCallback;
import com.elterix.transit.TransitException;
import com.elterix.transit.model.CardRefundInfo;
import com.elterix.transit.model.CardSubType;
import com.elterix.transit.model.OrderNo;
import com.elterix.transit.model.PayInputResultInfo;
import com.elterix.transit.model.RealNameVerifyInfo;
import com.elterix.transit.model.RefundTicket;

public class RefundViewModel extends ViewModel {

    /**
     * Holds the latest deposit info. realNameVerify reads its verifyId, and a failed
     * getPayInputInfo resets it to null.
     */
    private final MutableLiveData<PayInputResultInfo> payInputResultInfo;
    private final MutableLiveData<RealNameVerifyInfo> realNameVerifyInfo;
    private final MutableLiveData<OrderNo> refundOrderNo;

    private final MutableLiveData<RefundTicket> deleteCardRefundTicket;

    private final MutableLiveData<CardRefundInfo> serviceCardInfo;

    /**
     * Written by the refund and createDeleteTicket failures and by setErrorStatus. The other
     * requests report failure only as a null result in their own LiveData.
     */
    private final MutableLiveData<TransitException> errorStatus;
    /**
     * True while a request is in flight. All five request methods share this one flag, so with
     * overlapping requests the first one to finish clears it while the others still run.
     */
    private final MutableLiveData<Boolean> loading;

    public MutableLiveData<Boolean> getLoading() {
        return loading;
    }

    public MutableLiveData<TransitException> getErrorStatus() {
        return errorStatus;
    }

    public MutableLiveData<CardRefundInfo> getServiceCardInfo() {
        return serviceCardInfo;
    }

    public MutableLiveData<RefundTicket> getDeleteCardRefundTicket() {
        return deleteCardRefundTicket;
    }

    public RefundViewModel() {
        super();
        payInputResultInfo = new MutableLiveData<>();
        realNameVerifyInfo = new MutableLiveData<>();
        refundOrderNo = new MutableLiveData<>();
        deleteCardRefundTicket = new MutableLiveData<>();

        serviceCardInfo = new MutableLiveData<>();

        errorStatus = new MutableLiveData<>();
        loading = new MutableLiveData<>();
    }

    public MutableLiveData<PayInputResultInfo> getPayInputResult() {
        return payInputResultInfo;
    }

    public MutableLiveData<RealNameVerifyInfo> getRealNameVerifyInfo() {
        return realNameVerifyInfo;
    }

    public MutableLiveData<OrderNo> getRefundOrderNo() {
        return refundOrderNo;
    }

    /**
     * 获取缴押金信息
     *
     * @param cardSubType 卡品牌
     */
    public void getPayInputInfo(CardSubType cardSubType, String cardNo, String merchantCode) {
        loading.setValue(true);
        Transit.getPayInputInfo(cardSubType, cardNo, merchantCode, new TransitCallback<PayInputResultInfo>() {
            @Override
            public void onSuccess(PayInputResultInfo result) {
                payInputResultInfo.setValue(result);
                loading.setValue(false);
            }

            @Override
            public void onError(TransitException transitException) {
                // Null tells observers the lookup failed, and the exception is dropped. A null
                // value here also makes a later realNameVerify throw before it sends anything.
                payInputResultInfo.setValue(null);
                loading.setValue(false);
            }
        });
    }

    /**
     * 退押金前先实名核验
     */
    public void realNameVerify(CardSubType cardSubType, String cardNo) {
        loading.setValue(true);
        // The verifyId comes from the result of getPayInputInfo, so that call must have succeeded
        // first. If payInputResultInfo.getValue() yields null, getVerifyId throws before any request is
        // sent.
        Transit.realNameVerify(cardSubType, cardNo, payInputResultInfo.getValue().getVerifyId(), new TransitCallback<RealNameVerifyInfo>() {
            @Override
            public void onSuccess(RealNameVerifyInfo result) {
                realNameVerifyInfo.setValue(result);
                loading.setValue(false);
            }

            @Override
            public void onError(TransitException transitException) {
                // A failed verification is reported only as null; errorStatus is left unchanged.
                realNameVerifyInfo.setValue(null);
                loading.setValue(false);
            }
        });
    }

    /**
     * 创建退押金订单
     */
    public void refund(String cardNo, String orderNo, CardSubType cardSubType) {
        loading.setValue(true);
        Transit.refund(cardNo, orderNo, cardSubType, new TransitCallback<OrderNo>() {
            @Override
            public void onSuccess(OrderNo result) {
                // Loading is cleared before the order number is published, so observers see
                // loading false before the new result arrives.
                loading.setValue(false);
                refundOrderNo.setValue(result);
            }

            @Override
            public void onError(TransitException transitException) {
                loading.setValue(false);
                refundOrderNo.setValue(null);
                // The null order number is published first and the exception second, so an
                // observer of errorStatus already sees the cleared order number.
                setErrorStatus(transitException);
            }
        });
    }


    /**
     * Requests a refund ticket for deleting the card. transferAllType and receiveOpenId are passed
     * to Transit unchanged.
     */
    public void createDeleteTicket(String merchantCode, String verifyId, CardSubType cardSubType, int transferAllType, String receiveOpenId) {
        loading.setValue(true);

        Transit.createDeleteCardOrder(merchantCode, verifyId, cardSubType, transferAllType, receiveOpenId, new TransitCallback<RefundTicket>() {
            @Override
            public void onSuccess(RefundTicket result) {
                loading.setValue(false);
                deleteCardRefundTicket.setValue(result);
            }

            @Override
            public void onError(TransitException transitException) {
                loading.setValue(false);
                deleteCardRefundTicket.setValue(null);
                // As in refund, a failure both clears the ticket and reports the exception.
                setErrorStatus(transitException);
            }
        });
    }


    /**
     * Looks up refund and fee info for a verifyId. On failure it publishes null and leaves
     * errorStatus unchanged.
     */
    public void getServiceCharge(String verifyId) {
        loading.setValue(true);

        Transit.getServiceCharge(verifyId, new TransitCallback<CardRefundInfo>() {
            @Override
            public void onSuccess(CardRefundInfo result) {
                loading.setValue(false);
                serviceCardInfo.setValue(result);
            }

            @Override
            public void onError(TransitException transitException) {
                loading.setValue(false);
                serviceCardInfo.setValue(null);
            }
        });
    }

    public void setErrorStatus(TransitException exception) {
        errorStatus.setValue(exception);
    }

    /**
     * Lets callers drive the loading flag outside the request methods.
     */
    public void setLoading(boolean isShow) {
        loading.setValue(isShow);
    }
}
