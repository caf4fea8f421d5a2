package ua.com.evrivel.uklondriver.base.presentation.utils.android

/** The theme colours and drawables, loaded once per context and kept: the app's ColorResolver. */
typealias CacheResourcesResolver = app.theme2.ColorResolver
