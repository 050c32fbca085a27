/*
 * Builds one Scope from the parent's source and the given owner at construction, and keeps the
 * parent alongside it.
 */
package app.book

class ScopeHolder(owner: i5.a_2, val parent: PagedData) {
    val scope = Scope(parent.source, owner)
}
