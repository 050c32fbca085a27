package app.search.ui2

/** What a book search looks in (chapters' names, contents or translations), under the name its chips give it. */
typealias SearchFilter = ContentItem
