package confirmation

typealias ConfirmationTemplate = app.account.AccountAction
