/*
 * Subclasses TypeReference with GetUsabillaCustomProperties as type argument; no members.
 */
package app.di

import app.usecase2.GetUsabillaCustomProperties
import gh.TypeReference

class GetUsabillaCustomPropertiesToken : TypeReference<GetUsabillaCustomProperties>()
