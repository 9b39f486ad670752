package com.ai.appframe2.bo;

import com.ai.appframe2.common.DataStructInterface;
import com.ai.appframe2.common.ObjectType;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.reflect.Array;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the outside framework's persistence under the BO engines: reads and writes the
 * rows of the table an ObjectType names over JDBC. The database URL is the system property
 * jalnovia.db.url, by default an in-memory H2 database in Oracle mode.
 */
public class DataStore {

	public static final String URL_PROPERTY = "jalnovia.db.url";
	public static final String DEFAULT_URL = "jdbc:h2:mem:jalnovia;MODE=Oracle;DB_CLOSE_DELAY=-1";

	/** A quoted literal is matched so that it is kept as it is; otherwise :name is a parameter. */
	private static final Pattern PARAMETER = Pattern.compile("'[^']*'|:(\\w+)");

	public static Connection getConnection() throws Exception {
		return DriverManager.getConnection(System.getProperty(URL_PROPERTY, DEFAULT_URL));
	}

	/**
	 * Runs the statements, separated by ';', of a classpath resource.
	 */
	public static void runScript(String resource) throws Exception {
		ByteArrayOutputStream text = new ByteArrayOutputStream();
		try (InputStream in = Thread.currentThread().getContextClassLoader().getResourceAsStream(resource)) {
			byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) > 0;) {
				text.write(buffer, 0, n);
			}
		}
		try (Connection conn = getConnection(); Statement stmt = conn.createStatement()) {
			for (String sql : text.toString("UTF-8").split(";")) {
				if (sql.trim().length() > 0) {
					stmt.execute(sql);
				}
			}
		}
	}

	/**
	 * Rows of the bean's table matching the condition, whose :name parameters are bound from
	 * params; an empty array when none match. The returned beans are not new.
	 */
	public static <T extends DataContainer> T[] getBeans(Class<T> beanClass, String condition, Map params) throws Exception {
		ObjectType type = (ObjectType) beanClass.getField("S_TYPE").get(null);
		List<String> columns = new ArrayList<String>(type.getProperties().keySet());
		StringBuilder sql = new StringBuilder("select ").append(String.join(", ", columns)).append(" from ").append(type.getTableName());
		List<Object> binds = new ArrayList<Object>();
		if (condition != null && condition.trim().length() > 0) {
			StringBuffer where = new StringBuffer();
			Matcher m = PARAMETER.matcher(condition);
			while (m.find()) {
				if (m.group(1) != null) {
					binds.add(params.get(m.group(1)));
					m.appendReplacement(where, "?");
				}
			}
			m.appendTail(where);
			sql.append(" where ").append(where);
		}
		List<T> beans = new ArrayList<T>();
		try (Connection conn = getConnection(); PreparedStatement ps = prepare(conn, sql.toString(), binds);
				ResultSet rs = ps.executeQuery()) {
			while (rs.next()) {
				T bean = beanClass.getConstructor().newInstance();
				for (int i = 0; i < columns.size(); i++) {
					bean.initProperty(columns.get(i), rs.getObject(i + 1));
				}
				bean.setStsToOld();
				beans.add(bean);
			}
		}
		return beans.toArray((T[]) Array.newInstance(beanClass, beans.size()));
	}

	/**
	 * Rows start to end, counted from 1, of the rows getBeans gives; all of them when start or end
	 * is negative.
	 */
	public static <T extends DataContainer> T[] getBeans(Class<T> beanClass, String condition, Map params, int start, int end) throws Exception {
		T[] beans = getBeans(beanClass, condition, params);
		if (start < 0 || end < 0) {
			return beans;
		}
		int from = Math.min(Math.max(start, 1) - 1, beans.length);
		return Arrays.copyOfRange(beans, from, Math.max(from, Math.min(end, beans.length)));
	}

	public static int getBeansCount(Class<? extends DataContainer> beanClass, String condition, Map params) throws Exception {
		return getBeans(beanClass, condition, params).length;
	}

	public static BigDecimal getNewId(ObjectType type) throws Exception {
		try (Connection conn = getConnection(); Statement stmt = conn.createStatement();
				ResultSet rs = stmt.executeQuery("select " + type.getSequence() + ".nextval from dual")) {
			rs.next();
			return rs.getBigDecimal(1);
		}
	}

	/**
	 * A deleted bean is deleted by its key, a new one inserted with its non-null columns, any
	 * other updated in the columns set since it was loaded (nothing when none was set). A saved
	 * bean that is not deleted becomes a stored row.
	 */
	public static void save(DataStructInterface value) throws Exception {
		DataContainer bean = (DataContainer) value;
		ObjectType type = bean.getObjectType();
		List<String> columns = new ArrayList<String>();
		List<Object> binds = new ArrayList<Object>();
		String sql;
		if (bean.isDeleted()) {
			sql = "delete from " + type.getTableName() + " where " + type.getPrimaryKey() + " = ?";
			binds.add(bean.get(type.getPrimaryKey()));
		} else if (bean.isNew()) {
			List<String> marks = new ArrayList<String>();
			for (String column : type.getProperties().keySet()) {
				if (bean.get(column) != null) {
					columns.add(column);
					binds.add(bean.get(column));
					marks.add("?");
				}
			}
			sql = "insert into " + type.getTableName() + " (" + String.join(", ", columns) + ") values (" + String.join(", ", marks) + ")";
		} else {
			if (bean.getChangedNames().isEmpty()) {
				return;
			}
			for (String column : bean.getChangedNames()) {
				columns.add(column + " = ?");
				binds.add(bean.get(column));
			}
			sql = "update " + type.getTableName() + " set " + String.join(", ", columns) + " where " + type.getPrimaryKey() + " = ?";
			binds.add(bean.get(type.getPrimaryKey()));
		}
		try (Connection conn = getConnection(); PreparedStatement ps = prepare(conn, sql, binds)) {
			ps.executeUpdate();
		}
		if (!bean.isDeleted()) {
			bean.setStsToOld();
		}
	}

	public static void saveBatch(DataStructInterface[] values) throws Exception {
		for (DataStructInterface value : values) {
			save(value);
		}
	}

	private static PreparedStatement prepare(Connection conn, String sql, List<Object> binds) throws Exception {
		PreparedStatement ps = conn.prepareStatement(sql);
		for (int i = 0; i < binds.size(); i++) {
			ps.setObject(i + 1, binds.get(i));
		}
		return ps;
	}
}
