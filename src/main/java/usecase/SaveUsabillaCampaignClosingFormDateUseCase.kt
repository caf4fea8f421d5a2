package usecase

/** Stores when the feedback form was closed; UsabillaDelegate takes it as SaveTimestampUseCase. */
typealias SaveUsabillaCampaignClosingFormDateUseCase = app.usecase2.SaveTimestampUseCase
