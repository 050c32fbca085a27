/*
 * Empty abstract parent for status objects; LoadStatus supplies three instances of it.
 */
package app.download;

public abstract class StatusBase {
}
