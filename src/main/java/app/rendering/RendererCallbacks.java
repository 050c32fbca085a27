/*
 * Callback contract for a renderer. It covers layout, measure, draw and item swap events, plus
 * start, pause, stop and release notifications.
 */
package app.rendering;

import app.adhan2.DispatchLambda;
import app.compose.lambdas.Unit;
import app.data.query.QueryRequest;

import app.slots.Slot;

import app.runtime.Density;

public interface RendererCallbacks {
    /**
     * Receives the layout result together with the index mapper, so implementations can translate
     * item indexes through it.
     */
    void onLayout(final LazyMeasureResult layoutResult, final IntMapper intMapper, final QueryRequest queryRequest, final Density density, final Slot placeable, final Slot scope);

    void onDraw(final Slot drawScope);

    void onSwap(final LazyMeasureResult visibleItemsInfo, final LazyMeasureResult pinnedItems);

    void onStop();

    void onMeasure(final LazyMeasureResult layoutResult, final LayoutConstraints constraints, final DispatchLambda callback, final Unit onItemMeasured);

    void onStart();

    void onRelease();

    void onPause();
}
