package com.jalnovia.appframe.ext.exeframe.cache.svcache.expression;

/**
 * Stand-in for the outside cache framework's evaluation context, the same API as
 * org.springframework.expression.EvaluationContext.
 */
public interface EvaluationContext {

	void setVariable(String name, Object value);
}
