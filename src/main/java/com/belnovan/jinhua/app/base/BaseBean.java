/*
 * Empty base class whose only job is to make subclasses Serializable.
 */
package com.belnovan.jinhua.app.base;

import java.io.Serializable;

public class BaseBean implements Serializable {
}
