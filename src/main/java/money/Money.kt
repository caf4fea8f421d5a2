package money

typealias Money = app.money.MoneyAmount
