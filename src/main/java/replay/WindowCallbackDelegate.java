/*
 * Window.Callback wrapper that passes each callback it implements to the wrapped delegate and
 * returns the delegate's answer unchanged. The forwarding methods are final, so subclasses cannot
 * change them. The class is abstract and leaves out dispatchKeyEvent, dispatchTouchEvent,
 * onContentChanged and onWindowFocusChanged, so a concrete subclass must supply those.
 */
package replay;

import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.KeyboardShortcutGroup;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SearchEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;

import java.util.List;

public abstract class WindowCallbackDelegate implements Window.Callback {

    /**
     * Every forwarding call uses this without a check, so the constructor's argument must not be
     * null or each call throws NullPointerException.
     */
    public final Window.Callback delegate;

    public WindowCallbackDelegate(final Window.Callback delegate) {
        this.delegate = delegate;
    }

    /**
     * The returned boolean is whatever the delegate decided, such as whether it consumed the
     * event; nothing is handled here.
     */
    public final boolean dispatchGenericMotionEvent(final MotionEvent event) {
        return this.delegate.dispatchGenericMotionEvent(event);
    }

    public final boolean dispatchKeyShortcutEvent(final KeyEvent event) {
        return this.delegate.dispatchKeyShortcutEvent(event);
    }

    public final boolean dispatchPopulateAccessibilityEvent(final AccessibilityEvent event) {
        return this.delegate.dispatchPopulateAccessibilityEvent(event);
    }

    public final boolean dispatchTrackballEvent(final MotionEvent event) {
        return this.delegate.dispatchTrackballEvent(event);
    }

    public final void onActionModeFinished(final ActionMode mode) {
        this.delegate.onActionModeFinished(mode);
    }

    public final void onActionModeStarted(final ActionMode mode) {
        this.delegate.onActionModeStarted(mode);
    }

    public final void onAttachedToWindow() {
        this.delegate.onAttachedToWindow();
    }

    public final boolean onCreatePanelMenu(final int featureId, final Menu menu) {
        return this.delegate.onCreatePanelMenu(featureId, menu);
    }

    /**
     * A null view from the delegate is passed back as is, leaving the window to build its default
     * panel.
     */
    public final View onCreatePanelView(final int featureId) {
        return this.delegate.onCreatePanelView(featureId);
    }

    public final void onDetachedFromWindow() {
        this.delegate.onDetachedFromWindow();
    }

    public final boolean onMenuItemSelected(final int featureId, final MenuItem item) {
        return this.delegate.onMenuItemSelected(featureId, item);
    }

    public final boolean onMenuOpened(final int featureId, final Menu menu) {
        return this.delegate.onMenuOpened(featureId, menu);
    }

    public final void onPanelClosed(final int featureId, final Menu menu) {
        this.delegate.onPanelClosed(featureId, menu);
    }

    public final void onPointerCaptureChanged(final boolean hasCapture) {
        this.delegate.onPointerCaptureChanged(hasCapture);
    }

    public final boolean onPreparePanel(final int featureId, final View view, final Menu menu) {
        return this.delegate.onPreparePanel(featureId, view, menu);
    }

    /**
     * Unlike the other methods, this one goes through a_2.m with the delegate and the arguments
     * instead of calling the delegate directly.
     */
    public final void onProvideKeyboardShortcuts(final List<KeyboardShortcutGroup> data, final Menu menu, final int deviceId) {
        io.sentry.android.replay.screenshot.a_2.m(this.delegate, data, menu, deviceId);
    }

    public final boolean onSearchRequested() {
        return this.delegate.onSearchRequested();
    }

    public final void onWindowAttributesChanged(final WindowManager.LayoutParams attrs) {
        this.delegate.onWindowAttributesChanged(attrs);
    }

    public final ActionMode onWindowStartingActionMode(final ActionMode.Callback callback) {
        return this.delegate.onWindowStartingActionMode(callback);
    }

    /**
     * Each overload forwards to the delegate's overload with the same parameters, so the
     * SearchEvent and the action mode type reach the delegate intact.
     */
    public final boolean onSearchRequested(final SearchEvent event) {
        return this.delegate.onSearchRequested(event);
    }

    public final ActionMode onWindowStartingActionMode(final ActionMode.Callback callback, final int type) {
        return this.delegate.onWindowStartingActionMode(callback, type);
    }
}
