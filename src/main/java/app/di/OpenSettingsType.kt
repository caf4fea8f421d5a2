/*
 * Empty o_2 subclass with the fully qualified OpenSettingsUseCase as argument.
 */
package app.di

import gh.o_2

class OpenSettingsType : o_2<settings.OpenSettingsUseCase>()
