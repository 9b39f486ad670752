package com.jalnovia.schedule.core.client.tf;

import com.ai.appframe2.bo.DataStore;
import com.jalnovia.schedule.core.client.TaskDealParam;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.Types;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Stand-in for the scheduler's base of table-to-table (TF) tasks. The scheduler calls init with the
 * task's settings, then runs the step: the rows of the source table, as maps keyed by upper-case
 * column name, go to transform, which changes them in place; then each row is written to the
 * history table and deleted from the source by its ID. Dates are handed on as they are read,
 * every other value as text. The database is DataStore's.
 */
public abstract class AbstractTfTaskDeal {

	private TaskDealParam taskDealParam;

	public void init(TaskDealParam taskDealParam) throws Exception {
		this.taskDealParam = taskDealParam;
	}

	public TaskDealParam getTaskDealParam() {
		return taskDealParam;
	}

	protected abstract void transform(HashMap[] records) throws Exception;

	/**
	 * Runs the step once over every row of the source table and returns the rows as transform
	 * left them.
	 */
	public HashMap[] deal(String sourceTable, String historyTable) throws Exception {
		List<HashMap> rows = new ArrayList<HashMap>();
		try (Connection conn = DataStore.getConnection()) {
			try (PreparedStatement ps = conn.prepareStatement("select * from " + sourceTable + " order by ID");
					ResultSet rs = ps.executeQuery()) {
				ResultSetMetaData meta = rs.getMetaData();
				while (rs.next()) {
					HashMap row = new HashMap();
					for (int i = 1; i <= meta.getColumnCount(); i++) {
						int type = meta.getColumnType(i);
						boolean date = type == Types.DATE || type == Types.TIMESTAMP || type == Types.TIMESTAMP_WITH_TIMEZONE;
						row.put(meta.getColumnLabel(i).toUpperCase(), date ? rs.getObject(i) : rs.getString(i));
					}
					rows.add(row);
				}
			}
			HashMap[] records = rows.toArray(new HashMap[0]);
			transform(records);
			for (HashMap record : records) {
				List<String> columns = new ArrayList<String>(record.keySet());
				StringBuilder marks = new StringBuilder();
				for (int i = 0; i < columns.size(); i++) {
					marks.append(i == 0 ? "?" : ", ?");
				}
				try (PreparedStatement insert = conn.prepareStatement("insert into " + historyTable + " ("
						+ String.join(", ", columns) + ") values (" + marks + ")")) {
					for (int i = 0; i < columns.size(); i++) {
						insert.setObject(i + 1, record.get(columns.get(i)));
					}
					insert.executeUpdate();
				}
				try (PreparedStatement delete = conn.prepareStatement("delete from " + sourceTable + " where ID = ?")) {
					delete.setObject(1, record.get("ID"));
					delete.executeUpdate();
				}
			}
			return records;
		}
	}
}
