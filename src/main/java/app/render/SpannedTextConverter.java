/*
 * Turns an HTML string into an annotated string: HtmlCompat parses it, the plain text goes into
 * the builder, and each span's range is copied over as a matching style or link annotation. The
 * offsets line up because the text and the span positions both come from the same Spanned.
 * defaultFontResolver is the key that HalfSizeFunction and MidpointLerpFunction use for their
 * reported value.
 */
package app.render;

import F0.n_2;

import app.mapping.EventMapper;

import Q0.B_2;
import Q0.k_2;

import V0.s_2;
import V0.y_2;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.URLSpan;
import android.text.style.UnderlineSpan;

import androidx.core.text.HtmlCompat;

import b1.j;

import p0.O_2;

public abstract class SpannedTextConverter {
    public static final n_2 defaultFontResolver = new n_2(new EventMapper(1));
    
    public static final Q0.f_2 toAnnotatedString(String str, boolean showLinks) {
        Spanned spanned = HtmlCompat.fromHtml(new SpannableStringBuilder(str).toString(), 63);
        Q0.c_2 builder = new Q0.c_2();
        String plainText = spanned.toString();
        builder.a.append(plainText);
        int length = spanned.length();
        // Asking for Object.class returns every span; spans of other types fall through all
        // branches and are dropped.
        Object[] spans = spanned.getSpans(0, length, Object.class);
        
        // For the input "<b>Hi</b> there" the text is "Hi there" and a StyleSpan of style 1 covers
        // 0 to 2.
        for (Object span : spans) {
            int start = spanned.getSpanStart(span);
            int end = spanned.getSpanEnd(span);
            
            if (span instanceof URLSpan) {
                // With showLinks false the link annotation is skipped, but the link text stays in
                // the output.
                if (showLinks) {
                    k_2 urlAnnotation = new k_2(((URLSpan) span).getURL(), null, 6);
                    Q0.b_2 range = new Q0.b_2(start, end, 8, urlAnnotation);
                    builder.d.add(range);
                }
            } else if (span instanceof StyleSpan) {
                int style = ((StyleSpan) span).getStyle();
                // Style values follow Typeface: 1 is bold, 2 italic and 3 bold italic; any other
                // value, such as 0, adds nothing.
                switch(style) {
                    case 1 -> {
                        B_2 spanStyle = new B_2(0L, 0L, y_2.q, null, null, null, null, 0L, null, null, null, 0L, null, null, 65531);
                        builder.a(spanStyle, start, end);
                    }
                    case 2 -> {
                        s_2 fontMatcher = new s_2(1);
                        B_2 spanStyle = new B_2(0L, 0L, null, fontMatcher, null, null, null, 0L, null, null, null, 0L, null, null, 65527);
                        builder.a(spanStyle, start, end);
                    }
                    case 3 -> {
                        y_2 bold = y_2.q;
                        s_2 fontMatcher = new s_2(1);
                        B_2 spanStyle = new B_2(0L, 0L, bold, fontMatcher, null, null, null, 0L, null, null, null, 0L, null, null, 65523);
                        builder.a(spanStyle, start, end);
                    }
                }
            } else if (span instanceof UnderlineSpan) {
                B_2 spanStyle = new B_2(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, j.c, null, 61439);
                builder.a(spanStyle, start, end);
            } else if (span instanceof ForegroundColorSpan) {
                // The span's int color passes through O_2.c into the first argument.
                long color = O_2.c(((ForegroundColorSpan) span).getForegroundColor());
                B_2 spanStyle = new B_2(color, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65534);
                builder.a(spanStyle, start, end);
            }
        }
        
        Q0.f_2 result = builder.d();
        return result;
    }
}
