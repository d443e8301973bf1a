/*
 * Exposes a request-state LiveData; RequestViewModel implements it by returning its stateLiveData
 * field.
 */
package app.request.viewmodel;

import app.request.state.RequestState;

import androidx.lifecycle.MutableLiveData;

public interface StateProvider {
    MutableLiveData<RequestState> getStateLiveData();
}
