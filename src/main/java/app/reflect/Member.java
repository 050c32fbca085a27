package app.reflect;

/**
 * Joins Kotlin's KClassifier with Annotated without adding any members.
 */
public interface Member extends kotlin.reflect.KClassifier, Annotated {
}
