/*
 * Wraps a File as a scan Resource whose name is the file's last path segment, without its
 * directories.
 */
package com.jalnovia.common.util.scan.impl;

import com.jalnovia.common.util.scan.Resource;

import java.io.File;

public class FileResource implements Resource {

	private final File file;

	public FileResource(File file) {
		this.file = file;
	}

	@Override
	public String getName() {
		return file.getName();
	}
}
