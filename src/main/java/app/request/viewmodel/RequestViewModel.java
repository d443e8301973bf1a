package app.request.viewmodel;

import app.request.state.RequestState;

import b.p.j_2;
import b.p.o;
import b.p.x;

public class RequestViewModel extends x implements StateProvider {
    public o<RequestState> stateLiveData = new o<>();

    @Override
    public o<RequestState> getStateLiveData() {
        return stateLiveData;
    }

    /**
     * Reused for every post, so observers receive this same instance each time.
     */
    public RequestState state = new RequestState(0);
    public j_2 lifecycleOwner;

    /**
     * 结束加载状态（state=2）
     */
    public void showSuccess() {
        // Only state changes; any earlier message and call stay set.
        state.state = 2;
        stateLiveData.j(state);
    }

    /**
     * 显示加载状态
     */
    public void showLoading() {
        state.state = 1;
        state.message = "加载中...";
        stateLiveData.i(state);
    }
}
