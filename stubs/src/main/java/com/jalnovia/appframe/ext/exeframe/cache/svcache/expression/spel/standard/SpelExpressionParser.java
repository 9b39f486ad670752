package com.jalnovia.appframe.ext.exeframe.cache.svcache.expression.spel.standard;

import com.jalnovia.appframe.ext.exeframe.cache.svcache.expression.EvaluationContext;
import com.jalnovia.appframe.ext.exeframe.cache.svcache.expression.Expression;
import com.jalnovia.appframe.ext.exeframe.cache.svcache.expression.ExpressionParser;
import com.jalnovia.appframe.ext.exeframe.cache.svcache.expression.spel.support.StandardEvaluationContext;

/**
 * Stand-in for the outside cache framework's SpEL parser: hands on to spring-expression's
 * SpelExpressionParser; the parsed expression is evaluated in the Spring context that a
 * StandardEvaluationContext holds.
 */
public class SpelExpressionParser implements ExpressionParser {

	private final org.springframework.expression.spel.standard.SpelExpressionParser parser = new org.springframework.expression.spel.standard.SpelExpressionParser();

	public Expression parseExpression(String expression) {
		final org.springframework.expression.Expression parsed = parser.parseExpression(expression);
		return new Expression() {
			public Object getValue(EvaluationContext context) {
				return parsed.getValue(((StandardEvaluationContext) context).getSpringContext());
			}
		};
	}
}
