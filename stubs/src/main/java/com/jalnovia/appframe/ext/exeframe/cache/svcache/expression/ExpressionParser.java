package com.jalnovia.appframe.ext.exeframe.cache.svcache.expression;

/**
 * Stand-in for the outside cache framework's expression parser, the same API as
 * org.springframework.expression.ExpressionParser.
 */
public interface ExpressionParser {

	Expression parseExpression(String expression);
}
