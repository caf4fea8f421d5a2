package agreements

typealias Agreement = app.agreement2.DriverAgreement
