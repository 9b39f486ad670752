package com.ai.appframe2.complex.cache.impl;

import java.util.HashMap;

/**
 * Stand-in for the outside framework's cache base class: a cache is the map its getData loads.
 */
public abstract class AbstractCache {

	public abstract HashMap getData() throws Exception;
}
