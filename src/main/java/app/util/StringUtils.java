/*
 * Static helpers for null-tolerant string checks, number parsing, formatting, escaping and small
 * collection tasks, mostly independent of one another. Two blank rules coexist: isNotBlank and
 * isEmpty also treat the literal text "null" as blank, while isNotEmpty and isBlank do not. Each
 * method that checks for blank input uses one of the two rules.
 */
package app.util;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils
{

	public static boolean isNotBlank(String str)
	{
		// Example: " " and "null" give false, but "null " gives true, since only the exact text is
		// rejected.
		return str != null && str.trim().length() > 0 && !str.equals("null");
	}


	public static boolean isNumber(String str)
	{
		// A string counts if any parser accepts it: "1e40" overflows float to infinity, so isFloat
		// fails, but isDouble accepts it.
		return isFloat(str)
		|| isDouble(str)
		|| isInteger(str)
		|| isLong(str);
	}


	public static boolean isAlphanumeric(String str)
	{
		// A null argument throws NullPointerException, and "" gives false because + needs at least
		// one character.
		Pattern pattern = Pattern.compile("^[A-Za-z0-9]+$");
		return pattern.matcher(str).matches();
	}


	public static boolean isLengthBetween(String str,int minLength, int maxLength)
	{
		return str != null && str.length() >= minLength && str.length() <= maxLength;
	}


	public static boolean hasMinLength(String str, int minLength)
	{
		return str != null && str.length() >= minLength;
	}


	public static String toLower(String str)
	{
		return str.toLowerCase();
	}


	public static void printAlphanumericCheck(String[] args)
	{
		String password = "3213d3dsad231dewqrewqSDADAS";
		System.out.println(isAlphanumeric(password));
	}


	public static String toStringSafe(Object obj)
	{
		String res = "";
		try
		{
			// String.valueOf(null) yields "null", which isNotBlank rejects, so null and
			// whitespace-only input both return "".
			String str = String.valueOf(obj);
			if (StringUtils.isNotBlank(str))
			{
				res = str;
			}

		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}

		return res;
	}


	public static String padLeft(String str, char c, int length)
	{
		// Pads by the real length, whitespace included: padLeft("  ", '0', 3) gives "0  ".
		int len = str != null?str.length():0;
		StringBuilder sb = new StringBuilder(str == null ? "" : str);
		// A target length at or below the current one returns the text unchanged; null counts as
		// empty.
		while (len < length)
		{
			sb.insert(0, c);
			len++;
		}
		return sb.toString();
	}

	private static String punctuationRegex = "[１`~!@#$%^&*()+=|{}':;',.\\[\\]<>/?~！@#￥%……&*（）_——－＋+|{}【】‘；：”“’。，、？ ]";
    public static String removePunctuation(String str)
    {
		// Each character in the class, the ASCII space included, is deleted anywhere in the text,
		// e.g. "a, b!" gives "ab"; null throws.
		Pattern p = Pattern.compile(punctuationRegex);
        Matcher m = p.matcher(str);
        return m.replaceAll("").trim();
    }


	public static String[] splitTrimmed(String str, String spliter)
	{
		if (isBlank(str))
			return new String[0];

		// spliter is a regular expression, and split drops trailing empty pieces: " a , b ," with
		// "," gives ["a", "b"].
		String[] result = str.split(spliter);
		for (int i = 0; i < result.length; i++)
		{
			result[i] = result[i].trim();
		}

		return result;
	}


	public static Boolean toBooleanSafe(String str)
	{
		if (StringUtils.isNotBlank(str))
		{
			try
			{
				// Boolean.valueOf gives true only for "true" in any letter case; every other text
				// gives false.
				return Boolean.valueOf(str);
			}
			catch (Exception ex)
			{
				return false;
			}
		}
		return false;
	}


	/**
	 * With addQuotes, ["a","b'c"] and "," give 'a','b''c'. An empty list gives "", and a null
	 * list throws.
	 */
	public static String joinList(List<String> list, String spliter, boolean addQuotes)
	{
		if (list.isEmpty())
			return "";
		
		StringBuilder sb = new StringBuilder();
		for (String string : list)
		{
			if (addQuotes)
			{
				// Without addQuotes a null element is appended as "null"; with it, null throws
				// here.
				string = string.replaceAll("'", "''");
				sb.append('\'');
			}
			
			sb.append(string);
			
			if (addQuotes)
			{
				sb.append('\'');
			}
			
			sb.append(spliter);
		}
		// Cuts off the separator appended after the last item.
		return sb.substring(0, sb.length() - spliter.length());
	}


	public static String toTrimmedString(Object obj)
	{
		return obj == null ? "" : obj.toString().trim();
	}


	public static String trimOrNull(String str)
	{
		return str == null ? null : str.trim();
	}


	public static String truncate(String str, int len)
	{
		if (str == null)
			return null;

		// Length counts UTF-16 chars; a negative len makes substring throw.
		if (str.length() <= len)
			return str;
		else
			return str.substring(0, len);
	}


	public static String toUpper(String str)
	{
		return str.toUpperCase();
	}


	public static String join(String[] array, String separator)
	{
		StringBuffer sb = new StringBuffer();
		if (array == null)
			return "";
		if (array.length > 0)
		{
			sb.append(array[0]);
			// Null elements are appended as the text "null".
			for (int i = 1; i < array.length; i++)
			{
				sb.append(separator).append(array[i]);
			}
		}
		return sb.toString();
	}


	public static boolean containsSafe(String str, String key)
	{
		// Both null gives true, null text with a key gives false, and a null key with any text
		// gives true.
		if (str == null && key != null)
			return false;
		else if (str == null)
			return true;
		else if (key == null)
			return true;

		return str.contains(key);
	}


	public static String urlDecode(String str)
	{
		try
		{
			// Malformed percent escapes throw IllegalArgumentException, which is not caught; an
			// unsupported charset leaves str as given.
			str = URLDecoder.decode(str, "utf8");
		}
		catch (UnsupportedEncodingException ex)
		{
		}

		return str;
	}


	public static String[] unique(String[] array)
	{
		Set<String> set = new HashSet<String>();
		for (String item : array)
		{
			set.add(item);
		}
		// Result order follows HashSet iteration, not input order; a null element survives once if
		// present.
		return set.toArray(new String[set.size()]);
	}


	public static String urlEncode(String str)
	{
		try
		{
			// Spaces become "+" and other characters are encoded from their UTF-8 bytes, e.g. "a
			// b" gives "a+b".
			str = URLEncoder.encode(str, "utf8");
		}
		catch (UnsupportedEncodingException e)
		{
		}

		return str;
	}


	public static boolean equalsSafe(String str1, String str2)
	{
		// Two nulls are equal; a null and a non-null never are.
		return (str1 == null && str2 == null) || (str1 != null && str1.equals(str2));
	}


	public static String toCsvField(String value)
	{
		// Blank input, null and "null" included, is returned as is; otherwise double quotes are
		// doubled, e.g. a"b gives "a""b".
		return StringUtils.isNotBlank(value) ? "\"" + value.replaceAll("\"", "\"\"").replaceAll(",", "\",\"") + "\"" : value;
	}


	public static String formatDate(Date date)
	{
		if (date == null)
			return "";

		// Builds a new formatter each call, in the default locale and time zone, with a 24-hour
		// clock and no seconds.
		return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(date);
	}


	public static String formatNumber(double d, String pattern)
	{
		return new DecimalFormat(pattern).format(d);
	}


	public static String formatDecimal(double d, int minFractionDigits, int maxFractionDigits)
	{
		DecimalFormat format = new DecimalFormat();
		// setMinimumFractionDigits raises the maximum if needed; the default formatter groups
		// thousands, so in an English locale (1234.5, 2, 3) gives "1,234.50".
		format.setMaximumFractionDigits(maxFractionDigits);
		format.setMinimumFractionDigits(minFractionDigits);
		return format.format(d);
	}

	/**
	 * The % suffix multiplies by 100, e.g. 0.1234 gives "12.34%".
	 */
	private static String percentFormat = "###0.00%";

	public static String formatPercent(double d)
	{
		// -0.0 also equals 0, so it takes this branch too.
		if (d == 0) return "0.00%";
		return formatNumber(d, percentFormat);
	}


	public static String trimSafe(String str)
	{
		// isEmpty also maps the text "null" to "".
		if (StringUtils.isEmpty(str))
		{
			return "";
		}

		return str.trim();
	}


	public static Long parseLongSafe(String str)
	{
		try
		{
			// Any failure, null included, returns 0, so a parsed "0" and a failure look alike.
			return Long.parseLong(str);
		}
		catch (Exception e)
		{

		}

		return 0L;
	}


	/**
	 * Returns the text before the first "@", e.g. "a@b@c" gives "a"; without "@", indexOf gives -1
	 * and substring throws.
	 */
	public static String getUsernamePart(String email)
	{
		//通过@进行分割
		return email.substring(0, email.indexOf("@"));
	}


	public static String maskPhone(String phone)
	{
		// Null or any length other than 11 is returned unchanged.
		if (phone == null || phone.length() != 11)
			return phone;
		StringBuilder sb = new StringBuilder(phone);
		// Replaces indices 3 to 6 with an asterisk each: "12345678901" gives "123****8901".
		return sb.replace(3, 7, "****").toString();
	}


	public static List<Integer> randomDistinct(int total, int amount)
	{
		List<Integer> list = new ArrayList<Integer>();
		// amount is capped at total; a zero or negative total or amount skips the loop and returns
		// an empty list.
		amount = total < amount ? total : amount;
		Random random = new Random();
		while (list.size() < amount)
		{
			// Draws from 0 to total - 1 and discards repeats, so picking nearly all of a large
			// range takes many retries.
			int r = random.nextInt(total);
			if (list.contains(r))
				continue;
			list.add(r);
		}

		return list;
	}


	public static boolean isEmpty(String str)
	{
		return !isNotBlank(str);
	}


	public static String escapeHtml(String str)
	{
		if (str == null)
		{
			return "";
		}

		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < str.length(); i++)
		{
			char c = str.charAt(i);
			// Characters 128 to 254 become hex entities, e.g. 233 gives 14·16+9, so "&#xE9;".
			// Characters from 255 up pass through unchanged.
			if (c < 128)
			{
				// Below 128 only <, >, &, " and newline are rewritten, the newline as a <br> tag;
				// single quotes pass through.
				switch (c)
				{
					case '<':
						sb.append("&lt;");
						break;
					case '>':
						sb.append("&gt;");
						break;
					case '&':
						sb.append("&amp;");
						break;
					case '"':
						sb.append("&quot;");
						break;
					case '\n':
						sb.append("<br>");
						break;
					default:
						sb.append(c);
						break;
				}
			}
			else
			{
				if (c < 255)
				{
					String convertHex = "&#x";
					int remainder = c % 16;
					int quotient = (c - remainder) / 16;
					convertHex = convertHex + "0123456789ABCDEF".charAt(quotient);
					convertHex += "0123456789ABCDEF".charAt(remainder);
					convertHex += ";";
					sb.append(convertHex);
				}
				else
				{
					sb.append(c);
				}
			}
		}

		return sb.toString();
	}


	public static Boolean isBooleanText(String str)
	{
		if(isEmpty(str))
		{
			return false;
		}

		// Case-sensitive: "True" gives false.
		if (str.equals("true") || str.equals("false"))
		{
			return true;
		}
		else
		{
			return false;
		}

	}


	public static boolean isDouble(String str)
	{
		try
		{
			Double d = Double.parseDouble(str);
			// NaN and infinite results, e.g. "NaN" or "1e400", count as not numbers.
			return !(d.isNaN() || d == Double.POSITIVE_INFINITY || d == Double.NEGATIVE_INFINITY);
		}
		catch (NumberFormatException | NullPointerException nfe)
		{
			return false;
		}
	}


	public static boolean isBlank(String str)
	{
		return !isNotEmpty(str);
	}


	public static boolean isNotEmpty(String str)
	{
		// Whitespace-only text is empty here, but the text "null" is not.
		return str != null && str.trim().length() != 0;
	}


	public static <T> boolean isEmptyCollection(Collection<T> collection)
	{
		// True for null or an empty collection.
		return collection == null ? true : collection.isEmpty() ? true : collection.size() < 1 ? true : false;
	}


	public static boolean isFloat(String str)
	{
		try
		{
			Float f = Float.parseFloat(str);
			return !(f.isNaN() || f == Float.POSITIVE_INFINITY || f == Float.NEGATIVE_INFINITY);
		}
		catch (NumberFormatException | NullPointerException nfe)
		{
			return false;
		}
	}


	public static boolean isInteger(String str)
	{
		try
		{
			// parseInt rejects null with NumberFormatException, so null gives false; values beyond
			// int range such as "3000000000" also fail.
			Integer.parseInt(str);
			return true;
		}
		catch (NumberFormatException e)
		{
		}
		return false;
	}


	public static boolean isLong(String str)
	{
		try
		{
			// Accepts "3000000000", which isInteger rejects.
			Long.parseLong(str);
			return true;
		}
		catch (NumberFormatException e)
		{
		}
		return false;
	}
}
