package com.jalnovia.common.util.scan.impl;

import com.jalnovia.common.util.scan.Resource;

import java.util.List;
import java.util.regex.Pattern;

/**
 * A place resources are scanned in.
 */
public abstract class ResourceLocation {

	/**
	 * Adds to list the resources under base whose names match pattern.
	 */
	public abstract void scan(String base, Pattern pattern, List<Resource> list);
}
