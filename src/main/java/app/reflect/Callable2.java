package app.reflect;

import java.util.List;
import java.util.Map;

/**
 * An annotated callable that can be invoked positionally or with a map of arguments, and queried
 * for parameters, return type, type parameters, visibility and modality flags.
 */
public interface Callable2 extends Annotated {
	Object call(Object... args);

	Object callBy(Map args);

	List getParameters();

	CopyEvent getReturnType();

	List getTypeParameters();

	kotlin.reflect.KVisibility getVisibility();

	boolean isAbstract();

	boolean isFinal();

	boolean isOpen();
}
