/*
 * Runs the five config actions in an embedded Jetty server on a free local port and drives them
 * with GET requests, asserting on the JSON replies. Each action is mounted at its simple class
 * name, and the action query parameter picks the method. Server and database are set up once per
 * class from two SQL scripts. The tests delete the rows they save, so later assertions on totals
 * see only the script data.
 */
package com.jalnovia.common.exception.config.web;

import static org.junit.Assert.assertEquals;

import com.ai.appframe2.bo.DataStore;
import com.ai.appframe2.web.action.ActionServlet;
import com.ai.appframe2.web.action.BaseAction;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The five config actions called over HTTP on 127.0.0.1, dispatched by ?action=method.
 */
public class ExceWebActionsTest {

	private static Server server;
	private static String base;

	@BeforeClass
	public static void setUp() throws Exception {
		DataStore.runScript("exception.sql");
		DataStore.runScript("exception-web-data.sql");
		// Port 0 lets the system pick a free port; the real port is read from the connector after
		// start.
		server = new Server(new InetSocketAddress("127.0.0.1", 0));
		ServletContextHandler context = new ServletContextHandler();
		for (BaseAction action : new BaseAction[] { new ExceSchemeAction(), new ExceDefineAction(),
				new ExceClazzRegisterAction(), new ExceReasonRelatAction(), new ExceCommonAction() }) {
			// Each path is the action's simple class name, e.g. /ExceSchemeAction, which is the
			// name call puts into the URL.
			context.addServlet(new ServletHolder(new ActionServlet(action)), "/" + action.getClass().getSimpleName());
		}
		server.setHandler(context);
		server.start();
		base = "http://127.0.0.1:" + ((ServerConnector) server.getConnectors()[0]).getLocalPort() + "/";
	}

	@AfterClass
	public static void tearDown() throws Exception {
		server.stop();
	}

	/** The body of GET base/action?action=method&name=value..., values URL-encoded. */
	private static String call(String action, String method, String... params) throws Exception {
		StringBuilder url = new StringBuilder(base).append(action).append("?action=").append(method);
		// params alternate name and value, so an odd count throws ArrayIndexOutOfBoundsException
		// on the missing value. Only values are URL-encoded; names are appended as given.
		for (int i = 0; i < params.length; i += 2) {
			url.append('&').append(params[i]).append('=').append(URLEncoder.encode(params[i + 1], "UTF-8"));
		}
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		try (InputStream in = new URL(url.toString()).openStream()) {
			byte[] buffer = new byte[4096];
			// read returns -1 at end of stream, which ends the loop.
			for (int n; (n = in.read(buffer)) > 0;) {
				body.write(buffer, 0, n);
			}
		}
		// The body is decoded as UTF-8 so Chinese names and messages compare equal to the
		// literals.
		return body.toString("UTF-8");
	}

	private static JSONObject object(String action, String method, String... params) throws Exception {
		return JSON.parseObject(call(action, method, params));
	}

	private static JSONArray array(String action, String method, String... params) throws Exception {
		return JSON.parseArray(call(action, method, params));
	}

	private static void assertRet(String retVal, String retMsg, JSONObject ret) throws Exception {
		assertEquals(retVal, ret.getString("retVal"));
		// retMsg arrives URL-encoded and is decoded before comparing; an absent retMsg compares as
		// null.
		assertEquals(retMsg, ret.getString("retMsg") == null ? null : URLDecoder.decode(ret.getString("retMsg"), "UTF-8"));
	}

	@Test
	public void schemesAreSavedPagedListedAndDeleted() throws Exception {
		String a = "ExceSchemeAction";
		// The first two saves carry no _schemeId and create rows 1 and 2. The third names
		// _schemeId 2 and rewrites that row as "send" in state E.
		assertRet("Y", "", object(a, "saveExceScheme", "_schemeName", "记录", "_schemeClass", "x.Record", "_schemeType", "1", "_state", "U"));
		object(a, "saveExceScheme", "_schemeName", "kafka", "_schemeClass", "x.Send", "_schemeType", "2", "_state", "U");
		object(a, "saveExceScheme", "_schemeId", "2", "_schemeName", "send", "_schemeClass", "x.Send", "_schemeType", "2", "_state", "E");

		// page 2 with rows 1 gives start (2-1)*1+1 = 2 and end 2, so the page holds only the
		// second scheme while total still counts both.
		JSONObject page = object(a, "queryExceSchemes", "page", "2", "rows", "1");
		assertEquals(2, page.getIntValue("total"));
		assertEquals("send", page.getJSONArray("rows").getJSONObject(0).getString("SCHEME_NAME"));
		// The name is encoded here and again in call. After the server decodes the request once,
		// the action receives the percent-encoded form.
		assertEquals(1, object(a, "queryExceSchemes", "schemeName", URLEncoder.encode("记录", "UTF-8")).getIntValue("total"));
		JSONArray valid = array(a, "queryAllExceSchemes");
		assertEquals(2, valid.size());
		// The second entry carries SCHEME_ID 0, so it is not the scheme saved with id 2, which is
		// in state E.
		assertEquals(0, valid.getJSONObject(1).getIntValue("SCHEME_ID"));

		// schemeIds takes a comma-separated list; deleting both leaves a total of 0.
		assertRet("Y", "", object(a, "deleteExceScheme", "schemeIds", "1,2"));
		assertEquals(0, object(a, "queryExceSchemes").getIntValue("total"));
	}

	@Test
	public void definitionsAreSavedQueriedAndDeleted() throws Exception {
		String a = "ExceDefineAction";
		// operType 1 creates APP_0001, and the operType 2 call below modifies the same code, so
		// the query then shows the second name.
		assertRet("Y", "", object(a, "saveExceDefine", "operType", "1", "_exceCode", "APP_0001", "_exceName", "应用异常",
				"_classCode", "E000000000", "_moduleId", "1", "_state", "U"));
		object(a, "saveExceDefine", "operType", "2", "_exceCode", "APP_0001", "_exceName", "应用失败", "_exceReason", "失败",
				"_classCode", "E000000000", "_moduleId", "1", "_state", "U");

		// The info row also carries the module name and the exception class, both joined from the
		// rows of the data script.
		JSONObject row = object(a, "queryExceDefineInfos", "moduleId", "1", "page", "1", "rows", "10").getJSONArray("rows").getJSONObject(0);
		assertEquals("应用失败", row.getString("EXCE_NAME"));
		assertEquals("客户管理", row.getString("MODULD_NAME"));
		assertEquals("java.lang.Throwable", row.getString("EXCE_CLASS"));

		assertRet("Y", "", object(a, "deleteExceDefine", "exceCodes", "APP_0001"));
		assertEquals(0, object(a, "queryExceDefineInfos", "exceCode", "APP_0001").getIntValue("total"));
	}

	@Test
	public void reasonRelationsAreSavedQueriedAndDeleted() throws Exception {
		String a = "ExceReasonRelatAction";
		// Form fields are sent with the form_ prefix. This save has no form_RELAT_ID, so it
		// creates row 1; the next save updates row 1 and moves it to channel WEB.
		assertRet("Y", "", object(a, "saveReasonRelat", "form_EXCE_CODE", "ORD_0001", "form_CHANNEL_ID", "APP",
				"form_EXCE_REASON", "订单已关闭", "form_STATE", "U"));
		object(a, "saveReasonRelat", "form_RELAT_ID", "1", "form_EXCE_CODE", "ORD_0001", "form_CHANNEL_ID", "WEB",
				"form_EXCE_REASON", "订单已关闭", "form_STATE", "U");
		// An update naming a relat id that does not exist is answered with N and a message, and
		// nothing is created.
		assertRet("N", "修改的数据不存在！", object(a, "saveReasonRelat", "form_RELAT_ID", "9", "form_STATE", "U"));

		// Filtering on channel WEB finds the row only because the update above changed its
		// channel.
		JSONObject page = object(a, "queryReasonRelats", "channelId", "WEB");
		assertEquals(1, page.getIntValue("total"));
		assertEquals("订单已关闭", page.getJSONArray("rows").getJSONObject(0).getString("EXCE_REASON"));

		assertRet("Y", "", object(a, "deleteReasonRelat", "relatIds", "1"));
		assertEquals(0, object(a, "queryReasonRelats").getIntValue("total"));
	}

	@Test
	public void classesAndTheirAttributesAreSavedListedAndDeleted() throws Exception {
		String a = "ExceClazzRegisterAction";
		// Types, modules, attributes and the root class node all come from the web data script.
		assertEquals("RUNTIME", array(a, "getExceType").getJSONObject(0).getString("EXCE_TYPE_CODE"));
		assertEquals(3, array(a, "getModuleInfo").size());
		assertEquals("EXCE_LOGGING", array(a, "getExceAttrList").getJSONObject(0).getString("EXCE_ATTR_CODE"));
		assertEquals("E000000000", array(a, "getChildNode").getJSONObject(0).getString("id"));

		// A save without EXCE_CLASS_CODE creates a child of E000000000. Its generated code is read
		// back from that parent's child nodes and used as the key below.
		assertRet("Y", "", object(a, "saveExceClass", "PARENT_CODE", "E000000000", "EXCE_CLASS", "java.io.IOException",
				"EXCE_TYPE_CODE", "RUNTIME", "EXCE_NAME", "读写异常", "MODULE_ID", "1"));
		String code = array(a, "getChildNode", "id", "E000000000").getJSONObject(0).getString("id");
		// With EXCE_CLASS_CODE given, the same call updates the class, changing its name and
		// module.
		object(a, "saveExceClass", "EXCE_CLASS_CODE", code, "EXCE_CLASS", "java.io.IOException", "EXCE_NAME", "IO异常", "MODULE_ID", "2");
		JSONObject node = array(a, "getChildNode", "EXCE_CLASS", "java.io.IOException").getJSONObject(0);
		assertEquals("IO异常", node.getString("EXCE_NAME"));
		assertEquals(2, node.getIntValue("MODULE_ID"));

		assertRet("Y", "", object(a, "saveAttr", "ATTR_EXCE_CLASS_CODE", code, "EXCE_ATTR_CODE", "EXCE_LOGGING", "EXCE_ATTR_VALUE", "x.Log"));
		// A second selection of the same attribute for a class is refused.
		assertRet("N", "异常类已有该属性", object(a, "saveAttr", "ATTR_EXCE_CLASS_CODE", code, "EXCE_ATTR_CODE", "EXCE_LOGGING"));
		// With ATTR_RELAT_ID given, the save updates that selection's value instead of adding a
		// row.
		object(a, "saveAttr", "ATTR_RELAT_ID", "1", "EXCE_ATTR_CODE", "EXCE_LOGGING", "EXCE_ATTR_VALUE", "y.Log");
		JSONObject selection = array(a, "getSelectionInfo", "EXCE_CLASS_CODE", code).getJSONObject(0);
		assertEquals("y.Log", selection.getString("EXCE_ATTR_VALUE"));
		// EXCE_ATTR_NAME comes from the joined attribute row, not from the saved selection.
		assertEquals("logging", selection.getString("EXCE_ATTR_NAME"));
		assertRet("Y", "", object(a, "saveAttr", "opt", "del", "ATTR_RELAT_ID", "1"));
		assertEquals(0, array(a, "getSelectionInfo", "EXCE_CLASS_CODE", code).size());
		// Once the selection is deleted, an update naming its id is refused with N.
		assertRet("N", "找不到ATTR_RELAT_ID对应的要修改的数据", object(a, "saveAttr", "ATTR_RELAT_ID", "1", "EXCE_ATTR_VALUE", "z.Log"));

		// The root still has the new class as a child, so deleting it is refused.
		assertRet("N", "存在子节点不能删除", object(a, "saveExceClass", "opt", "del", "EXCE_CLASS_CODE", "E000000000"));
		assertRet("Y", "", object(a, "saveExceClass", "opt", "del", "EXCE_CLASS_CODE", code));
		// After the child is deleted, the root lists no children.
		assertEquals(0, array(a, "getChildNode", "id", "E000000000").size());
	}

	@Test
	public void classDeleteWithoutItsCodeIsRefused() throws Exception {
		// A delete without EXCE_CLASS_CODE gets the same refusal as a node that has children, and
		// the root class is left in place.
		assertRet("N", "存在子节点不能删除", object("ExceClazzRegisterAction", "saveExceClass", "opt", "del"));
		assertEquals(1, array("ExceClazzRegisterAction", "getChildNode").size());
	}

	@Test
	public void treesAreBuiltFromModulesAndClasses() throws Exception {
		// The tree for module type 1 and module 1 has that module's name as text, and its first
		// child has id 2.
		JSONObject module = array("ExceCommonAction", "builderModuleTree", "moduleType", "1", "moduleId", "1").getJSONObject(0);
		assertEquals("客户管理", module.getString("text"));
		assertEquals(2, module.getJSONArray("children").getJSONObject(0).getIntValue("id"));
		assertEquals("全部异常", array("ExceCommonAction", "builderClassTree", "classCode", "E000000000").getJSONObject(0).getString("text"));
	}
}
