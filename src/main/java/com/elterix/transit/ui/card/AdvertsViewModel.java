/*
 * Holds advert, home-notification and pay-channel-discount data for the card screens as LiveData,
 * filled by asynchronous Transit queries. getAdvertsInfo starts one advert query per position
 * code, and each callback routes its list into the field that matches that code, so the four
 * results arrive on their own and in no fixed order. Fragments get this model from the activity's
 * ViewModelProvider and observe or read the fields through the getters. Values are published with
 * setValue, so the callbacks have to run on the main thread.
 */
package com.elterix.transit.ui.card;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.elterix.transit.Transit;
import com.elterix.transit.TransitCallback;
import com.elterix.transit.TransitException;
import com.elterix.transit.model.AdvertsInfo;
import com.elterix.transit.model.AdvertsList;
import com.elterix.transit.model.HomeNotifyInfo;
import com.elterix.transit.model.HomeNotifyList;
import com.elterix.transit.model.PayChannelDiscountInfo;
import com.elterix.transit.model.PayChannelDiscountList;

import java.util.ArrayList;
import java.util.List;

public class AdvertsViewModel extends ViewModel {

    /**
     * Receives only the first advert of position P040, not the whole list.
     */
    private final MutableLiveData<AdvertsInfo> advertsDialog = new MutableLiveData<>();

    private final MutableLiveData<List<AdvertsInfo>> advertsHomeBanner = new MutableLiveData<>();

    private final MutableLiveData<List<AdvertsInfo>> advertsPayBanner = new MutableLiveData<>();

    private final MutableLiveData<List<AdvertsInfo>> advertsRechargeBanner = new MutableLiveData<>();

    private final MutableLiveData<HomeNotifyInfo> homeNotifyInfo = new MutableLiveData<>();

    private final MutableLiveData<List<PayChannelDiscountInfo>> payChannelDiscountInfo = new MutableLiveData<>();

    /**
     * Queries adverts for one position and publishes the result into the field mapped to that
     * position. An empty result or an error leaves the earlier value unchanged. A position other
     * than P040 to P043 is still fetched, but the default branch drops its result.
     */
    public void getAdverts(String spId, String position) {
        Transit.queryAdverts(spId, position, new TransitCallback<AdvertsList>() {
            @Override
            public void onError(TransitException e) {

            }

            @Override
            public void onSuccess(AdvertsList adverts) {
                // Checked before the switch, so P040's get(0) never runs on an empty list and
                // observers never receive empty banners.
                if (adverts.getAdvertsList().size() == 0) {
                    return;
                }
                switch (position) {
                    case "P040":
                        advertsDialog.setValue(adverts.getAdvertsList().get(0));
                        break;
                    case "P041":
                        advertsHomeBanner.setValue(adverts.getAdvertsList());
                        break;
                    case "P042":
                        advertsPayBanner.setValue(adverts.getAdvertsList());
                        break;
                    case "P043":
                        advertsRechargeBanner.setValue(adverts.getAdvertsList());
                        break;
                    default:
                        break;
                }
            }
        });
    }

    public MutableLiveData<AdvertsInfo> getAdvertsDialog() {
        return advertsDialog;
    }

    public MutableLiveData<List<AdvertsInfo>> getAdvertsHomeBanner() {
        return advertsHomeBanner;
    }

    /**
     * The four requests run concurrently and each callback fills only its own field, so observers
     * cannot assume they finish together.
     */
    public void getAdvertsInfo(String spId) {
        getAdverts(spId, "P040");
        getAdverts(spId, "P041");
        getAdverts(spId, "P042");
        getAdverts(spId, "P043");
    }

    public MutableLiveData<List<AdvertsInfo>> getAdvertsPayBanner() {
        return advertsPayBanner;
    }

    public MutableLiveData<List<AdvertsInfo>> getAdvertsRechargeBanner() {
        return advertsRechargeBanner;
    }

    public MutableLiveData<HomeNotifyInfo> getHomeNotifyInfo() {
        return homeNotifyInfo;
    }

    public MutableLiveData<List<PayChannelDiscountInfo>> getPayChannelDiscountInfo() {
        return payChannelDiscountInfo;
    }

    /**
     * Publishes only the first notification; an empty list keeps the earlier value.
     */
    public void loadHomeNotifyInfo() {
        Transit.getHomeNotify(new TransitCallback<HomeNotifyList>() {
            @Override
            public void onError(TransitException e) {

            }

            @Override
            public void onSuccess(HomeNotifyList notifyList) {
                if (notifyList.getNotificationList().size() > 0) {
                    homeNotifyInfo.setValue(notifyList.getNotificationList().get(0));
                }
            }
        });
    }

    /**
     * Unlike the advert queries, a failure publishes an empty list, so observers get a value
     * whichever callback runs and can render a no-discount state.
     */
    public void loadPayChannelDiscountInfo(String spId) {
        Transit.queryPayChannelDiscount(spId, new TransitCallback<PayChannelDiscountList>() {
            @Override
            public void onError(TransitException e) {
                payChannelDiscountInfo.setValue(new ArrayList<>());
            }

            @Override
            public void onSuccess(PayChannelDiscountList payChannelDiscountList) {
                payChannelDiscountInfo.setValue(payChannelDiscountList.getPayChannelDiscountList());
            }
        });
    }
}
