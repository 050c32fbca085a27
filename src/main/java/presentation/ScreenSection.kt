package presentation

/**
 * A section of a screen, handed by a click to its screen's callback (ClickEventAction's events);
 * ScreenSectionItem holds the seven constant ones.
 */
abstract class ScreenSection
