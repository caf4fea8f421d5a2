/*
 * Type key capturing WalletRemovalHandler for binding lookup by type.
 */
package app.di

import app.usecase2.WalletRemovalHandler
import gh.TypeReference

class DriverTypeToken : TypeReference<WalletRemovalHandler>()
