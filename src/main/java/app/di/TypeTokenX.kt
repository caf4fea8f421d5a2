package app.di

import zalvirel.ZalviRelPresenter
import typetoken.TypeReference

/**
 * Captures ZalviRelPresenter through subclassing, so erasure keeps the type.
 */
internal class TypeTokenX : TypeReference<ZalviRelPresenter>()
