/*
 * Adds no members; all behavior comes from the inherited WBShareCallBackActivity.
 */
package com.melvitix.jhsmk;

import com.umeng.socialize.media.WBShareCallBackActivity;

public class WBShareActivity extends WBShareCallBackActivity {
}
