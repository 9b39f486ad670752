package com.jalnovia.common.util.scan;

import com.jalnovia.common.util.DiskUtil;
import com.jalnovia.common.util.scan.impl.FileResource;

import java.io.File;
import java.io.FileFilter;
import java.util.List;
import java.util.regex.Pattern;

public class ScanUtil {

	/**
	 * Adds each visited file to the list as a resource.
	 */
	public static class ResourceFileVisitor implements DiskUtil.FileVisitor {

		private final List<Resource> list;

		public ResourceFileVisitor(List<Resource> list, String base) {
			this.list = list;
		}

		@Override
		public void visit(File file) {
			// No check here; whatever the walk hands over is added.
			list.add(new FileResource(file));
		}
	}

	/**
	 * Accepts directories, so that they are walked, and files whose name matches the pattern; a
	 * null pattern accepts every file.
	 */
	public static class ResourceFileFilter implements FileFilter {

		private final Pattern pattern;

		public ResourceFileFilter(Pattern pattern) {
			this.pattern = pattern;
		}

		@Override
		public boolean accept(File file) {
			// matches() needs the whole name to match, so ".*\.xml" accepts "a.xml" and "\.xml"
			// does not. Directories always pass so the walk can go into them.
			return file.isDirectory() || pattern == null || pattern.matcher(file.getName()).matches();
		}
	}
}
