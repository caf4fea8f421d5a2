package app.di

import gh.o_2
import renvoto.MultiRenvoToViewModel

/**
 * RenvoToTypeKey is a separate class with this same type argument.
 */
class RenvoToViewModelTypeKey : o_2<MultiRenvoToViewModel>()
