/*
 * Adapts the stored component to java.util.function.Predicate by returning J.a(component, obj) for
 * each tested object.
 */
package app.webview.callbacks;

import com.microsoft.clarity.g.I;
import com.microsoft.clarity.g.J;

import java.util.function.Predicate;

public final class ComponentPredicate implements Predicate {
  public final I component;

  public ComponentPredicate(I component) {
    this.component = component;
  }

  @Override
  public final boolean test(Object obj) {
    return J.a(component, obj);
  }
}
