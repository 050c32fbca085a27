/*
 * Seven shared ScreenSection instances, created once when the class loads. ClickEventAction sends
 * FIFTH for index 0 and SECOND for index 1.
 */
package presentation;

public final class ScreenSectionItem extends ScreenSection {
    public static final ScreenSectionItem FIRST = new ScreenSectionItem();
    public static final ScreenSectionItem SECOND = new ScreenSectionItem();
    public static final ScreenSectionItem THIRD = new ScreenSectionItem();
    public static final ScreenSectionItem FOURTH = new ScreenSectionItem();
    public static final ScreenSectionItem FIFTH = new ScreenSectionItem();
    public static final ScreenSectionItem SIXTH = new ScreenSectionItem();
    public static final ScreenSectionItem SEVENTH = new ScreenSectionItem();
}
