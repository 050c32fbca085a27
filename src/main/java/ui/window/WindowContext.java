package ui.window;

import android.view.Window;

import app.book.ParsedLog;

import app.data.dao.DispatchLambda;

/**
 * Holder that ties a ParsedLog host, an Android Window and a DispatchLambda controller together in
 * final fields set by the constructor.
 */
public final class WindowContext {

    public final ParsedLog host;

    public final Window window;

    public final DispatchLambda controller;

    public WindowContext(ParsedLog host, Window window, DispatchLambda controller) {
        this.host = host;
        this.window = window;
        this.controller = controller;
    }
}
