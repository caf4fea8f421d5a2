/*
 * Subclasses TypeReference with GetActiveOrderUseCase as type argument; no members.
 */
package app.di

import app.usecase2.GetActiveOrderUseCase
import gh.TypeReference

class GetActiveOrderToken : TypeReference<GetActiveOrderUseCase>()
