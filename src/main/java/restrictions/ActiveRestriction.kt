package restrictions

typealias ActiveRestriction = driver.restriction.RestrictionEventType
