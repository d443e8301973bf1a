package com.melvitix.jhsmk.service;

import androidx.core.content.FileProvider;

/**
 * 内容提供者
 */
public class MyFileProvider extends FileProvider {
}
