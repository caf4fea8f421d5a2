package app.di

import delivery.quatato.QuataToViewModel
import gh.TypeReference

/**
 * superType yields QuataToViewModel, which is used as the lookup key.
 */
class QuataToViewModelTypeToken : TypeReference<QuataToViewModel>()
