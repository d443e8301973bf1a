package app.nfc.cardupgrade;

import b.p.o;

import com.melvitix.jhsmk.bean.CheckBusTypeInfo;

import app.request.viewmodel.RequestViewModel;

/**
 * Live values for the upgrade screen: checked card info, write MAC and failure status.
 */
public class UpgradeViewModel extends RequestViewModel {
    public final o<CheckBusTypeInfo> busTypeInfo = new o<>();
    public final o<String> macAddress = new o<>();
    public final o<String> statusCode = new o<>();
}
