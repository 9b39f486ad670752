/*
 * Registrable loader that builds a typed configuration object from a key.
 */
package com.jalnovia.common.util.config;

import com.jalnovia.common.util.Registrar;

public abstract class ConfigLoader<V> implements Registrar.Applicant<String> {

	public abstract <T> T load(Class<T> configClass, V configKey);
}
