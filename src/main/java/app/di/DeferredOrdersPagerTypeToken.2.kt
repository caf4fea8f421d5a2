/*
 * Subclasses TypeReference, fixing DeferredOrdersPager as its type argument.
 */
package app.di

import app.deferred.DeferredOrdersPager
import typetoken.TypeReference

class DeferredOrdersPagerTypeToken : TypeReference<DeferredOrdersPager>()
