/*
 * Marker interface that extends BaseContract and adds no members.
 */
package app.contract;

public interface ActivityContract extends BaseContract {
}
