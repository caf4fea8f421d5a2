/*
 * Type argument is WalletRemovalHandler; the class itself adds no members.
 */
package app.di

import app.usecase2.WalletRemovalHandler
import gh.o_2

public class WalletRemovalHandlerToken : o_2<WalletRemovalHandler>()
