package model

typealias Session = session.Session
