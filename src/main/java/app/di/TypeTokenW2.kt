/*
 * Internal type token, visible only in this module, capturing MainPresenter.
 */
package app.di

import app.main.MainPresenter
import typetoken.TypeReference

internal class TypeTokenW2 : TypeReference<MainPresenter>()
