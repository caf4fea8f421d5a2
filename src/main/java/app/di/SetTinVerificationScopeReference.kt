/*
 * Typed to CoroutineScope, the same argument TinDialogCoroutineScopeTypeToken carries.
 */
package app.di

import kotlinx.coroutines.CoroutineScope
import gh.o_2

class SetTinVerificationScopeReference : o_2<CoroutineScope>()
