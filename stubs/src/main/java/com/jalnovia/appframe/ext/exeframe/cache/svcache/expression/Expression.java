package com.jalnovia.appframe.ext.exeframe.cache.svcache.expression;

/**
 * Stand-in for the outside cache framework's parsed expression, the same API as
 * org.springframework.expression.Expression.
 */
public interface Expression {

	Object getValue(EvaluationContext context);
}
