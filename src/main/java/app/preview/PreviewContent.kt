package app.preview

import app.content.VersePreview
import app.result.Resource

/** The text settings screen's preview content, as its state holds it: the loaded preview verse. */
typealias PreviewContent = Resource<VersePreview>
