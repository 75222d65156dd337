/*
 * Registers a LocaleListener on the store at construction. parseLocale splits a tag into language,
 * script and region, and updateLocales flattens a Configuration's locales into strings sent as
 * setLocale over the store's channel.
 */
package app.locale;

import bridge.DataSourceHolder;
import listeners.LocaleListener;
import platform.PlatformChannel;

import android.content.Context;
import android.content.res.Configuration;
import android.os.LocaleList;

import java.util.ArrayList;
import java.util.IllformedLocaleException;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

// Parses locale tags and reports the configuration's locales over a platform channel.

public final class LocaleManager {
    public final Context context;
    public final DataSourceHolder store;

    public LocaleManager(Context context, DataSourceHolder store) {
        final LocaleListener callback = new LocaleListener(this, 8);
        this.context = context;
        this.store = store;
        store.listener = callback;
    }

    public static Locale parseLocale(String localeString) {
        String script;
        String country;
        String language;
        // For zh_Hant_TW the split gives zh, Hant and TW. The four-letter second tag becomes the
        // script and moves the region index to 2, and TW, at two letters, becomes the region. For
        // en-US there is no script, so US is read from index 1. Any later tags are ignored.
        String[] subTags = localeString.replace('_', '-').split("-", -1);
        language = subTags[0];
        int scriptIndex = 1;
        if (subTags.length > 1 && subTags[1].length() == 4) {
            script = subTags[1];
            scriptIndex = 2;
        } else {
            script = "";
        }
        int countryIndex = scriptIndex;
        // A tag of the wrong length leaves the region empty; this includes the empty string that
        // the -1 split keeps after a trailing hyphen.
        if (subTags.length > scriptIndex && subTags[countryIndex].length() >= 2 && subTags[countryIndex].length() <= 3) {
            country = subTags[countryIndex];
        } else {
            country = "";
        }
        try {
            return new Locale.Builder().setLanguage(language).setScript(script).setRegion(country).build();
        } catch (IllformedLocaleException e) {
            return new Locale(language, country);
        }
    }

    public final void updateLocales(Configuration newConfig) {
        List locales = new ArrayList();
        LocaleList originalLocales = newConfig.getLocales();
        int numLocales = originalLocales.size();
        int i = 0;
        while (i < numLocales) {
            Locale l = originalLocales.get(i);
            locales.add(l);
            i++;
        }

        DataSourceHolder dataSourceHolder = this.store;
        dataSourceHolder.getClass();

        // Each locale adds four entries in the order language, country, script, variant, with
        // empty strings for absent parts, so en-US gives en, US and two empty strings.
        List output = new ArrayList();
        Iterator iterator = locales.iterator();
        while (iterator.hasNext()) {
            Locale locale = (Locale) iterator.next();
            locale.getLanguage();
            locale.getCountry();
            locale.getVariant();
            output.add(locale.getLanguage());
            output.add(locale.getCountry());
            String script = locale.getScript();
            output.add(script);
            output.add(locale.getVariant());
        }
        ((PlatformChannel) dataSourceHolder.channel).send("setLocale", output, null);
    }
}
