/*
 * Holds a WidgetDao in a final field and exposes an EmptyWidgetHolder instance as its static
 * Companion, created when the class loads.
 */
package app.adhan;

import app.data.dao.WidgetDao;

public final class WidgetHolder {
    public static final EmptyWidgetHolder Companion = new EmptyWidgetHolder();
    public final WidgetDao repository;

    public WidgetHolder(WidgetDao repository) {
        this.repository = repository;
    }
}
