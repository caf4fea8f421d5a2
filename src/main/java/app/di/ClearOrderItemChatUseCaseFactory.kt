package app.di

import app.chat.ClearOrderItemChatUseCase
import app.driver2.DriverApi
import eh.j
import gh.d_2
import gh.r_2

/**
 * ClearOrderItemChatUseCase depends only on DriverApi.ChatApi2, looked up through ChatApi2Token on
 * each call.
 */
public class ClearOrderItemChatUseCaseFactory : (j) -> ClearOrderItemChatUseCase {
  public override fun invoke(provider: j): ClearOrderItemChatUseCase =
      ClearOrderItemChatUseCase(provider.c().d<DriverApi.ChatApi2>(d_2(r_2.d(ChatApi2Token().a()),
      DriverApi.ChatApi2::class.java), null))
}
