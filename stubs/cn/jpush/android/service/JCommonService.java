// Stand-in for the JPush Android SDK's service (cn.jpush.android.service.JCommonService), which no
// registry serves. There is no push connection here, so the service does nothing.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
