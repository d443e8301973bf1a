/*
 * Base ViewModel that publishes request progress as RequestState values on stateLiveData.
 * showLoading swaps in a fresh state-1 object and delivers it at once. showSuccess sets the
 * current object to 2 and posts it.
 */
package app.request.viewmodel;

import app.request.state.RequestState;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class RequestViewModel extends ViewModel implements StateProvider {
    public MutableLiveData<RequestState> stateLiveData = new MutableLiveData<>();

    @Override
    public MutableLiveData<RequestState> getStateLiveData() {
        return stateLiveData;
    }

    /**
     * Replaced when loading is shown; success posts reuse the current instance.
     */
    public RequestState state = new RequestState(0);
    public LifecycleOwner lifecycleOwner;

    /**
     * 结束加载状态（state=2）
     */
    public void showSuccess() {
        state.state = 2;
        stateLiveData.postValue(state);
    }

    /**
     * 显示加载状态
     */
    public void showLoading() {
        state = new RequestState(1);
        state.message = "加载中...";
        // setValue must run on the main thread, unlike the postValue in showSuccess, which
        // callbacks may call from any thread.
        stateLiveData.setValue(state);
    }
}
