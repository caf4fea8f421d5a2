package injection

typealias PresenterDelegates = app.notification2.PresenterDelegates
