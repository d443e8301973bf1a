package com.melvitix.framework.intf;

import java.io.InputStream;

/**
 * 本地缓存接口
 */
public interface NativeCacheInterface {
	/**
	 * @param url 缓存的网络地址
	 * @return 返回文件流
	 */
	InputStream openStream(String url);
}
