package app.di

import app.chat.ClearOrderItemChatUseCase
import app.driver2.DriverApi
import eh.j
import gh.d_2
import gh.r_2

/**
 * ClearOrderItemChatUseCase depends only on DriverApi.ChatApi, looked up through ChatApiToken on
 * each call.
 */
public class ClearOrderItemChatUseCaseFactory : (j) -> ClearOrderItemChatUseCase {
  public override fun invoke(provider: j): ClearOrderItemChatUseCase =
      ClearOrderItemChatUseCase(provider.c().d<DriverApi.ChatApi>(d_2(r_2.d(ChatApiToken().a()),
      DriverApi.ChatApi::class.java), null))
}
