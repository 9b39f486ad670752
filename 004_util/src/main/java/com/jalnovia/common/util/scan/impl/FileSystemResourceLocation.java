/*
 * Resource location backed by a directory on disk. scan resolves a base path under the root and
 * either adds that single file, or walks the directory with ScanUtil's pattern filter and a
 * visitor that adds matches to the list. Equality and hashing depend only on the canonical root,
 * so different spellings of one path compare equal.
 */
package com.jalnovia.common.util.scan.impl;

import com.jalnovia.common.util.DiskUtil;
import com.jalnovia.common.util.scan.Resource;
import com.jalnovia.common.util.scan.ScanUtil;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.regex.Pattern;

class FileSystemResourceLocation extends ResourceLocation{

	File root;
	
	@Override
   public boolean equals(Object obj) {
	    if (this == obj)
		    return true;
	    if (obj == null)
		    return false;
	    if (!(obj instanceof FileSystemResourceLocation))
		    return false;
	    return root.equals(((FileSystemResourceLocation) obj).root);
    }


	@Override
   public int hashCode() {
		 final int prime = 31;
		 int result = 1;
		 result = prime * result + ((root == null) ? 0 : root.hashCode());
		 return result;
   }


	@Override
	public void scan(String base, Pattern pattern, List<Resource> list) {
		File baseFile = new File(root.getAbsolutePath() + "/" + base);
		// When base names a file, that file is added directly and the pattern is not applied.
		if(baseFile.isFile()){
			list.add(new FileResource(baseFile));
		} else {
			DiskUtil.visitFile(baseFile, new ScanUtil.ResourceFileVisitor(list, base),
	                new ScanUtil.ResourceFileFilter(pattern));
		}
	}


	@Override
	public String toString() {
		return "FileSystemResourceLocation [root=" + root + "]";
	}


	public FileSystemResourceLocation(File root) throws IOException {
		if(root == null)
			throw new RuntimeException("FileSystemResourceLocation root can't be NULL");
		// Canonicalising can throw IOException and resolves '..' and links, which is what lets
		// equals match equivalent paths.
		this.root = root.getAbsoluteFile().getCanonicalFile();
	}

	

}
