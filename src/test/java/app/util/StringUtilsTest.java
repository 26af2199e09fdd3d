/*
 * Plain JUnit tests for StringUtils, with no Android runtime needed. They fix the edge cases of
 * its validation, conversion, splitting and joining, escaping, formatting, masking and random
 * selection, mostly with inputs that are null, empty, out of range or have a boundary length.
 */
package app.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

import org.junit.Test;

public class StringUtilsTest
{

    @Test
    public void validatesText()
    {
        assertTrue(StringUtils.isNotBlank(" a "));
        // The literal text "null" counts as empty for isEmpty and isNotBlank, but not for isBlank.
        assertFalse(StringUtils.isNotBlank("null"));
        assertTrue(StringUtils.isEmpty("null"));
        assertFalse(StringUtils.isBlank("null"));
        assertTrue(StringUtils.isBlank("  "));
        assertFalse(StringUtils.isNotEmpty(null));
        // 1e39 passes and 1e400 fails, so the accepted range goes beyond float's maximum of about
        // 3.4e38 but stops before double's maximum of about 1.8e308.
        assertTrue(StringUtils.isNumber("1e39"));
        assertFalse(StringUtils.isNumber("1e400"));
        assertTrue(StringUtils.isFloat("1.5"));
        assertFalse(StringUtils.isDouble("x"));
        assertFalse(StringUtils.isNumber(null));
        assertFalse(StringUtils.isFloat(null));
        assertFalse(StringUtils.isDouble(null));
        assertTrue(StringUtils.isInteger("42"));
        // 3000000000 is above Integer.MAX_VALUE, 2147483647, but fits in a long.
        assertFalse(StringUtils.isInteger("3000000000"));
        assertTrue(StringUtils.isLong("3000000000"));
        assertTrue(StringUtils.isAlphanumeric("ab12"));
        assertFalse(StringUtils.isAlphanumeric("ab 12"));
        assertTrue(StringUtils.isLengthBetween("abc", 1, 3));
        assertFalse(StringUtils.isLengthBetween("abcd", 1, 3));
        // null fails even with a minimum length of zero.
        assertFalse(StringUtils.hasMinLength(null, 0));
        assertTrue(StringUtils.isBooleanText("false"));
        assertFalse(StringUtils.isBooleanText("TRUE"));
        assertTrue(StringUtils.isEmptyCollection(null));
        assertFalse(StringUtils.isEmptyCollection(Collections.singletonList(1)));
        // A null search text counts as contained, while a null text to search never contains
        // anything.
        assertTrue(StringUtils.containsSafe("abc", null));
        assertFalse(StringUtils.containsSafe(null, "a"));
        assertTrue(StringUtils.containsSafe("abc", "bc"));
        assertTrue(StringUtils.equalsSafe(null, null));
        assertFalse(StringUtils.equalsSafe(null, "a"));
    }


    @Test
    public void convertsAndTrims()
    {
        assertEquals("ab", StringUtils.toLower("aB"));
        assertEquals("AB", StringUtils.toUpper("aB"));
        assertEquals("", StringUtils.toStringSafe(null));
        assertEquals("12", StringUtils.toStringSafe(12));
        assertEquals("", StringUtils.toTrimmedString(null));
        assertEquals("a", StringUtils.toTrimmedString(" a "));
        assertNull(StringUtils.trimOrNull(null));
        assertEquals("", StringUtils.trimSafe(null));
        // Unlike isBooleanText, toBooleanSafe ignores case, and any text other than true gives
        // false.
        assertTrue(StringUtils.toBooleanSafe("TRUE"));
        assertFalse(StringUtils.toBooleanSafe("yes"));
        // Text that cannot be parsed gives 0 instead of throwing.
        assertEquals(Long.valueOf(0), StringUtils.parseLongSafe("x"));
        assertEquals(Long.valueOf(12), StringUtils.parseLongSafe("12"));
        assertEquals("ab", StringUtils.truncate("abc", 2));
        assertNull(StringUtils.truncate(null, 2));
        assertEquals("007", StringUtils.padLeft("7", '0', 3));
        // Spaces count as content, so "  " gets one pad character to reach width 3, and null is
        // padded like empty text.
        assertEquals("0  ", StringUtils.padLeft("  ", '0', 3));
        assertEquals("000", StringUtils.padLeft(null, '0', 3));
        // Both ASCII and full-width punctuation are removed, and so is the space.
        assertEquals("ab", StringUtils.removePunctuation("a, b！"));
    }


    @Test
    public void splitsAndJoins()
    {
        // Blank pieces, including the one after the trailing comma, are dropped and each piece is
        // trimmed.
        assertArrayEquals(new String[] {"a", "b"}, StringUtils.splitTrimmed(" a , b ,", ","));
        assertEquals(0, StringUtils.splitTrimmed(" ", ",").length);
        assertEquals("a-b", StringUtils.join(new String[] {"a", "b"}, "-"));
        assertEquals("", StringUtils.join(null, "-"));
        // In quoted mode each item is wrapped in single quotes and any single quote inside it is
        // doubled.
        assertEquals("'a','b''c'", StringUtils.joinList(Arrays.asList("a", "b'c"), ",", true));
        assertEquals("a;b", StringUtils.joinList(Arrays.asList("a", "b"), ";", false));
        assertEquals("", StringUtils.joinList(Collections.<String>emptyList(), ",", false));
        String[] unique = StringUtils.unique(new String[] {"b", "a", "b"});
        // The array is sorted before comparing because the order unique returns is not fixed.
        Arrays.sort(unique);
        assertArrayEquals(new String[] {"a", "b"}, unique);
    }


    @Test
    public void encodesAndEscapes()
    {
        // Spaces become '+' and 中 becomes its three UTF-8 bytes, each percent-encoded.
        assertEquals("a+b%E4%B8%AD", StringUtils.urlEncode("a b中"));
        assertEquals("a b中", StringUtils.urlDecode("a+b%E4%B8%AD"));
        // A newline becomes <br> and é becomes a hex character reference, while the single quote
        // and 中 pass through unchanged.
        assertEquals("&lt;a&gt;&amp;&quot;'<br>&#xE9;中", StringUtils.escapeHtml("<a>&\"'\né中"));
        assertEquals("", StringUtils.escapeHtml(null));
        // The field is wrapped in double quotes and the quote inside it is doubled, so the comma
        // stays part of the field.
        assertEquals("\"a\"\"\",\"b\"", StringUtils.toCsvField("a\",b"));
        assertNull(StringUtils.toCsvField(null));
    }


    @Test
    public void formats()
    {
        // The US locale makes the grouping separator ',' and the decimal point '.' in the
        // expectations below.
        Locale.setDefault(Locale.US);
        Calendar calendar = Calendar.getInstance();
        calendar.set(2024, Calendar.MARCH, 5, 7, 9);
        assertEquals("2024-03-05 07:09", StringUtils.formatDate(calendar.getTime()));
        assertEquals("", StringUtils.formatDate(null));
        assertEquals("0012.5", StringUtils.formatNumber(12.5, "0000.0"));
        // With 2 fraction digits and a grouping size of 3, 1234.5 formats as 1,234.50.
        assertEquals("1,234.50", StringUtils.formatDecimal(1234.5, 2, 3));
        assertEquals("12.34%", StringUtils.formatPercent(0.1234));
        assertEquals("0.00%", StringUtils.formatPercent(0));
    }


    @Test
    public void masksPhoneAndTakesUsername()
    {
        // Eleven digits keep the first three and the last four, while a seven-digit input is
        // returned unchanged.
        assertEquals("138****5678", StringUtils.maskPhone("13812345678"));
        assertEquals("1381234", StringUtils.maskPhone("1381234"));
        assertNull(StringUtils.maskPhone(null));
        assertEquals("li.lei", StringUtils.getUsernamePart("li.lei@example.com"));
    }


    @Test
    public void picksDistinctRandomNumbers()
    {
        // Only 0 to 4 are possible, so a request for 9 numbers yields exactly those five.
        List<Integer> numbers = StringUtils.randomDistinct(5, 9);
        assertEquals(new HashSet<Integer>(Arrays.asList(0, 1, 2, 3, 4)), new HashSet<Integer>(numbers));
        List<Integer> some = StringUtils.randomDistinct(100, 10);
        assertEquals(10, new HashSet<Integer>(some).size());
        assertTrue(Collections.max(some) < 100 && Collections.min(some) >= 0);
    }


    @Test
    public void printsAlphanumericCheck()
    {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // System.out is redirected so that the printed result can be read, and the finally block
        // restores it even if the call throws.
        System.setOut(new PrintStream(printed, true));
        try
        {
            StringUtils.printAlphanumericCheck(new String[0]);
        }
        finally
        {
            System.setOut(out);
        }
        assertEquals("true", printed.toString().trim());
    }
}
