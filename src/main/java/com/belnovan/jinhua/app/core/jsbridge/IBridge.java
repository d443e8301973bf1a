package com.belnovan.jinhua.app.core.jsbridge;

/**
 * 可被 JS 调用的原生接口标记
 */
public interface IBridge {
}
