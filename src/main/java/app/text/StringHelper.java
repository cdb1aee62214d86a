/*
 * Static helpers that build text by string concatenation or StringBuilder appends, plus three that
 * pass a message down a chain of calls on a zzfl argument. The class holds no state, so each
 * method depends only on its arguments. The methods that take a builder change the caller's
 * StringBuilder in place, and all but one then return its whole contents.
 */
package app.text;

import android.net.Uri;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.measurement.internal.zzfl;

import java.lang.reflect.Type;

import org.xmlpull.v1.XmlPullParser;

public class StringHelper {

    /**
     * Because first is a String, the ints are appended as text, not summed: ("x", 1, "y", 2) gives
     * "x1y2".
     */
    public static String concatMixed(String first, int second, String third, int fourth) {
        return first + second + third + fourth;
    }

    /**
     * With + on a String, a null prefix becomes the text "null", so (null, 5) gives "null5" rather
     * than throwing.
     */
    public static String concatLong(String prefix, long value) {
        return prefix + value;
    }

    /**
     * The offset is subtracted before scaling and the bias is added after it, so (5, 1, 2, 3)
     * gives (5 - 1) * 2 + 3 = 11.
     */
    public static float scaleAndOffset(float input, float offset, float scale, float bias) {
        return (input - offset) * scale + bias;
    }

    /**
     * All steps are int arithmetic: the multiply comes before the divide, so (7, 3, 2, 1) gives 21
     * / 2 = 10, then 10 + 1 = 11. A large product wraps, and a zero divisor throws
     * ArithmeticException.
     */
    public static int scaleIntWithOffset(int value, int multiplier, int divisor, int offset) {
        return value * multiplier / divisor + offset;
    }

    /**
     * The Uri is appended through its toString, and a null Uri appends "null".
     */
    public static String concatUri(String prefix, Uri uri) {
        return prefix + uri;
    }

    public static String concatFragment(String prefix, Fragment fragment, String suffix) {
        return prefix + fragment + suffix;
    }

    public static String concatObject(String prefix, Object value) {
        return prefix + value;
    }

    public static String concatStrings(String prefix, String suffix) {
        return prefix + suffix;
    }

    public static String concatThreeStrings(String first, String second, String third) {
        return first + second + third;
    }

    /**
     * A Class argument appends through Class.toString, so it carries a "class " or "interface "
     * prefix before the name.
     */
    public static String concatType(String prefix, Type type) {
        return prefix + type;
    }

    /**
     * The returned string holds everything in the builder, including text it had before the call,
     * so a builder holding "a" with (1, "b") returns "a1b".
     */
    public static String appendIntAndString(StringBuilder builder, int value, String text) {
        builder.append(value).append(text);
        return builder.toString();
    }

    public static String appendTwoStrings(StringBuilder builder, String first, String second) {
        builder.append(first).append(second);
        return builder.toString();
    }

    public static String appendThreeStrings(StringBuilder builder, String first, String second, String third) {
        builder.append(first).append(second).append(third);
        return builder.toString();
    }

    /**
     * The parser's position description goes in front of the text, so the message is tied to the
     * current parse location.
     */
    public static String appendPositionDescription(XmlPullParser parser, StringBuilder builder, String text) {
        builder.append(parser.getPositionDescription()).append(text);
        return builder.toString();
    }

    /**
     * The capacity only presizes the buffer and does not cap the length; a negative value makes
     * the StringBuilder constructor throw.
     */
    public static String buildWithCapacity(int capacity, String first, int second) {
        return new StringBuilder(capacity).append(first).append(second).toString();
    }

    /**
     * Returns the builder itself, not a string, so the caller can keep appending.
     */
    public static StringBuilder newBuilder(String first) {
        return new StringBuilder().append(first);
    }

    public static StringBuilder newBuilderWithInt(String first, int second, String third) {
        return new StringBuilder().append(first).append(second).append(third);
    }

    public static StringBuilder newBuilderPair(String first, String second) {
        return new StringBuilder().append(first).append(second);
    }

    public static StringBuilder newBuilderTriple(String first, String second, String third) {
        return new StringBuilder().append(first).append(second).append(third);
    }

    /**
     * The three log helpers differ only in the middle call of the chain: zzb here, zze and zzk
     * below.
     */
    public static void logDebugMessage(zzfl logger, String message) {
        logger.zzat().zzb().zza(message);
    }

    public static void logErrorMessage(zzfl logger, String message) {
        logger.zzat().zze().zza(message);
    }

    public static void logWarningMessage(zzfl logger, String message) {
        logger.zzat().zzk().zza(message);
    }

    /**
     * Returns nothing; the caller reads the result from its own builder.
     */
    public static void appendFourStrings(StringBuilder stringBuilder, String first, String second, String third, String fourth) {
        stringBuilder.append(first).append(second).append(third).append(fourth);
    }
    public static String buildFiveParts(int initialCapacity, String first, int second, String third, int fourth) {
        return new StringBuilder(initialCapacity).append(first).append(second).append(third).append(fourth).toString();
    }

    /**
     * Output has the form " <view>, adapter:<adapter>, layout:<manager>, context:<context>", with
     * a leading space; an absent adapter or layout manager appends "null".
     */
    public static String appendRecyclerViewInfo(RecyclerView recyclerView, StringBuilder stringBuilder) {
        stringBuilder.append(" ").append(recyclerView).append(", adapter:").append(recyclerView.getAdapter()).append(", layout:").append(recyclerView.getLayoutManager()).append(", context:").append(recyclerView.getContext());
        return stringBuilder.toString();
    }

    /**
     * The simple name is written twice, so class Foo with ("#", "!") yields "Foo#Foo!".
     */
    public static String appendSimpleNames(Class callerClass, StringBuilder builder, String suffix1, String suffix2) {
        builder.append(callerClass.getSimpleName()).append(suffix1).append(callerClass.getSimpleName()).append(suffix2);
        return builder.toString();
    }

    public static String concatInt(String prefix, int suffix) {
        return prefix + suffix;
    }

    public static String concatIntBetween(String first, int middle, String last) {
        return first + middle + last;
    }
}
