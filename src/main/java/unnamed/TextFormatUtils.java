/*
 * Static helpers for display strings. They mask the middle of a value, hard-wrap text to a
 * TextView's width, normalise some full-width punctuation, test for digit-only strings, and
 * URL-decode and URL-encode. The wrapping path first runs safeReplacePunctuation, then measures
 * each paragraph with the view's Paint and inserts the line breaks itself. The URL helpers catch
 * every exception, print it, and return the string they hold at that point.
 */
package unnamed;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 文本处理
 */

public class TextFormatUtils {

    /**
     * 脱敏时保留的首尾字符数，其余字符替换为*
     */
    private static final int MASK_NUMBER = 2;

    /**
     * 脱敏：保留首尾字符，中间替换为*；长度不足则不做修改
     */
    public static String maskString(String source) {
        if (TextUtils.isEmpty(source)) {
            return source;
        }
        int length = source.length();

        // With MASK_NUMBER 2, strings shorter than 3 are returned unchanged. For example, "abcd"
        // becomes "a**d": the first char, length minus 2 asterisks, then the last char.
        if (length < MASK_NUMBER + 1) {
            return source;
        }
        // 星号
        StringBuffer asteriks = new StringBuffer();
        asteriks.append(String.valueOf(source.charAt(0)));

        // 星号
        int count = length - MASK_NUMBER;
        for (int i = 0; i < count; i++) {
            asteriks.append("*");
        }
        asteriks.append(String.valueOf(source.charAt(length - 1)));
        return asteriks.toString();
    }

    public static void setWrappedText(TextView textView, String text) {
        // Width 0 makes the wrapper measure the view itself.
        setWrappedTextWithWidth(textView, text, 0);
    }

    public static String safeReplacePunctuation(String src) {
        // Full-width brackets, exclamation mark and colon become their ASCII forms, and the corner
        // brackets are dropped. The result is then trimmed, which also removes leading and
        // trailing newlines.
        String ret = src.replaceAll("【", "[");
        ret = ret.replaceAll("】", "]");
        ret = ret.replaceAll("！", "!");
        ret = ret.replaceAll("：", ":");
        Pattern p = Pattern.compile("[『』]");
        Matcher m = p.matcher(ret);
        ret = m.replaceAll("");

        return ret.trim();
    }

    public static void setWrappedTextWithWidth(TextView textView, String text, int viewWidth) {
        String safeText = safeReplacePunctuation(text);

        Paint paint = textView.getPaint();

        // to find out the max width of the TextView we can use
        if (viewWidth == 0) {
            // The view is given the raw text and measured with an UNSPECIFIED spec. Its measured
            // width minus the horizontal padding becomes the limit.
            textView.setText(text);
            int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            textView.measure(widthMeasureSpec, widthMeasureSpec);
            viewWidth = textView.getMeasuredWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
        }

        float maxWidth = (float) viewWidth;
        // A limit of zero or less leaves the raw text unwrapped.
        if ((int) maxWidth <= 0) {
            textView.setText(text);
            return;
        }

        // Carriage returns are removed, and each newline-separated paragraph is wrapped on its
        // own.
        String[] paragraphs = safeText.replaceAll("\r", "").split("\n");
        StringBuilder fixedText = new StringBuilder();

        for (String par : paragraphs) {
            if (paint.measureText(par) <= maxWidth) {
                fixedText.append(par);
            } else {
                // break the paragraph into lines character by character
                String line = par;
                float lineWidth = 0f;
                int p = 0;

                // Characters are added until the running width passes maxWidth. Then a newline
                // goes in, the width resets, and p steps back so the same character starts the
                // next line. With maxWidth 100 and 40-pixel characters, 40 and 80 fit but 120 does
                // not, so a break is inserted and that character restarts the count at 40.
                while (p != line.length()) {
                    char ch = line.charAt(p);
                    lineWidth += paint.measureText(String.valueOf(ch));
                    // a character wider than the view still takes a line of its own
                    if (lineWidth <= maxWidth || lineWidth == paint.measureText(String.valueOf(ch))) {
                        fixedText.append(ch);
                    } else {
                        fixedText.append("\n");
                        lineWidth = 0f;
                        // Stepping back cancels the p++ below, so the loop handles this character
                        // again.
                        --p;
                    }

                    p++;
                }
            }
            // Every paragraph gets a trailing newline here, the last one included.
            fixedText.append("\n");
        }

        // safeText is trimmed, so it never ends with a newline and the final newline is always
        // removed. Empty text gives "\n" here, which becomes "".
        if (!safeText.endsWith("\n"))
        // remove the last append "\n"
        {
            fixedText.deleteCharAt(fixedText.length() - 1);
        }

        textView.setText(fixedText.toString());
    }

    public static boolean isDigits(String text) {
        // The pattern allows zero digits, so an empty string passes; only ASCII 0-9 match.
        Pattern pattern = Pattern.compile("[0-9]*");
        return pattern.matcher(text).matches();
    }

    public static String safeUrlDecode(String url) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        String str = url;
        try {
            //将不构成转义序列的%替换为%25，避免解码出错
            String regex = "%(?![0-9a-fA-F]{2})";
            // For example, "50%off%20" becomes "50%25off%20", which decodes to "50%off ".
            str = str.replaceAll(regex, "%25");
            str = URLDecoder.decode(str, "utf-8");
        } catch (Exception e) {
            e.printStackTrace();
        }

        return str;
    }

    public static String urlEncode(String url) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        String str = url;
        try {
            // Uses form encoding: spaces become + and other reserved characters are
            // percent-escaped as UTF-8 bytes.
            str = URLEncoder.encode(url, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }

        return str;
    }
}
