package tf

typealias PatternMatcher = Regex
