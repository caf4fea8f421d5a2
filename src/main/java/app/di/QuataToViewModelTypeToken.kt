package app.di

import delivery.quatato.QuataToViewModel
import org.kodein.type.TypeReference

/**
 * superType yields QuataToViewModel, which is used as the lookup key.
 */
class QuataToViewModelTypeToken : TypeReference<QuataToViewModel>()
