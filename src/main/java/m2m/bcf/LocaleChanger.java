/*
 * Switches the language used to look up the given resources by rewriting their configuration's
 * locale.
 */
package m2m.bcf;

import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * Sets the language of the given resources. "default" goes back to the device locale.
 */
public class LocaleChanger {
    private final Resources resources;

    public LocaleChanger(Resources resources) {
        this.resources = resources;
    }

    public void changeLocale(String language) {
        // A null language throws on equals. Any other string, known or not, becomes a Locale as
        // given; "de", for example, gives German.
        Locale locale = language.equals("default")
                ? Resources.getSystem().getConfiguration().locale
                : new Locale(language);

        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        // The configuration is changed in place, but the resources only use the new locale after
        // updateConfiguration. The display metrics are passed back unchanged.
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
