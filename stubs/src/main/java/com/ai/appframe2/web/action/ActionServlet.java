package com.ai.appframe2.web.action;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Stand-in for the web host's action dispatch: a request to the path this servlet is mapped to
 * with ?action=name calls public void name(HttpServletRequest, HttpServletResponse) on the action.
 */
public class ActionServlet extends HttpServlet {

	private final BaseAction action;

	public ActionServlet(BaseAction action) {
		this.action = action;
	}

	@Override
	protected void service(HttpServletRequest request, HttpServletResponse response)
			throws ServletException, IOException {
		String name = request.getParameter("action");
		Method method;
		try {
			method = action.getClass().getMethod(String.valueOf(name), HttpServletRequest.class, HttpServletResponse.class);
		} catch (NoSuchMethodException e) {
			response.sendError(HttpServletResponse.SC_NOT_FOUND, "no action method " + name);
			return;
		}
		try {
			method.invoke(action, request, response);
		} catch (InvocationTargetException e) {
			throw new ServletException(e.getCause());
		} catch (IllegalAccessException e) {
			throw new ServletException(e);
		}
	}
}
