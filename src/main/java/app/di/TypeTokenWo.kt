/*
 * Type token whose generic supertype records AppCoroutineScope despite type erasure.
 */
package app.di

import async.AppCoroutineScope
import typetoken.TypeReference

class TypeTokenWo : TypeReference<AppCoroutineScope>()
