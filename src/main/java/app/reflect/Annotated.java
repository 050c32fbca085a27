package app.reflect;

import java.util.List;

/**
 * Interface for elements that can report their list of annotations.
 */
public interface Annotated {
	List getAnnotations();
}
