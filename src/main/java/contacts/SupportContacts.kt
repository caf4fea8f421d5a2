package contacts

typealias SupportContacts = app.contacts3.PhoneList
