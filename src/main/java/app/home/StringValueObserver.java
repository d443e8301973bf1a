/*
 * Stores each new area code on the owning fragment, then has the fragment's view model fetch sign
 * data for the fragment's current city and that area.
 */
package app.home;

import androidx.lifecycle.Observer;

/**
 * 区域变化观察者
 */
public final class StringValueObserver implements Observer<String> {
    public final HomeBaseFragment owner;

    public StringValueObserver(HomeBaseFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onChanged(String code) {
        // 记录新的区域，并按城市和区域重新请求数据
        owner.areaLabel = code;
        owner.viewModel.fetchSign(owner.cityCode, code);
    }
}
