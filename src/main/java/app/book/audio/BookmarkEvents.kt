/*
 * Two stateless singleton events. Each is equal only to itself, so a handler can match them with
 * is checks or by identity.
 */
package app.book.audio

/**
 * The view model's word to the book content screen that a content's favourite mark was removed or
 * added (written from BookmarkEffect, which handles them: the share sheet hidden, then the
 * removal's or the addition's snackbar).
 */
object RemoveBookmark : BookContentEvent()

object AddBookmark : BookContentEvent()
