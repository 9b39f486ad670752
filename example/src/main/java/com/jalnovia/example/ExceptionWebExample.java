package com.jalnovia.example;

import com.ai.appframe2.bo.DataStore;
import com.ai.appframe2.web.action.ActionServlet;
import com.ai.appframe2.web.action.BaseAction;
import com.jalnovia.common.exception.config.web.ExceClazzRegisterAction;
import com.jalnovia.common.exception.config.web.ExceCommonAction;
import com.jalnovia.common.exception.config.web.ExceDefineAction;
import com.jalnovia.common.exception.config.web.ExceReasonRelatAction;
import com.jalnovia.common.exception.config.web.ExceSchemeAction;

import java.net.InetSocketAddress;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;

/**
 * Start of 003_exception's config web actions, doing the web host's part: creates the exception
 * config schema with the rows no action writes (exception-web-example.sql) and serves each action
 * with Jetty on 127.0.0.1 under /<its class name>, where ?action=<method> calls that method. The
 * port is the system property jalnovia.web.port (8080).
 */
public class ExceptionWebExample {

	public static void main(String[] args) throws Exception {
		DataStore.runScript("exception.sql");
		// This uses exception-web-example.sql, not exception-example.sql, for the rows no action
		// writes.
		DataStore.runScript("exception-web-example.sql");
		// Integer.getInteger gives 8080 when the property is absent or not a number.
		int port = Integer.getInteger("jalnovia.web.port", 8080);
		Server server = new Server(new InetSocketAddress("127.0.0.1", port));
		ServletContextHandler context = new ServletContextHandler();
		for (BaseAction action : new BaseAction[] { new ExceSchemeAction(), new ExceDefineAction(),
				new ExceClazzRegisterAction(), new ExceReasonRelatAction(), new ExceCommonAction() }) {
			// The path is the class's simple name, e.g. /ExceSchemeAction.
			context.addServlet(new ServletHolder(new ActionServlet(action)), "/" + action.getClass().getSimpleName());
		}
		server.setHandler(context);
		server.start();
		System.out.println("serving the exception config actions on http://127.0.0.1:" + port + "/");
		// Blocks main until the server stops.
		server.join();
	}
}
