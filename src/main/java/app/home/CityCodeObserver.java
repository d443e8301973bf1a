package app.home;

public final class CityCodeObserver implements androidx.lifecycle.Observer {
    public final HomeFragment owner;

    /**
     * extraParams is set before fetchSign because StateDispatchObserver uses a non-empty extraParams
     * to choose startSdkDefault.
     */
    @Override
    public final void onChanged(Object obj) {
        HomeFragment remoteFragment5 = owner;
        String areaCode = (String) obj;
        remoteFragment5.extraParams = areaCode;
        remoteFragment5.viewModel.fetchSign(remoteFragment5.cityCode, areaCode);
    }

    public CityCodeObserver(HomeFragment remoteFragment5) {
        this.owner = remoteFragment5;
    }
}
