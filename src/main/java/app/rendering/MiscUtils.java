/*
 * Collects unrelated static helpers: name-to-index parsers, intrinsic measurement shortcuts,
 * bit-level hashing and unsigned comparison, string and log assembly, and retry loops around
 * atomic compare-and-set. The class keeps no state. Each method works only on its arguments, and
 * the atomic helpers act on fields or references owned by the caller. Indexes returned by the two
 * name parsers start at 1, while parseElementOrdinal returns a zero-based ordinal.
 */
package app.rendering;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import app.result.Chapter;

import app.views.ViewUtils;

import app.parsing.ChangeHandler;

import app.blocks.SuspendBlock;

import app.dispatch.ContextRunner;
import app.dispatch.DispatcherType;

import app.nodes.Cell;
import app.nodes.Holder;
import app.nodes.Link;
import app.nodes.Marker;

import app.items.Item;

import app.tokens.Owner;
import app.tokens.Token;

import org.xml.sax.Attributes;

import app.logging.Logger;

import app.constraints.Constraints;
import app.constraints.ConstraintsHelper;

import app.sync.Sentinel;
import app.sync.Waiter;

import app.measure.IntrinsicDimension;
import app.measure.IntrinsicMeasurer;
import app.measure.IntrinsicRequest;
import app.measure.IntrinsicSize;
import app.measure.MeasureScope;
import app.measure.Repository;

import app.repository.WeatherRepository;

import app.payload.Payload;

import app.sinks.LogSink;

public abstract class MiscUtils {

    // Converte o nome no índice (a partir de 1) da constante de GradientSpread
    public static int parseGradientSpread(String name) {
        // Null is rejected before any comparison, so the caller gets a NullPointerException rather
        // than a mismatch error.
        if (name == null) {
            throw new NullPointerException("Name is null");
        }
        // Names match exactly and case-sensitively. For example, "reflect" returns 2, while
        // "Reflect" falls through to the exception.
        if (name.equals("pad")) {
            return 1;
        }
        if (name.equals("reflect")) {
            return 2;
        }
        // Only "repeat" gets past this check and returns 3. Any other string throws
        // IllegalArgumentException with the rejected name appended to the message.
        if (!name.equals("repeat")) {
            throw new IllegalArgumentException("No enum constant com.caverock.androidsvg.SVG.GradientSpread.".concat(name));
        }
        return 3;
    }

    // Converte o nome no índice (a partir de 1) da constante de Unit
    public static int parseUnit(String name) {
        if (name == null) {
            throw new NullPointerException("Name is null");
        }
        if (name.equals("px")) {
            return 1;
        }
        if (name.equals("em")) {
            return 2;
        }
        if (name.equals("ex")) {
            return 3;
        }
        if (name.equals("in")) {
            return 4;
        }
        if (name.equals("cm")) {
            return 5;
        }
        if (name.equals("mm")) {
            return 6;
        }
        if (name.equals("pt")) {
            return 7;
        }
        if (name.equals("pc")) {
            return 8;
        }
        // The last unit is spelled "percent", not "%": "percent" yields 9, while "%" throws.
        if (!name.equals("percent")) {
            throw new IllegalArgumentException("No enum constant com.caverock.androidsvg.SVG.Unit.".concat(name));
        }
        return 9;
    }

    /**
     * Asks the measurer for the maximum intrinsic height of element at the given width and returns
     * the height of the result. The scope carries receiver together with receiver's own layout
     * direction.
     */
    public static int measureMaxHeight(IntrinsicMeasurer measurable, WeatherRepository receiver, Repository element, int width) {

        final IntrinsicRequest intrinsicRequest = new IntrinsicRequest(element, IntrinsicSize.Max, IntrinsicDimension.Height,  1);
        // The width goes in as the first packed value with zero second. The width helpers below do
        // the reverse.
        long newConstraints = ConstraintsHelper.pack(width, 0, 13);

        return measurable.measure(new MeasureScope(receiver, receiver.getLayoutDirection()), intrinsicRequest, newConstraints).height();
    }
    /**
     * Mirror of measureMaxHeight: length is packed second with zero first, and the width of the
     * result is returned.
     */
    public static int measureMaxWidth(IntrinsicMeasurer measurable, WeatherRepository receiver, Repository element, int length) {

        final IntrinsicRequest intrinsicRequest = new IntrinsicRequest(element, IntrinsicSize.Max, IntrinsicDimension.Width,  1);
        long newConstraints = ConstraintsHelper.pack(0, length, 7);

        return measurable.measure(new MeasureScope(receiver, receiver.getLayoutDirection()), intrinsicRequest, newConstraints).width();
    }


    /**
     * Same as measureMaxHeight, but requests the minimum intrinsic height.
     */
    public static int measureMinHeight(IntrinsicMeasurer measurable, WeatherRepository receiver, Repository element, int width) {

        final IntrinsicRequest intrinsicRequest = new IntrinsicRequest(element, IntrinsicSize.Min, IntrinsicDimension.Height,  1);
        long newConstraints = ConstraintsHelper.pack(width, 0, 13);

        return measurable.measure(new MeasureScope(receiver, receiver.getLayoutDirection()), intrinsicRequest, newConstraints).height();
    }

    /**
     * Same as measureMaxWidth, but requests the minimum intrinsic width.
     */
    public static int measureMinWidth(IntrinsicMeasurer measurable, WeatherRepository receiver, Repository element, int length) {

        final IntrinsicRequest intrinsicRequest = new IntrinsicRequest(element, IntrinsicSize.Min, IntrinsicDimension.Width,  1);
        long newConstraints = ConstraintsHelper.pack(0, length, 7);

        return measurable.measure(new MeasureScope(receiver, receiver.getLayoutDirection()), intrinsicRequest, newConstraints).width();
    }
    /**
     * Creates a new Constraints from packed value 0L on every call, so the result is never shared
     * between callers.
     */
    public static Constraints zeroSpace() {
        return new Constraints(0L);
    }

    /**
     * Hands the block to the runner together with DispatcherType.Main and returns whatever the
     * runner returns, unchanged.
     */
    public static Object runOnMainThread(final ContextRunner contextRunner, final SuspendBlock suspendBlock) {

        return contextRunner.runWith(DispatcherType.Main, suspendBlock);
    }
    public static int zeroInt() {
        // Always yields 0.
        return 0;
    }
    /**
     * Folds the high 32 bits into the low 32 bits with XOR before truncating. For example,
     * 0x100000002 gives 0x100000002 ^ 0x1 = 0x100000003, which truncates to 3.
     */
    public static int hashLong(long k) {
        return (int)(k ^ k >>> 32);
    }

    /**
     * Flipping the sign bit turns unsigned order into signed order. For example, a = -1 (the
     * largest unsigned value) becomes Long.MAX_VALUE, and b = 1 becomes a negative number, so -1
     * ranks above 1.
     */
    public static int compareUnsignedLongs(long a, long b) {
        return Long.compare(a ^ 0x8000000000000000L, b ^ 0x8000000000000000L);
    }

    /**
     * Takes the local name of the attribute at index and returns the zero-based ordinal of the
     * matching ChangeHandler constant. The index must be valid for attrs.
     */
    public static int parseElementOrdinal(Attributes attrs, int index) {
        return ChangeHandler.fromName(attrs.getLocalName(index)).ordinal();
    }

    /**
     * Computes (hash + addend) * factor in int arithmetic, so large values wrap without error. For
     * example, hash 10, addend 1 and factor 31 give 341.
     */
    public static int hashCombine(Chapter ch,  int addend,  int factor) {
        return ((ch.hashCode() + (addend)) * (factor));
    }

    /**
     * Logs the five values one at a time, in argument order.
     */
    public static void logFive(int first, int second, int third, int fourth, int fifth) {
        ViewUtils.log(first);
        ViewUtils.log(second);
        ViewUtils.log(third);
        ViewUtils.log(fourth);
        ViewUtils.log(fifth);
    }

    /**
     * Appends label, value, label, value. For example, (3, 4, "w=", " h=") appends "w=3 h=4".
     */
    public static void appendPair(  int first, int second, String firstLabel,String secondLabel, StringBuilder builder) {
        builder.append(firstLabel);
        builder.append(first);
        builder.append(secondLabel);
        builder.append(second);
    }

    /**
     * Builds the prefix followed by the decimal value, so "count=" and 3 give "count=3", then
     * prints it under tag.
     */
    public static void logFormatted(String prefix,  int value, String tag) {
        Logger.print(tag, new StringBuilder(prefix).append(value).toString());
    }

    public static void logConcat(String prefix, String message, String tag) {
        Logger.print(tag, new StringBuilder(prefix).append(message).toString());
    }

    /**
     * Writes the prefix, then the throwable's string form, then the separator character, as a
     * single string.
     */
    public static void logWithThrowable(String prefix,  Throwable throwable, char separator,  LogSink logSink) {
        logSink.write(new StringBuilder(prefix).append(throwable).append(separator).toString());
    }

    /**
     * Appends in this order: first boolean, prefix, second boolean, suffix. So (true, ", ", false,
     * ";") appends "true, false;".
     */
    public static void appendBooleans(StringBuilder sb, boolean booleanValue, String prefix, boolean moduleBooleanValue, String suffix) {
        sb.append(booleanValue);
        sb.append(prefix);
        sb.append(moduleBooleanValue);

        sb.append(suffix);
    }

    /**
     * Uses the raw map. If both keys are equal, the second put overwrites the first. secondValue
     * is autoboxed.
     */
    public static void putEntries(HashMap map,  String firstKey,  Integer firstValue,int secondValue,String secondKey) {
        map.put(firstKey, firstValue);
        map.put(secondKey, secondValue);
    }

    /**
     * Retries the compare-and-set only while the field still holds expected by identity. If
     * another value appears, it returns without replacing it and gives no sign of which case
     * happened.
     */
    public static void casReplaceField(AtomicReferenceFieldUpdater field, Holder holder, Link expected, Link replacement) {
        do {
            if (field.compareAndSet(holder, expected, replacement)) {
                return;
            }
        }while(field.get(holder) == expected);
    }

    /**
     * Installs child only while the field on link is still null. Once any non-null value is
     * present, the loop ends quietly and leaves that value in place.
     */
    public static void casSetIfNull(AtomicReferenceFieldUpdater field, Link link,  Link child) {
        do {
            if (field.compareAndSet(link, null, child)) {
                return;
            }
        }while(field.get(link) == null);
    }

    /**
     * Returns true when this call filled the empty reference, and false when some other value got
     * there first. Passing a null value succeeds immediately and returns true.
     */
    public static boolean setIfNull(AtomicReference ref, Payload value) {
        do {
            if (ref.compareAndSet(null, value)) {
                return true;
            }
        }while(ref.get() == null);
        return false;
    }

    /**
     * Returns true if replacement took the place of expected. Returns false once the field holds
     * anything else. casSwapState and casSwapNode run the same loop with different value types.
     */
    public static boolean casReplaceState(AtomicReferenceFieldUpdater field,  Owner owner,  Marker expected, Token replacement) {
        do {
            if (field.compareAndSet(owner, expected, replacement)) {
                return true;
            }
        }while(field.get(owner) == expected);
        return false;
    }

    public static boolean casSwapState(AtomicReferenceFieldUpdater field, Owner owner, Marker expected,  Marker replacement) {
        do {
            if (field.compareAndSet(owner, expected, replacement)) {
                return true;
            }
        }while(field.get(owner) == expected);
        return false;
    }

    public static boolean casSwapNode(AtomicReferenceFieldUpdater field, Cell cell, Object expected,  Cell replacement) {
        do {
            if (field.compareAndSet(cell, expected, replacement)) {
                return true;
            }
        }while(field.get(cell) == expected);
        return false;
    }

    /**
     * Moves the field from expected to Sentinel.CLOSED. A false result means some other value,
     * possibly CLOSED itself, was found first.
     */
    public static boolean casSetClosed(AtomicReferenceFieldUpdater field, Waiter waiter, Object expected) {
        do {
            if (field.compareAndSet(waiter, expected, Sentinel.CLOSED)) {
                return true;
            }
        }while(field.get(waiter) == expected);
        return false;
    }

    public static boolean isNotNull(final Item item) {

        return (item!=null);
    }
}
