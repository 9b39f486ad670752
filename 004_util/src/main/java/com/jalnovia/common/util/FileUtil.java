package com.jalnovia.common.util;

import java.io.File;
import java.net.URL;

public class FileUtil {

	/**
	 * The file at the path as given, else a file of that name on the class path; null when
	 * neither exists.
	 */
	public static File findFile(String path) {
		File file = new File(path);
		if (file.exists()) {
			return file;
		}
		URL url = Thread.currentThread().getContextClassLoader().getResource(path);
		// Only file: URLs become a File; a resource inside a jar gives null.
		if (url != null && "file".equals(url.getProtocol())) {
			try {
				return new File(url.toURI());
			} catch (Exception e) {
				throw ExceptionUtil.toRuntimeException(e);
			}
		}
		return null;
	}
}
