/*
 * Subclasses o_2 with type argument SendDeliveredStatusUseCase and adds no members.
 */
package app.di

import app.chat.SendDeliveredStatusUseCase
import gh.o_2

public class SendDeliveredStatusUseCaseToken : o_2<SendDeliveredStatusUseCase>()
