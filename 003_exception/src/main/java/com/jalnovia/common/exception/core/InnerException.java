/*
 * Defines an unchecked exception for errors inside the exception service itself. Its constructors
 * are private, so instances come only from throwSelf.
 */
package com.jalnovia.common.exception.core;

/**
 * <p>Title: InnerException.java</p> 
 * <p>Description:	异常服务内部异常.</p>
 *
 */
public class InnerException extends RuntimeException {

	private static final long serialVersionUID = 7600105691921581976L;
	
	
	private InnerException(String msg) {
		super(msg);
	}
	
	private InnerException(String msg, Throwable e) {
		super(msg, e);
	}
	
	
	/**
	 * The method is declared to return InnerException but always throws. Callers can therefore
	 * write "throw InnerException.throwSelf(msg)" to satisfy the compiler's flow checks.
	 */
	public static InnerException throwSelf(String msg){
		throw new InnerException(msg);
	}
	
	public static InnerException throwSelf(String msg, Throwable e){
		throw new InnerException(msg, e);
	}
}
