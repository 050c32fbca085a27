package app.adhan;

/**
 * Interface with no methods; implementing it adds no behavior.
 */
public interface WidgetSizeListener {
}
