package app.reflect;

/**
 * A Callable2 that is also a kotlin.Function, with modifier flag queries added.
 */
public interface DrawerActions extends Callable2, kotlin.Function {
	boolean isExternal();

	boolean isInfix();

	boolean isInline();

	boolean isOperator();

	boolean isSuspend();
}
