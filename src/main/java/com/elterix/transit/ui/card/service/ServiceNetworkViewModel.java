/*
 * Loads the service point regions for a card sub-type through Transit and publishes them in one
 * LiveData. Every success publishes a non-null list, which is empty when the result has no station
 * list, and a failure publishes null. ServiceNetworkFragment relies on this to show the empty
 * layout for an empty list and the error layout for null.
 */
package com.elterix.transit.ui.card.service;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.elterix.transit.Transit;
import com.elterix.transit.TransitCallback;
import com.elterix.transit.TransitException;
import com.elterix.transit.model.CardSubType;
import com.elterix.transit.model.ServiceNetworkData;

import java.util.ArrayList;
import java.util.List;

public class ServiceNetworkViewModel extends ViewModel {

    private final MutableLiveData<List<ServiceNetworkData.ServiceNetworkList>> serviceNetworkList;

    public MutableLiveData<List<ServiceNetworkData.ServiceNetworkList>> getServiceNetworkList() {
        return serviceNetworkList;
    }

    public ServiceNetworkViewModel() {
        super();
        serviceNetworkList = new MutableLiveData<>();
    }

    public void loadServiceNetwork(CardSubType cardSubType) {
        // No loading flag is kept here. The fragment shows progress before this call and hides it
        // on the next emission.
        Transit.getServiceNetWord(cardSubType, new TransitCallback<ServiceNetworkData>() {
            @Override
            public void onSuccess(ServiceNetworkData result) {
                if (result.getServiceStationsList() != null) {
                    serviceNetworkList.setValue(result.getServiceStationsList());
                } else {
                    serviceNetworkList.setValue(new ArrayList<>());
                }
            }

            @Override
            public void onError(TransitException transitException) {
                serviceNetworkList.setValue(null);
            }
        });
    }
}
