package app.di

import gh.o_2
import renvoto.MultiRenvoToViewModel

/**
 * RenvoToViewModelTypeKey is a separate class with this same type argument.
 */
class RenvoToTypeKey : o_2<MultiRenvoToViewModel>()
