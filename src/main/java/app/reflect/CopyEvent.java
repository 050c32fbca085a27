package app.reflect;

/**
 * Annotated marker type with no members of its own, used as Callable2's return type.
 */
public interface CopyEvent extends Annotated {
}
