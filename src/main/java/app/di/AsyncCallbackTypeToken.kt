/*
 * Subclasses types.TypeReference with AsyncCallback as its fixed type argument.
 */
package app.di

import app.callbacks.AsyncCallback
import types.TypeReference

class AsyncCallbackTypeToken  : TypeReference<AsyncCallback>()
