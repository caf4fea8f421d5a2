package app.di

import gh.o_2
import permissions.PermissionRequester

/**
 * Subclassing keeps PermissionRequester in the generic superclass signature despite erasure.
 */
class BalanceBindingKeyOne : o_2<PermissionRequester>()
