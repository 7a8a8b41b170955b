package unnamed;

import static com.google.common.base.Preconditions.checkNotNull;

import com.google.common.annotations.Beta;
import com.google.common.annotations.GwtCompatible;

import java.util.Map;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

@Beta
@GwtCompatible
public abstract class ArrayCharEscaper extends CodePointEscaper {

  /** Map of replacement chars used by this escaper. */
  private final char[][] replacements;

  /** Length of the replacements list. */
  private final int replacementsLength;

  /** The smallest safe code point, or Integer.MAX_VALUE if none. */
  private final int safeMin;

  /** The largest safe code point, or -1 if none. */
  private final int safeMax;

  /** As above but in char form for use by the String API. */
  private final char safeMinChar;

  /** As above but in char form for use by the String API. */
  private final char safeMaxChar;

  /**
   * Constructs an {@code ArrayCharEscaper} from a replacement map and a safe range.
   */
  protected ArrayCharEscaper(
          Map<Character, String> replacements, int safeMin, int safeMax, @NullableDecl String unsafeReplacement) {
    this(EscaperReplacementMap.create(replacements), safeMin, safeMax, unsafeReplacement);
  }

  /**
   * Constructs an {@code ArrayCharEscaper} with the specified replacements and safe range. The
   * safe range is defined by all code points between safeMin and safeMax inclusive.
   */
  protected ArrayCharEscaper(EscaperReplacementMap replacementMapper,
                             int safeMin,
                             int safeMax,
                             @NullableDecl String unsafeReplacement) {
    checkNotNull(replacementMapper);
    this.replacements = replacementMapper.getReplacementArray();
    this.replacementsLength = replacements.length;
    if (safeMax < safeMin) {
      // An empty safe range: no code point is treated as safe.
      safeMax = -1;
      safeMin = Integer.MAX_VALUE;
    }
    this.safeMin = safeMin;
    this.safeMax = safeMax;

    // Calculate the char equivalents of the int arguments. A range that
    // starts at or above the surrogates has no safe chars, so the char
    // range is made empty.
    if (safeMin >= Character.MIN_HIGH_SURROGATE) {
      safeMinChar = Character.MAX_VALUE;
      safeMaxChar = Character.MIN_VALUE;
    } else {
      safeMinChar = (char) safeMin;
      safeMaxChar = (char) Math.min(safeMax, Character.MIN_HIGH_SURROGATE - 1);
    }
  }

  @Override
  protected final int nextEscapeIndex(CharSequence csq, int start, int end) {
    int index = start;
    for (; index < end; index++) {
      char c = csq.charAt(index);
      if (c < replacementsLength && replacements[c] != null) {
        break;
      }
      if (c > safeMaxChar || c < safeMinChar) {
        break;
      }
    }
    return index;
  }

  @Override
  public final String escape(String s) {

    checkNotNull(s);

    for (int i = 0, n = s.length(); i < n; i++) {
      char c = s.charAt(i);

      // If the character is in the map it needs escaping no matter what its value
      if (c < replacementsLength && replacements[c] != null) {
        return escapeRemainder(s, i);
      }
      // If the character is outside the safe range, then it needs escaping
      if (c > safeMaxChar || c < safeMinChar) {
        return escapeRemainder(s, i);
      }
    }
    // No char matched, no escaping needed
    return s;
  }

  @Override
  protected final char[] escapeChar(int c) {
    // If the character is in the map then return the mapped value
    if (c < replacementsLength) {
      char[] chars = replacements[c];
      if (chars != null) {
        return chars;
      }
    }
    // Characters inside the safe range need no escaping
    if (c >= safeMin && c <= safeMax) {
      return null;
    }
    // Report that the character needs custom escaping
    return escapeSlow(c);
  }

  /**
   * Provide a substitution for a code point outside the safe range that has no {@code char[]}
   * value in the replacements table. The method should return a {@code char[]} value mapped to
   * the code point {@code c}, or {@code null} if it does not need to be escaped.
   *
   * @param c the code point to map to a char[] value.
   * @return the implementing method should return the mapping value.
   */
  protected abstract char[] escapeSlow(int c);
}
