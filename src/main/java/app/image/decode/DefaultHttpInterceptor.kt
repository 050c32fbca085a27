/*
 * Returns an SVG fetcher when the mime type is exactly image/svg+xml, or when the buffered content
 * passes both checks; otherwise returns null.
 */
package app.image.decode

class DefaultHttpInterceptor : Factory {

    override fun create(request: x9.n_2, options: da.l_2): Fetcher? {
        val mimeType = request.b
        val source = request.a
        val isSvg = mimeType == "image/svg+xml"
        if (!isSvg) {
            // Without the SVG mime type, the content itself has to match.
            val buffered = source.source
            if (!buffered.D0(0L, SvgSignatures.START) || oc.r_2.I(buffered, SvgSignatures.MARKER) == -1L) {
                return null
            }
        }
        return SvgSourceFetcher(source, options, 1)
    }

    override fun equals(other: Any?) = other is DefaultHttpInterceptor
    /**
     * Matches equals, which treats every instance as equal.
     */
    override fun hashCode() = 1231
}
