package app.reflect;

/**
 * A Callable2 that is also a base.FunctionType, with modifier flag queries added.
 */
public interface DrawerActions extends Callable2, base.FunctionType {
	boolean isExternal();

	boolean isInfix();

	boolean isInline();

	boolean isOperator();

	boolean isSuspend();
}
