/*
 * Runs a list of handlers in insertion order on the same ThrowableInfo. It stops at the first
 * handler that returns false and returns that result.
 */
package com.jalnovia.common.exception.core.handle.impl;

import com.jalnovia.common.exception.core.ThrowableInfo;
import com.jalnovia.common.exception.core.handle.IHandle;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * <p>Description: 本类采用责任链设计模式，实现IHandle预留方法</p>
 */
public class HandleChainImpl implements IHandle {

	private List<IHandle> handleList = new ArrayList<IHandle>();
	
	public HandleChainImpl(IHandle handle){
		handleList.add(handle);
	}
	
	public void addHandle(IHandle handle){
		handleList.add(handle);
	}
	
	public boolean handle(ThrowableInfo info) {
		// Starts as true, so the chain's result is the last answer it received.
		boolean result = true;
		Iterator<IHandle> iter = handleList.iterator();
		while(iter.hasNext()){
			IHandle handle = iter.next();
			result = handle.handle(info);
			if(! result){
				break;
			}
		}
		return result;
	}

	

}
