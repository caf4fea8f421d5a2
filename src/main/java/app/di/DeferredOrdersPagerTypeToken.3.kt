/*
 * EtherListFactory reads its type to look up the DeferredOrdersPager.
 */
package app.di

import app.deferred.DeferredOrdersPager
import types.TypeReference

class DeferredOrdersPagerTypeToken : TypeReference<DeferredOrdersPager>()
