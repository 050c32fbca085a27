/*
 * Turns a route into a screen name. It drops the query part, keeps the non-empty path segments
 * that don't start with '{', joins them with '_', and swaps in a custom name from screenNames when
 * one exists.
 */
package app.di;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import java.util.ArrayList;
import java.util.Map;

import kotlin.text.StringsKt;

/**
 * Resolves a route path to a screen name.
 */
public abstract class ScreenNameResolver {

  public static final String resolveScreenName(final String route) {

    // "wizard/{id}?x=1" becomes "wizard/{id}", then ["wizard","{id}"], then "wizard", which maps
    // to "azango_ofogh". A route with no '?' is kept whole.
    Iterable parts = StringsKt.split(StringsKt.substringBefore(route, '?', route), new char[]{'/'}, false, 0);
    ArrayList result = new ArrayList<>();

    for (Object item: parts) {

      String it = (String) item;
      if (it.length() > 0 && !StringsKt.startsWith(it, '{', false)){
        result.add(item);
      }
    }

    String parsedRoute = CollectionsKt.joinToString(result, "_", "", "", -1, "...", null);

    // An empty route, or one made only of placeholders, becomes "unknown" before the map lookup.
    if (parsedRoute.length() == 0) parsedRoute = "unknown";

    String customName = (String) screenNames.get(parsedRoute);
    if (customName != null) return customName;

    // Fallback: return the cleaned-up route as a screen name
    return parsedRoute;
  }

  public static final Map screenNames = MapsKt.mapOf(new Pair("wizard", "azango_ofogh"));
}
