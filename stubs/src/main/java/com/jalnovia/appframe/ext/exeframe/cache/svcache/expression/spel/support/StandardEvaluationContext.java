package com.jalnovia.appframe.ext.exeframe.cache.svcache.expression.spel.support;

import com.jalnovia.appframe.ext.exeframe.cache.svcache.expression.EvaluationContext;

/**
 * Stand-in for the outside cache framework's evaluation context: hands on to spring-expression's
 * StandardEvaluationContext.
 */
public class StandardEvaluationContext implements EvaluationContext {

	private final org.springframework.expression.spel.support.StandardEvaluationContext context = new org.springframework.expression.spel.support.StandardEvaluationContext();

	public void setVariable(String name, Object value) {
		context.setVariable(name, value);
	}

	public org.springframework.expression.EvaluationContext getSpringContext() {
		return context;
	}
}
