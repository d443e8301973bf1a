/*
 * LiveData for the upgrade flow, added to RequestViewModel. CheckBusTypeCallback posts to
 * busTypeInfo, while CardMacCallback posts either a MAC to macAddress or "-1" to statusCode.
 */
package app.nfc.cardupgrade;

import androidx.lifecycle.MutableLiveData;

import com.melvitix.jhsmk.bean.CheckBusTypeInfo;

import app.request.viewmodel.RequestViewModel;

public class UpgradeViewModel extends RequestViewModel {
    public final MutableLiveData<CheckBusTypeInfo> busTypeInfo = new MutableLiveData<>();
    public final MutableLiveData<String> macAddress = new MutableLiveData<>();
    public final MutableLiveData<String> statusCode = new MutableLiveData<>();
}
