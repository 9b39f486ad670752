package com.jalnovia.common.util.scan;

/**
 * A resource found by a scan.
 */
public interface Resource {

	/**
	 * For a FileResource this is the bare file name, without its directory.
	 */
	String getName();
}
