/*
 * Holds the fields of a feedback form as LiveData so views can bind to and observe them, with a
 * single errorCode slot for validation. The value getters for required fields also validate. Each
 * returns the stored value and, when that value is missing or malformed, writes a string resource
 * id into errorCode. Callers reset with clearErrorCode, call the getters they need, then read
 * getErrorCode. A result of -1 means every checked field passed; otherwise the id from the last
 * failing check remains.
 */
package com.elterix.transit.ui.feedback;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.elterix.transit.ui.R;

import java.util.ArrayList;
import java.util.List;

public class FeedbackViewModel extends ViewModel {

    // 错误码，对应string资源id
    private final MutableLiveData<Integer> errorCode;

    /**
     * -1 marks "not selected" for both the type and the source.
     */
    private final MutableLiveData<Integer> feedbackType;
    private final MutableLiveData<Integer> feedbackSource;
    private final MutableLiveData<String> repairNumber;
    private final MutableLiveData<String> content;
    private final MutableLiveData<String> contactPerson;
    private final MutableLiveData<String> contactMobile;
    private final MutableLiveData<String> cardNumber;
    /**
     * Starts as an empty string, unlike the other text fields, which start with no value (null).
     */
    private final MutableLiveData<String> orderAmount;
    private final MutableLiveData<String> orderNumber;
    private final MutableLiveData<String> orderTime;
    /**
     * Starts as an empty list so size and index lookups always have a list to read.
     */
    private final MutableLiveData<List<String>> ticketFileIds;

    public FeedbackViewModel() {
        feedbackType = new MutableLiveData<>(-1);
        feedbackSource = new MutableLiveData<>(-1);
        repairNumber = new MutableLiveData<>();
        content = new MutableLiveData<>();
        contactPerson = new MutableLiveData<>();
        contactMobile = new MutableLiveData<>();
        cardNumber = new MutableLiveData<>();
        orderAmount = new MutableLiveData<>("");
        orderNumber = new MutableLiveData<>();
        orderTime = new MutableLiveData<>();
        ticketFileIds = new MutableLiveData<>(new ArrayList<>());
        errorCode = new MutableLiveData<>(-1);
    }

    /**
     * Copies the current list before adding, so observers receive a new list object instead of the
     * same one changed in place.
     */
    public void appendTicketFileId(String ticketFileId) {
        List<String> fileIds = ticketFileIds.getValue();
        fileIds = new ArrayList<>(fileIds);
        fileIds.add(ticketFileId);
        ticketFileIds.setValue(fileIds);
    }

    public void clearErrorCode() {
        errorCode.setValue(-1);
    }

    public MutableLiveData<String> getCardNumber() {
        return cardNumber;
    }

    public String getContactMobile() {
        String mobile = this.contactMobile.getValue();
        if (TextUtils.isEmpty(mobile)) {
            setErrorCode(R.string.transit_sdk_label_hint_type_contact);
        } else if (!mobile.matches("^1\\d{10}$")) {
            setErrorCode(R.string.transit_sdk_label_hint_type_error_contact);
        }
        // The value is returned even when it is invalid, so callers must check getErrorCode rather
        // than the return value.
        return mobile;
    }

    public String getContactPerson() {
        String contactPerson = this.contactPerson.getValue();
        if (TextUtils.isEmpty(contactPerson)) {
            setErrorCode(R.string.transit_sdk_label_hint_type_reporter);
        }
        return contactPerson;
    }

    public String getContent() {
        String content = this.content.getValue();
        if (TextUtils.isEmpty(content)) {
            setErrorCode(R.string.transit_sdk_label_hint_type_ticket_description);
        }
        return content;
    }

    public int getErrorCode() {
        // Unboxes the stored Integer; -1 means no error is recorded.
        return errorCode.getValue();
    }

    public MutableLiveData<Integer> getFeedbackSource() {
        return feedbackSource;
    }

    public Integer getFeedbackSourceValue() {
        Integer feedbackSource = this.feedbackSource.getValue();
        // Zero counts as not selected, along with -1 and null, so only other values pass.
        if (feedbackSource == null || feedbackSource == -1 || feedbackSource == 0) {
            setErrorCode(R.string.transit_sdk_label_hint_type_feedback_source);
        }
        return feedbackSource;
    }

    public MutableLiveData<Integer> getFeedbackType() {
        return feedbackType;
    }

    public Integer getFeedbackTypeValue() {
        Integer feedbackType = this.feedbackType.getValue();
        if (feedbackType == null || feedbackType == -1 || feedbackType == 0) {
            setErrorCode(R.string.transit_sdk_label_hint_type_feedback_type);
        }
        return feedbackType;
    }

    public MutableLiveData<String> getOrderAmount() {
        return orderAmount;
    }

    public MutableLiveData<String> getOrderNumber() {
        return orderNumber;
    }

    public MutableLiveData<String> getOrderTime() {
        return orderTime;
    }

    public String getRepairNumber() {
        String repairNumber = this.repairNumber.getValue();
        if (TextUtils.isEmpty(repairNumber)) {
            setErrorCode(R.string.transit_sdk_label_hint_type_maintenance_no);
        }
        return repairNumber;
    }

    public String getTicketFileId(int position) {
        // Positions past the end return null instead of throwing.
        if (getTicketFileSize() > position) {
            return getTicketFileIds().getValue().get(position);
        }
        return null;
    }

    public MutableLiveData<List<String>> getTicketFileIds() {
        return ticketFileIds;
    }

    public int getTicketFileSize() {
        return ticketFileIds.getValue().size();
    }

    public void removeTicketFileId(int position) {
        // Positions at or past the end are ignored.
        if (getTicketFileSize() <= position) {
            return;
        }
        List<String> list = this.ticketFileIds.getValue();
        if (list != null && list.size() > position) {
            // The item is removed from the current list, and then a copy is published, so
            // observers receive a new list reference.
            list.remove(position);
            ArrayList<String> newList = new ArrayList<>(list);
            setTicketFileIds(newList);
        }
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber.setValue(cardNumber);
    }

    public void setContactMobile(String contactMobile) {
        this.contactMobile.setValue(contactMobile);
    }

    public void setContactPerson(String contactPerson) {
        this.contactPerson.setValue(contactPerson);
    }

    public void setContent(String content) {
        this.content.setValue(content);
    }

    public void setErrorCode(int resourceId) {
        this.errorCode.setValue(resourceId);
    }

    public void setFeedbackSource(int feedbackSource) {
        this.feedbackSource.setValue(feedbackSource);
    }

    public void setFeedbackType(int feedbackType) {
        this.feedbackType.setValue(feedbackType);
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount.setValue(orderAmount);
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber.setValue(orderNumber);
    }

    public void setOrderTime(String orderTime) {
        this.orderTime.setValue(orderTime);
    }

    public void setRepairNumber(String repairNumber) {
        this.repairNumber.setValue(repairNumber);
    }

    public void setTicketFileIds(List<String> ticketFileIds) {
        this.ticketFileIds.setValue(ticketFileIds);
    }
}
