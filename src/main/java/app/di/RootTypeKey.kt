package app.di

import gh.o_2

/**
 * AndroidPlatform has no import, so it resolves from package app.di.
 */
internal class RootTypeKey : o_2<AndroidPlatform>()
