package com.jalnovia.appframe.ext.exeframe.cache.util;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Stand-in for the outside cache framework's messages: the text of a key in the bundle
 * LocaleFactory.properties beside this class, with its {0}.. filled from args; the key itself
 * when the bundle lacks it.
 */
public class LocaleFactory {

	public static String getResource(String key, Object[] args) {
		try {
			return MessageFormat.format(ResourceBundle.getBundle(LocaleFactory.class.getName()).getString(key), args);
		} catch (MissingResourceException e) {
			return key;
		}
	}
}
