package app.request.viewmodel;

import app.request.state.RequestState;

import b.p.o;

/**
 * Exposes the request-state stream without tying callers to a concrete view model.
 */
public interface StateProvider {
    o<RequestState> getStateLiveData();
}
