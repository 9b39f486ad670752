package com.jalnovia.common.util;

import java.io.File;
import java.io.FileFilter;

public class DiskUtil {

	/**
	 * Walks dir and its subdirectories, visiting every file the filter accepts; directories are
	 * entered only when the filter accepts them. Returns the number of files visited.
	 */
	public static int visitFile(File dir, FileVisitor visitor, FileFilter filter) {
		File[] files = dir.listFiles(filter);
		// Null when dir is not a directory or cannot be read; counts as 0 files.
		if (files == null) {
			return 0;
		}
		int count = 0;
		for (File file : files) {
			if (file.isDirectory()) {
				count += visitFile(file, visitor, filter);
			} else {
				visitor.visit(file);
				// Only files are counted, never directories.
				count++;
			}
		}
		return count;
	}

	public interface FileVisitor {
		void visit(File file);
	}
}
