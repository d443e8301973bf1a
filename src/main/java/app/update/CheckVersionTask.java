/*
 * Background task started by UpdateManager.checkUpdate. It posts an empty JSON body to the
 * latest-edition endpoint, blocking the worker thread until the reply arrives. For result code
 * "20000" it parses the data into a Version, stores its apk signature in the static
 * DownloadService.expectedMd5 and posts UpdateResultTask to the UI thread. Any other code shows
 * the server message as a warning toast.
 */
package app.update;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.jhsmk.api.http.APIClient;
import com.melvitix.jhsmk.api.http.ResponseData;
import com.melvitix.jhsmk.bean.Version;
import com.melvitix.jhsmk.business.update.DownloadService;

import app.common.ToastMessages;

public class CheckVersionTask extends org.androidannotations.api.BackgroundExecutor.Task {

    public final UpdateManager manager;

    public final boolean forceShow;

    public CheckVersionTask(UpdateManager manager, String key, long time, String name, boolean forceShow) {
        super(key, time, name);
        this.manager = manager;
        this.forceShow = forceShow;
    }

    @Override
    public void execute() {
        ResponseData result = APIClient.getInstance().postSync("/user/version/getLatestEdition", new JSONObject(), true);
        try {
            if (result.getCode().equals("20000")) {
                Version version = JSON.parseObject(result.getData(), Version.class);

                DownloadService.expectedMd5 = version.getApkSignature();

                org.androidannotations.api.UiThreadExecutor.runTask("", new UpdateResultTask(manager, version, forceShow), 0L);
            } else {
                ToastMessages.showWarningToast(result.getMessage());
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }
}
