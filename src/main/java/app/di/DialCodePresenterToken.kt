package app.di

import gh.TypeReference
import dialcode.DialCodePresenter

/**
 * Names the DialCodePresenter type; carries nothing but that type argument.
 */
class DialCodePresenterToken : TypeReference<DialCodePresenter>()
