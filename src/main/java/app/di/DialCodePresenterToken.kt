package app.di

import gh.TypeReference
import dialcode.ChooseDialCodePresenter

/**
 * Names the ChooseDialCodePresenter type; carries nothing but that type argument.
 */
class DialCodePresenterToken : TypeReference<ChooseDialCodePresenter>()
