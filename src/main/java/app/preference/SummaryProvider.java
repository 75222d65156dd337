/*
 * Returns the summary text for the Preference passed in.
 */
package app.preference;

import androidx.preference.Preference;

public interface SummaryProvider {
    CharSequence getSummary(Preference preference);
}
