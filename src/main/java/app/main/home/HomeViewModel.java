/*
 * Holds the banner image URL as LiveData, which BannerRequestCallback fills, posting "" on
 * failure.
 */
package app.main.home;

import androidx.lifecycle.MutableLiveData;

import app.request.viewmodel.RequestViewModel;

public class HomeViewModel extends RequestViewModel {
    public final MutableLiveData<String> bannerUrl;

    public HomeViewModel() {
        new MutableLiveData<>();
        bannerUrl = new MutableLiveData<>();
    }
}
