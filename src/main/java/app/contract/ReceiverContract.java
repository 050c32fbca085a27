/*
 * Marker interface that extends CoreContract and adds no members.
 */
package app.contract;

public interface ReceiverContract extends CoreContract {
}
