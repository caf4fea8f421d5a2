package app.di

import zalvirel.ZalviRelPresenter
import typetoken.TypeReference

/**
 * Captures ZalviRelPresenter through subclassing, so erasure keeps the type.
 */
class TypeTokenX : TypeReference<ZalviRelPresenter>()
