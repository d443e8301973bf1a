// Stand-in for the Umeng share SDK's Weibo callback screen
// (com.umeng.socialize.media.WBShareCallBackActivity), which no registry serves. There is no Weibo
// share here, so there is no share result to take: the screen closes at once.
package com.umeng.socialize.media;

import android.app.Activity;
import android.os.Bundle;

public class WBShareCallBackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
