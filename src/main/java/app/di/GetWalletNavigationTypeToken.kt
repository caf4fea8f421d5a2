/*
 * Subclasses TypeReference with GetWalletNavigationTypeUseCase as type argument; no members.
 */
package app.di

import app.usecase2.GetWalletNavigationTypeUseCase
import gh.TypeReference

class GetWalletNavigationTypeToken : TypeReference<GetWalletNavigationTypeUseCase>()
