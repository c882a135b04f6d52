/*
 * Looks up localized text from a "messages" resource bundle chosen by a language code. It fills
 * numbered placeholders and turns '&' color codes into chat colors. setLocale replaces the locale
 * and the bundle together, so later lookups use the new language.
 */
package net.zendarix.enhancedtntmanager.managers;

import java.util.Locale;
import java.util.ResourceBundle;

import net.md_5.bungee.api.ChatColor;

public class MessagesManager {

    private Locale locale;

    private ResourceBundle resourceBundle;

    public MessagesManager(String language) {
        this.locale = new Locale(language);

        // getBundle falls back to the default locale or the base bundle when no bundle matches the
        // language.
        resourceBundle = ResourceBundle.getBundle("messages", this.locale);
    }

    public Locale getLocale() {
        return this.locale;
    }

    public void setLocale(String language) {
        this.locale = new Locale(language);

        resourceBundle = ResourceBundle.getBundle("messages", this.locale);
    }

    public ResourceBundle getResourceBundle() {
        return this.resourceBundle;
    }

    public String getString(String key) {
        return getString(key, new Object[0]);
    }

    public String getString(String key, Object... variables) {
        // get the string
        String message = this.resourceBundle.getString(key);
        if (message == null) return null;

        // replace {0}, {1}, ... with the given variables
        for (int i = 0; i < variables.length; i++) {
            // Example: the template "&aHi {0}, you have {1}" with ("Steve", 3) becomes "&aHi
            // Steve, you have 3" before the colors are translated.
            message = message.replace("{" + i + "}", String.valueOf(variables[i]));
        }

        return ChatColor
                .translateAlternateColorCodes('&', message);
    }

}
