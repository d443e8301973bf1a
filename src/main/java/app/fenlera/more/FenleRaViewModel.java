/*
 * Fetches service functions and service groups over HTTP and publishes the results through
 * LiveData. loadServiceFuncs keeps only the functions this app version can run and publishes them
 * as availableFuncs. It then derives the home-shown subset, rebuilding and caching it when the
 * server versionCode changes and reading it from the cache otherwise, and posts "1" to loadState.
 * loadFuncGroups publishes the groups sorted by orderNo and posts "0". A failure in either request
 * shows a toast and posts the message to errorMessage.
 */
package app.fenlera.more;

import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.jhsmk.api.http.APIClient;
import com.melvitix.jhsmk.bean.FenleRa;
import com.melvitix.jhsmk.bean.FenleRaGroup;
import com.melvitix.jhsmk.bean.ServiceFuncsByGroup;

import app.common.SpUtils;
import app.common.ToastMessages;
import app.pool.AppUtils;
import app.request.callback.ApiCallback;
import app.request.viewmodel.RequestViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Call;

/**
 * 服务功能 ViewModel：请求服务功能列表和服务分组列表。
 */
public class FenleRaViewModel extends RequestViewModel {

    /**
     * Holds only the home-shown functions after filtering and cache handling, not the full list.
     */
    public final MutableLiveData<List<FenleRa>> funcList = new MutableLiveData<>();
    public final MutableLiveData<List<FenleRaGroup>> groupList = new MutableLiveData<>();
    /**
     * Set by both failure callbacks, including exceptions that the catch blocks turn into
     * failures.
     */
    public final MutableLiveData<String> errorMessage = new MutableLiveData<>();
    public final MutableLiveData<String> loadState = new MutableLiveData<>(); // "1"=funcs done, "0"=groups done
    /**
     * Functions with a non-blank Android unique flag whose required app version is at or below the
     * installed one.
     */
    public final MutableLiveData<List<FenleRa>> availableFuncs = new MutableLiveData<>();

    /**
     * 请求服务功能列表 – 包含首页服务功能的排序和过滤逻辑。
     */
    public void loadServiceFuncs() {
        // Only this request calls showLoading; loadFuncGroups does not.
        showLoading();

        JSONObject param = new JSONObject();

        Call call = APIClient.getInstance().httpPost("/old/application/getList", param, new ApiCallback() {
            @Override
            public void onSuccess(String data) {
                try {
                    JSONObject object = JSON.parseObject(data);
                    ServiceFuncsByGroup serviceFuncsByGroup = new ServiceFuncsByGroup();
                    serviceFuncsByGroup.setVersionCode(object.getInteger("versionCode"));
                    serviceFuncsByGroup.setServiceFuncs(object.getJSONArray("list").toJavaList(FenleRa.class));

                    // 处理首页功能
                    List<FenleRa> homeServiceFuncs = new ArrayList<>();
                    List<FenleRa> funcs = new ArrayList<>();
                    // With the -1 default, a first run differs from any server versionCode other
                    // than -1, so the home list is built fresh.
                    int sharedVersionCode = SpUtils.getDefault().getInt("fenleRaVersionCode", -1);
                    int fenleRaVersionCode = serviceFuncsByGroup.getVersionCode();
                    List<FenleRa> tmp_ = serviceFuncsByGroup.getServiceFuncs();
                    for (FenleRa fenleRa : tmp_) {
                        // Example: a function that needs app version 120 is kept on installed
                        // version 125 and dropped on 110. A blank flag drops it whatever the
                        // version.
                        if (!AppUtils.isBlank(fenleRa.getAndroidUniqueFlag())
                                && AppUtils.getVersionCode() >= fenleRa.getAppVersionCode()) {
                            funcs.add(fenleRa);
                        }
                    }
                    availableFuncs.postValue(funcs);
                    // A changed versionCode rebuilds the home list from entries with isHomeShow
                    // "1" and overwrites the cache. An unchanged versionCode reuses the cached
                    // list instead.
                    if (fenleRaVersionCode != sharedVersionCode) {
                        for (FenleRa func : funcs) {
                            if ("1".equals(func.getIsHomeShow())) {
                                homeServiceFuncs.add(func);
                            }
                        }
                        // Sorting is skipped for zero or one item, where the order cannot change.
                        if (homeServiceFuncs.size() >= 2) {
                            Collections.sort(homeServiceFuncs, FenleRaOrderComparator.INSTANCE);
                        }
                        // The version and the cache are written together, so the next unchanged
                        // versionCode finds a cache built for it.
                        SpUtils.getDefault().putInt("fenleRaVersionCode", fenleRaVersionCode);
                        SpUtils.getDefault().putString("homeFenleRaCache", JSON.toJSONString(homeServiceFuncs));
                    } else {
                        // When the cache key is absent the default is parsed. A null result falls
                        // back to an empty list below.
                        homeServiceFuncs = JSON.parseArray(SpUtils.getDefault().getString("homeFenleRaCache", ""), FenleRa.class);
                        if (homeServiceFuncs == null) {
                            homeServiceFuncs = new ArrayList<>();
                        }
                    }
                    // 移除已不在可用功能列表中的首页功能
                    List<FenleRa> deleteList = new ArrayList<>();
                    // Entries are matched by name. Example: a cached [A, B] checked against
                    // available [A, C] keeps only A.
                    for (FenleRa homeFunc : homeServiceFuncs) {
                        boolean exists = false;
                        for (FenleRa func : funcs) {
                            if (func.getName().equals(homeFunc.getName())) {
                                exists = true;
                                break;
                            }
                        }
                        if (!exists) {
                            deleteList.add(homeFunc);
                        }
                    }
                    // Removal runs after the scan, because removing inside the for-each loop over
                    // the same list would throw ConcurrentModificationException.
                    for (FenleRa fenleRa1 : deleteList) {
                        homeServiceFuncs.remove(fenleRa1);
                    }

                    // postValue may be called from any thread, so these updates do not depend on
                    // which thread runs the callback.
                    funcList.postValue(homeServiceFuncs);
                    // "1" is posted only on success, after availableFuncs and funcList have been
                    // posted.
                    loadState.postValue("1");
                } catch (Exception e) {
                    // Parsing and processing errors take the same path as a request error, so
                    // errorMessage can also hold an exception message, which may be null.
                    onFailure(e.getMessage());
                }
            }

            @Override
            public void onFailure(String errorMessage) {
                ToastMessages.showWarningToast(errorMessage);
                FenleRaViewModel.this.errorMessage.postValue(errorMessage);
            }
        },false);

        // The pending Call is stored with state 5 in the inherited state object and then posted.
        // Both request methods write to that same object.
        state.state = 5;
        state.call = call;
        stateLiveData.postValue(state);
    }

    /**
     * 请求服务分组列表。
     */
    public void loadFuncGroups() {
        JSONObject param = new JSONObject();

        Call call = APIClient.getInstance().httpPost("/old/application/getTypeList", param, new ApiCallback() {
            @Override
            public void onSuccess(String data) {
                try {
                    JSONObject object = JSON.parseObject(data);
                    // Any exception while parsing or sorting reaches onFailure through the catch
                    // below.
                    List<FenleRaGroup> fenleRaGroups = object.getJSONArray("list").toJavaList(FenleRaGroup.class);
                    // A null list, or one with zero or one entries, is posted unsorted.
                    if (fenleRaGroups != null && fenleRaGroups.size() >= 2) {
                        Collections.sort(fenleRaGroups, FenleRaGroupOrderComparator.INSTANCE);
                    }
                    groupList.postValue(fenleRaGroups);
                    // "0" marks the groups as loaded; the status observer starts nothing on it.
                    loadState.postValue("0");
                } catch (Exception e) {
                    onFailure(e.getMessage());
                }
            }

            @Override
            public void onFailure(String errorMessage) {
                ToastMessages.showWarningToast(errorMessage);
                FenleRaViewModel.this.errorMessage.postValue(errorMessage);
            }
        },false);

        // Same bookkeeping as the function request, so this Call replaces the one stored earlier.
        state.state = 5;
        state.call = call;
        stateLiveData.postValue(state);
    }
}
