package app.main.home;

import app.request.viewmodel.RequestViewModel;

public class HomeViewModel extends RequestViewModel {
    /**
     * The banner image URL. BannerRequestCallback sets it, and it is empty after a failure or when
     * no rows come back.
     */
    public final b.p.o<String> bannerUrl;

    public HomeViewModel() {
        new b.p.o<>();
        bannerUrl = new b.p.o<>();
    }
}
