/*
 * Single app-level Glide configuration that adds no components or options and only turns manifest
 * module lookup off.
 */
package com.ak.commonlibrary;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

// 注解处理器据此生成GlideApp等类
@GlideModule
public class MyAppGlideModule extends AppGlideModule {
    //不解析manifest中声明的GlideModules
    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }
}
