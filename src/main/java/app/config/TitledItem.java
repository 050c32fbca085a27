/*
 * Contract for items that expose a title and a subtitle string.
 */
package app.config;

public interface TitledItem {
   String getSubtitle();

   String getTitle();
}
