package app.di

import gh.o_2
import kotlinx.coroutines.CoroutineScope

/**
 * Fixes o_2's type argument to CoroutineScope in class metadata.
 */
class N0VfTypeToken : o_2<CoroutineScope>()
