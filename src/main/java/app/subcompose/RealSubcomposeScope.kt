/*
 * Holds the parent scope, painter, alignment and content scale behind SubcomposeScope and gives
 * the class value semantics. Equality and hashing go by these four values, so two scopes built
 * from the same inputs compare and hash alike; toString also prints fixed values for properties
 * that have no field here.
 */
package app.subcompose

import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImagePainter

/** The implementation for [SubcomposeScope]. */
internal class RealSubcomposeScope(
    val parentScope: SubcomposeScope,
    val painter: AsyncImagePainter,
    val alignment: Alignment,
    val contentScale: ContentScale,
) : SubcomposeScope {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Only another RealSubcomposeScope can be equal, so other SubcomposeScope implementations
        // with the same values still compare unequal.
        if (other !is RealSubcomposeScope) return false

        if (parentScope != other.parentScope) return false
        if (painter != other.painter) return false
        if (alignment != other.alignment) return false
        if (contentScale != other.contentScale) return false

        return true
    }

    override fun hashCode(): Int {
        var result = parentScope.hashCode()
        result = 31 * result + painter.hashCode()
        // The constants folded in between field hashes never vary, so they change the resulting
        // number but not which scopes hash equal.
        result = 31 * result + null.hashCode()
        result = 31 * result + alignment.hashCode()
        result = 31 * result + contentScale.hashCode()
        result = 31 * result + 1.0f.hashCode()
        result = 31 * result + null.hashCode()
        result = 31 * result + true.hashCode()
        return result
    }

    override fun toString(): String {
        return "RealSubcomposeAsyncImageScope(parentScope=$parentScope, painter=$painter, " +
            "contentDescription=null, alignment=$alignment, contentScale=$contentScale, " +
            "alpha=1.0, colorFilter=null, clipToBounds=true)"
    }
}
