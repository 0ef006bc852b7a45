/*
 * App-level Glide configuration that changes a single default, manifest parsing.
 */
package com.minevo.wmpos.utils;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * 应用的 Glide 模块：Glide 的注解处理器据此在本包生成 GlideApp
 */
@GlideModule
public final class WMPOSGlideModule extends AppGlideModule {

    /**
     * Returning false makes Glide skip scanning the manifest for legacy module declarations.
     */
    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }
}
