/*
 * Requests the home screen's data from the API and publishes the results through LiveData fields.
 * Each of the six request methods builds a JSON body and posts it. On success it parses the
 * response and posts to its own field. A failure or a parse exception posts the message to
 * errorMessage. After starting, each method stores the returned Call in the inherited state object
 * and publishes it on stateLiveData. The sign flow chains: updateSignNo calls fetchSign on
 * success, and fetchSign posts to sign.
 */
package app.home;

import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.jhsmk.api.http.APIClient;
import com.melvitix.jhsmk.bean.Banner;
import com.melvitix.jhsmk.bean.HomeConfigItem;
import com.melvitix.jhsmk.bean.FenleRa;
import com.melvitix.jhsmk.bean.FenleRaGroup;
import com.melvitix.jhsmk.bean.ServiceFuncsByGroup;

import app.common.SpUtils;
import app.common.UserSession;
import app.pool.AppUtils;
import app.request.callback.ApiCallback;
import app.request.viewmodel.RequestViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Call;

public class HomeViewModel extends RequestViewModel {
    public final MutableLiveData<List<FenleRa>> serviceFuncs = new MutableLiveData<>();
    public final MutableLiveData<List<FenleRaGroup>> fenleRaGroups = new MutableLiveData<>();
    public final MutableLiveData<String> errorMessage = new MutableLiveData<>();
    /**
     * Receives "0" after a successful service, group or banner load; the three sign requests never
     * post here.
     */
    public final MutableLiveData<String> loadingState = new MutableLiveData<>();

    /**
     * One stream per banner type. loadBanners routes types 1, 2, 3 and 5 here, and other types
     * have no field.
     */
    public final MutableLiveData<List<Banner>> banners1 = new MutableLiveData<>();
    public final MutableLiveData<List<Banner>> banners2 = new MutableLiveData<>();
    public final MutableLiveData<List<Banner>> banners3 = new MutableLiveData<>();
    public final MutableLiveData<List<Banner>> banners5 = new MutableLiveData<>();

    public final MutableLiveData<String> signNo = new MutableLiveData<>();
    public final MutableLiveData<String> sign = new MutableLiveData<>();

    /**
     * Holds the entries flagged for elder display, rebuilt from the server on each load and ending
     * with a "more" entry.
     */
    public final MutableLiveData<List<FenleRa>> homeServiceFuncs = new MutableLiveData<>();
    public final MutableLiveData<HomeConfigItem> homeConfig = new MutableLiveData<>();

    /*
    首页 -- 服务
     */
    public static FenleRa createMoreFunc(HomeViewModel paramHomeViewModel) {
        // A new object is built per call, so the two lists that get a "more" entry never share one
        // instance; order 100 and the "more" flag identify it.
        FenleRa fenleRa = new FenleRa();
        fenleRa.setName("更多");
        fenleRa.setAndroidUniqueFlag("more");
        fenleRa.setNetIcon(false);
        fenleRa.setAppOrder(100);
        fenleRa.setIconUrl("");
        return fenleRa;
    }

    //服务列表
    public void loadServiceFuncs() {
        // Sends an empty body. The response is expected to carry a versionCode and a list array.
        JSONObject jsonObject = new JSONObject();
        Call call = APIClient.getInstance().httpPost("/old/application/getList", jsonObject, new ApiCallback(){
            @Override
            public void onFailure(String message) {
                errorMessage.postValue(message);
            }

            @Override
            public void onSuccess(String str) {
                try {
                    JSONObject jsonObject2 = JSON.parseObject(str);
                    ServiceFuncsByGroup serviceFuncsByGroup = new ServiceFuncsByGroup();
                    serviceFuncsByGroup.setVersionCode(jsonObject2.getInteger("versionCode"));
                    serviceFuncsByGroup.setServiceFuncs(jsonObject2.getJSONArray("list").toJavaList(FenleRa.class));
                    ArrayList<FenleRa> arrayList = new ArrayList<>();
                    List<FenleRa> list = arrayList;
                    ArrayList<FenleRa> serviceFuncs2 = new ArrayList<>();
                    ArrayList<FenleRa> arrayList3 = new ArrayList<>();
                    // -1 is the default when nothing is stored, so unless the server also sends
                    // -1, the first load rebuilds the home list. For example, server 7 against a
                    // stored 7 reuses the cache, while server 8 rebuilds it.
                    int homeFenleRaVersionCode = SpUtils.getDefault().getInt("fenleRaVersionCode", -1);
                    boolean shouldUpdate = serviceFuncsByGroup.getVersionCode() != homeFenleRaVersionCode ? true : false;
                    List<FenleRa> all = serviceFuncsByGroup.getServiceFuncs();
                    for (FenleRa fenleRa : all) {
                        // Keeps only entries with a non-blank Android flag whose minimum app
                        // version is met. For example, with app version 120, an entry needing 130
                        // is dropped and one needing 120 stays.
                        if (!AppUtils.isBlank(fenleRa.getAndroidUniqueFlag()) && AppUtils.getVersionCode() >= fenleRa.getAppVersionCode()) {
                            arrayList3.add(fenleRa);
                        }
                    }
                    for (FenleRa fenleRa : arrayList3) {
                        // The elder list is rebuilt from the server every time, whatever the
                        // version check decides.
                        if ("1".equals(fenleRa.getIsElderShow())) {
                            serviceFuncs2.add(fenleRa);
                        }
                    }
                    // Sorting is skipped below two entries, where order cannot change.
                    if (serviceFuncs2.size() >= 2) {
                        Collections.sort(serviceFuncs2, AppOrderComparator.INSTANCE);
                    }
                    // Only a changed version rebuilds the home list from the isHomeShow entries
                    // and stores it with the new version. The cache is written before "more" is
                    // appended, so it never holds that entry.
                    if (shouldUpdate) {
                        for (FenleRa fenleRa : arrayList3) {
                            if ("1".equals(fenleRa.getIsHomeShow())) {
                                list.add(fenleRa);
                            }
                        }
                        if (list.size() >= 2) {
                            Collections.sort((List<FenleRa>) list, FenleRaOrderComparator.INSTANCE);
                        }
                        SpUtils.getDefault().putInt("fenleRaVersionCode", serviceFuncsByGroup.getVersionCode());
                        SpUtils.getDefault().putString("homeFenleRaCache", JSON.toJSONString(list));
                    } else {
                        // Otherwise the cached JSON is reused in its stored order; if parsing
                        // yields null, an empty list stands in.
                        List<FenleRa> arrayList2 = JSON.parseArray(SpUtils.getDefault().getString("homeFenleRaCache", ""), FenleRa.class);
                        if (arrayList2 == null) {
                            arrayList2 = new ArrayList<>();
                        }
                        list = arrayList2;
                    }
                    // 移除已不在服务列表中的缓存项
                    ArrayList<FenleRa> arrayList5 = new ArrayList<>();
                    // Cached entries are matched by name against the filtered server entries. An
                    // entry whose flag went blank or whose app version is no longer met also drops
                    // out. Stale entries are collected first and removed afterwards, so list is
                    // never changed while it is being iterated.
                    for (FenleRa fenleRa : list) {
                        boolean b = false;
                        for (FenleRa fenleRa2 : arrayList3) {
                            if (fenleRa2.getName().equals(fenleRa.getName())) {
                                b = true;
                                break;
                            }
                        }
                        if (!b) {
                            arrayList5.add(fenleRa);
                        }
                    }
                    for (FenleRa fenleRa : arrayList5) {
                        list.remove(fenleRa);
                    }
                    // "more" is appended after filtering and sorting, so it ends both lists.
                    list.add(createMoreFunc(HomeViewModel.this));
                    serviceFuncs2.add(createMoreFunc(HomeViewModel.this));
                    homeServiceFuncs.postValue(serviceFuncs2);
                    serviceFuncs.postValue(list);
                    loadingState.postValue("0");
                } catch (Exception e) {
                    onFailure(e.getMessage());
                }
            }
        }, false);

        // Sets state to 5 with the pending Call and publishes it; every request in this class ends
        // with these three steps.
        state.state = 5;
        state.call = call;
        stateLiveData.postValue(state);
    }

    //服务分组
    public void loadFenleRaGroups() {
        JSONObject jsonObject = new JSONObject();
        Call call = APIClient.getInstance().httpPost("/old/application/getTypeList", jsonObject, new ApiCallback() {
            @Override
            public void onFailure(String message) {
                errorMessage.postValue(message);
            }

            @Override
            public void onSuccess(String str) {
                try {
                    // A response without a list array throws here and reaches onFailure. The
                    // groups are sorted only when there are two or more, and a null list is posted
                    // as is.
                    List<FenleRaGroup> javaList = JSON.parseObject(str).getJSONArray("list").toJavaList(FenleRaGroup.class);
                    if (javaList != null && javaList.size() >= 2) {
                        Collections.sort(javaList, FenleRaGroupComparator.INSTANCE);
                    }
                    fenleRaGroups.postValue(javaList);
                    loadingState.postValue("0");
                } catch (Exception e) {
                    onFailure(e.getMessage());
                }
            }

        }, false);

        state.state = 5;
        state.call = call;
        stateLiveData.postValue(state);
    }

    /*
    首页轮播图，按类型加载
     */
    public void loadBanners(String str) {
        JSONObject jsonObject = new JSONObject();
        // Asks for the first page of up to 100 banners of the given type with status "1"; a type
        // with more than 100 banners is cut off.
        jsonObject.put("type", str);
        jsonObject.put("pageNo", 1);
        jsonObject.put("pageSize", 100);
        jsonObject.put("status", "1");
        Call call = APIClient.getInstance().httpPost("/old/banner/page", jsonObject, new ApiCallback() {
            @Override
            public void onFailure(String message) {
                errorMessage.postValue(message);
            }

            @Override
            public void onSuccess(String str2) {
                try {
                    // The rows array is serialized again and parsed into Banner objects. A missing
                    // rows array throws, and the catch reports it as an error.
                    List<Banner> parseArray = JSON.parseArray(JSON.parseObject(str2).getJSONArray("rows").toJSONString(), Banner.class);
                    if (parseArray == null) {
                        parseArray = new ArrayList<>();
                    }
                    // Routes by the type the caller passed. Any other type is parsed but posted
                    // only to loadingState.
                    if ("1".equals(str)) {
                        banners1.postValue(parseArray);
                    } else if ("2".equals(str)) {
                        banners2.postValue(parseArray);
                    } else if ("3".equals(str)) {
                        banners3.postValue(parseArray);
                    } else if ("5".equals(str)) {
                        banners5.postValue(parseArray);
                    }
                    loadingState.postValue("0");
                } catch (Exception e) {
                    onFailure(e.getMessage());
                }
            }

        }, false);

        state.state = 5;
        state.call = call;
        stateLiveData.postValue(state);
    }


    /*
    获取签名
     */
    public void fetchSign(String str, String str2) {
        JSONObject jsonObject = new JSONObject();
        // Reads the certificate number, name and mobile number from the logged-in user, so
        // UserSession must hold a user with real-name and base data, or this throws before any
        // request is sent.
        jsonObject.put("aac002", UserSession.getUser().getRealName().getCertNo());
        jsonObject.put("aac003", UserSession.getUser().getRealName().getName());
        jsonObject.put("aab301", str);
        jsonObject.put("aac067", UserSession.getUser().getBase().getMobileNo());
        // The sign number is optional; an empty one is left out of the body.
        if (!AppUtils.isEmpty(str2)) {
            jsonObject.put("signNo", str2);
        }
        Call call = APIClient.getInstance().httpPost("/sb/sssb/info/sign", jsonObject, new ApiCallback() {
            @Override
            public void onFailure(String str3) {
                errorMessage.postValue(str3);
            }

            @Override
            public void onSuccess(String str3) {
                try {
                    // getString returns null for a missing field, so an absent sign posts null
                    // rather than failing.
                    String string = JSON.parseObject(str3).getString("sign");
                    sign.postValue(string);
                } catch (Exception e) {
                    onFailure(e.getMessage());
                }
            }
        }, true);

        state.state = 5;
        state.call = call;
        stateLiveData.postValue(state);
    }

    /*
    获取签署号
     */
    public void fetchSignNo() {
        // Shows the loading indicator before the request; neither callback here hides it.
        showLoading();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("aac002", UserSession.getUser().getRealName().getCertNo());
        jsonObject.put("aac003", UserSession.getUser().getRealName().getName());
        Call call = APIClient.getInstance().httpPost("/sb/sssb/info/findSignNo", jsonObject, new ApiCallback() {
            @Override
            public void onFailure(String str) {
                errorMessage.postValue(str);
            }

            @Override
            public void onSuccess(String str) {
                try {
                    // An absent signNo field posts null instead of an error.
                    signNo.postValue(JSON.parseObject(str).getString("signNo"));
                } catch (Exception e) {
                    onFailure(e.getMessage());
                }
            }
        }, true);

        state.state = 5;
        state.call = call;
        stateLiveData.postValue(state);
    }

    /*
    修改签署号
     */
    public void updateSignNo(String cityCode, String newSignNo) {
        // Sends the new sign number for the current user. The city code is used only afterwards,
        // by fetchSign, so the result arrives through sign rather than a field of its own.
        showLoading();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("aac002", UserSession.getUser().getRealName().getCertNo());
        jsonObject.put("aac003", UserSession.getUser().getRealName().getName());
        jsonObject.put("signNo", newSignNo);
        Call call = APIClient.getInstance().httpPost("/sb/sssb/info/updateSignNo", jsonObject, new ApiCallback() {
            @Override
            public void onFailure(String str) {
                errorMessage.postValue(str);
            }

            @Override
            public void onSuccess(String str) {
                // The response body is not read; any success moves straight on to fetchSign with
                // the same city and number.
                fetchSign(cityCode, newSignNo);
            }
        }, true);

        state.state = 5;
        state.call = call;
        stateLiveData.postValue(state);
    }
}
