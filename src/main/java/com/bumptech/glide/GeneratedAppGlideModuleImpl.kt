package com.bumptech.glide

import android.content.Context
import app.glide.auth.AuthGlideModule

/**
 * The class that Glide's annotation processor generates from the app's Glide module (AuthGlideModule), which Glide
 * looks up by this name when it starts: without it the module's registry entry (UrlModel read through AuthUrlLoader)
 * is never made, and no image that the app loads by its address is fetched.
 */
private class GeneratedAppGlideModuleImpl(@Suppress("UNUSED_PARAMETER") context: Context) : GeneratedAppGlideModule() {
    private val appGlideModule = AuthGlideModule()

    override fun applyOptions(context: Context, builder: GlideBuilder) = appGlideModule.applyOptions(context, builder)

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) = appGlideModule.registerComponents(context, glide, registry)

    override fun isManifestParsingEnabled() = appGlideModule.isManifestParsingEnabled
}
