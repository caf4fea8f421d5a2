/*
 * Typed to CoroutineScope, as is SetTinVerificationScopeReference.
 */
package app.di

import kotlinx.coroutines.CoroutineScope
import gh.o_2

class TinDialogCoroutineScopeTypeToken : o_2<CoroutineScope>()
