/*
 * Empty Serializable base that makes every bean subclass Java-serializable.
 */
package com.melvitix.jhsmk.bean;

import java.io.Serializable;

public class BaseBean implements Serializable {
}
