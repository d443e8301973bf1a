/*
 * A service that takes all of its behaviour from JCommonService and adds nothing.
 */
package com.belnovan.jinhua.app.service;

import cn.jpush.android.service.JCommonService;

public class JPushService extends JCommonService {
}
