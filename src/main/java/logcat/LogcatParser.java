/*
 * Turns one line of Android logcat text into a ParsedLog with a calendar date, a normalized level,
 * a tag and a message, or into null. Each instance keeps one reusable Matcher per pattern and
 * resets it for each line. parseDate reads the groups of the line matcher's current match.
 */
package logcat;

import app.book.ParsedLog;

import java.util.GregorianCalendar;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class LogcatParser {
    public static final Pattern beginPattern;
    public static final Pattern linePattern;

    public final Matcher beginMatcher;
    public final Matcher lineMatcher;

    public final ParsedLog parseLogLine(String line) {
        try {
            Matcher match = this.beginMatcher;
            match.reset(line);
            // A buffer marker line such as "--------- beginning of main" is not a log entry, so it
            // yields null.
            Matcher beginMatch = !match.matches() ? null : match;
            if (beginMatch != null) {
                return null;
            }

            Matcher lineMatch = this.lineMatcher;
            lineMatch.reset(line);
            Matcher lineResult = !lineMatch.matches() ? null : lineMatch;
            if (lineResult == null) {
                return null;
            }

            ParsedLog parsed = new ParsedLog(14, false);
            parsed.date = parseDate(lineResult);

            char levelChar = lineResult.group(11).charAt(0);
            String normalizedLevel;

            switch (levelChar) {
                case 'E':
                case 'F':
                    normalizedLevel = "error";
                    break;
                case 'I':
                    normalizedLevel = "info";
                    break;
                case 'W':
                    normalizedLevel = "warn";
                    break;
                default:
                    normalizedLevel = "debug";
                    break;
            }

            parsed.level = normalizedLevel;
            // The tag is matched lazily, so it ends at the first colon that is followed by
            // whitespace. For "Net: retry: 2" the tag is "Net" and the message is "retry: 2".
            parsed.tag = lineResult.group(12);
            parsed.message = lineResult.group(13);
            return parsed;
        } catch (Throwable ignored) {
            return null;
        }
    }

    // Calendar fields by number: YEAR, MONTH, DAY_OF_MONTH, HOUR_OF_DAY, MINUTE, SECOND, MILLISECOND
    public static GregorianCalendar parseDate(Matcher matcher) {
        // The calendar starts at the current time in the default zone, so when the year group is
        // absent the current year stays.
        GregorianCalendar date = new GregorianCalendar();
        if (matcher.group(2) != null) {
            date.set(1, Integer.parseInt(matcher.group(2)));
        }
        // Calendar months count from zero, so a month group of 03 is stored as 2.
        date.set(2, Integer.parseInt(matcher.group(3)) - 1);
        date.set(5, Integer.parseInt(matcher.group(4)));
        date.set(11, Integer.parseInt(matcher.group(5)));
        date.set(12, Integer.parseInt(matcher.group(6)));
        date.set(13, Integer.parseInt(matcher.group(7)));
        date.set(14, Integer.parseInt(matcher.group(8)));
        return date;
    }

    static {
        TimeZone.getTimeZone("UTC");
        beginPattern = Pattern.compile("--------- beginning of (.*)");
        // [yyyy-]MM-dd HH:mm:ss.SSS pid tid level tag: message
        linePattern = Pattern.compile("((?:(\\d\\d\\d\\d)-)?(\\d\\d)-(\\d\\d)\\s+(\\d\\d):(\\d\\d):(\\d\\d)\\.(\\d\\d\\d)\\s+(\\d+)\\s+(\\d+)\\s+(.)\\s+)(.*?):\\s(.*)");
    }

    public LogcatParser() {
        Pattern beginPattern2 = beginPattern;
        this.beginMatcher = beginPattern2.matcher("");

        Pattern linePattern2 = linePattern;
        this.lineMatcher = linePattern2.matcher("");
    }
}
