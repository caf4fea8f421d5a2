/*
 * Subclasses TypeReference with ChangeOrderRequestApi, preserving the argument past generic
 * erasure.
 */
package app.di

import ua.com.evrivel.uklondriver.data.remote.api.ChangeOrderRequestApi
import gh.TypeReference

class ChangeOrderRequestApiProvider : TypeReference<ChangeOrderRequestApi>()
