package com.jalnovia.common.util.scan;

import java.io.IOException;
import java.io.InputStream;

/**
 * A resource found by a scan.
 */
public interface Resource {

	String getName();

	InputStream getInputStream() throws IOException;
}
