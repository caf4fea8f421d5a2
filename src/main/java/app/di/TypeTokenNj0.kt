/*
 * Type token for CoroutineScope, fixed by subclassing the generic TypeReference.
 */
package app.di

import types.TypeReference
import kotlinx.coroutines.CoroutineScope

class TypeTokenNj0 : TypeReference<CoroutineScope>()
