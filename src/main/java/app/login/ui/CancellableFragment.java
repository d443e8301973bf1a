/*
 * Wires a subclass-supplied ViewModel to state observation and tears down pending work as the
 * fragment leaves the screen. onCreate observes the ViewModel when it is a StateProvider and
 * creates the calls list; onPause, onHiddenChanged and onDestroy cancel and clear every OkHttp
 * Call in that list. Dialog cleanup is posted on one main-thread Handler shared by all instances,
 * tagged with the fragment as token so each fragment can purge only its own posts.
 */
package app.login.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import androidx.fragment.app.Fragment;

import app.dialog.RequestHolder;
import app.request.viewmodel.StateProvider;

import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 基类
 */
public abstract class CancellableFragment extends Fragment {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public RequestHolder store = new RequestHolder();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewModel dataSource = createDataSource();
        // createDataSource may return null, in which case nothing is observed.
        if (dataSource != null) {
            List<ViewModel> authRequests = new ArrayList<>();
            authRequests.add(dataSource);
            observeAll(authRequests);
        }
        calls = new ArrayList<>();
    }

    /**
     * 供子类实现，以决定创建接口
     *
     * @return 返回的类型
     */
    public abstract ViewModel createDataSource();

    public final void observeAll(List<ViewModel> authRequests) {
        for (ViewModel authRequest : authRequests) {
            if (authRequest instanceof StateProvider) {
                StateProvider stateProvider = (StateProvider) authRequest;
                // The fragment is the lifecycle owner, so the observer is removed once it is
                // destroyed.
                stateProvider.getStateLiveData()
                        .observe(this, new ActionEventObserver(this));
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        scheduleCleanup();
        // 取消请求
        cancelCalls();
    }

    /**
     * Null until onCreate; cancelCalls tolerates that and also skips null entries.
     */
    public List<Call> calls;

    public void showLoading(String message) {
        store.showLoading(requireActivity(), message);
    }

    public void hideLoading() {
        store.hideLoading();
    }

    public void scheduleCleanup() {
        // Runs DismissTipDialogRunnable about 10 ms later; passing this as the token is what lets
        // removeCallbacksAndMessages(this) drop it.
        mainHandler.postAtTime(new DismissTipDialogRunnable(this), this, SystemClock.uptimeMillis() + 10L);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The purge clears this fragment's pending posts on the shared handler. scheduleCleanup runs after it
        // so its own post survives.
        if (hidden) {
            // 移除异步任务
            mainHandler.removeCallbacksAndMessages(this);
            // 取消请求
            cancelCalls();
            // 取消窗口
            scheduleCleanup();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // 取消请求
        cancelCalls();
    }

    public final void cancelCalls() {
        if (calls != null && calls.size() > 0) {
            for (Call call : calls) {
                if (call != null) {
                    call.cancel();
                }
            }
            calls.clear();
        }
    }
}
