/*
 * Event to open the share dialog for content, with its bookmark state.
 */
package app.book.audio

import app.content.ContentRef

data class OpenSharedDialog(
    val content: ContentRef,
    val isBookMarked: Boolean,
) : BookContentEvent()
