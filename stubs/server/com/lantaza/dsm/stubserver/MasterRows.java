// Stub server: answer shapes and list filters shared by the master-data families (warehouses, positions, staff,
// customers, routes, areas, SMS templates, roles, customer links).
package com.lantaza.dsm.stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

final class MasterRows {
	private MasterRows() {
	}

	/** Rows as the list screens split them: fields "|", rows "<huanhang>"; 无数据 when none match. */
	static String list(List<String[]> rows) {
		if (rows.isEmpty()) return "无数据";
		return rows.stream().map(MasterRows::fields).collect(Collectors.joining("<huanhang>"));
	}

	/** One record "|", or 无数据. */
	static String one(String[] row) {
		return row == null ? "无数据" : fields(row);
	}

	/** A record's fields "|"; empty last fields are sent as "null", since the app's split would drop them. */
	private static String fields(String[] row) {
		for (int i = row.length - 1; i >= 0 && row[i].isEmpty(); i--) row[i] = "null";
		return String.join("|", row);
	}

	/** A filter value the screen means: not missing, empty, "null" or the picker's "nothing". */
	static boolean given(String value) {
		return value != null && !value.isEmpty() && !value.equals("null") && !value.equals("nothing");
	}

	/** A value the screen URL-encoded (the position editor and its warehouse search, the name editors); others pass as they are. */
	static String decoded(String value) {
		try {
			return value == null ? null : java.net.URLDecoder.decode(value, java.nio.charset.StandardCharsets.UTF_8);
		} catch (IllegalArgumentException e) {
			return value;
		}
	}

	/** One company's records of a table, named by id: the editors' update, approve and delete steps. */
	static final class Table {
		private final StubServer s;
		private final String table, id, company;

		Table(StubServer s, String table, String idColumn, String companyColumn) {
			this.s = s;
			this.table = table;
			this.id = idColumn;
			this.company = companyColumn;
		}

		boolean has(String recordId, String companyId) throws java.sql.SQLException {
			return s.row("SELECT " + id + " FROM " + table + " WHERE CAST(" + id + " AS VARCHAR)=? AND " + company + "=?", recordId, companyId) != null;
		}

		/** Sets the columns ("a=?, b=?") of the company's record: 成功, or 请求失败 without it. */
		String update(String recordId, String companyId, String sets, Object... values) throws java.sql.SQLException {
			if (!has(recordId, companyId)) return "请求失败";
			Object[] args = java.util.Arrays.copyOf(values, values.length + 1);
			args[values.length] = recordId;
			s.sql("UPDATE " + table + " SET " + sets + " WHERE CAST(" + id + " AS VARCHAR)=?", args);
			return "成功";
		}

		/** Deletes the company's record: 成功, or 请求失败 without it. */
		String delete(String recordId, String companyId) throws java.sql.SQLException {
			if (!has(recordId, companyId)) return "请求失败";
			s.sql("DELETE FROM " + table + " WHERE CAST(" + id + " AS VARCHAR)=?", recordId);
			return "成功";
		}
	}

	/** A WHERE clause built from the filters a screen sends, with its parameters. */
	static final class Where {
		final StringBuilder sql = new StringBuilder(" WHERE 1=1");
		final List<Object> args = new ArrayList<>();

		Where and(String condition, Object... values) {
			sql.append(" AND ").append(condition);
			for (Object v : values) args.add(v);
			return this;
		}

		/** Adds the condition only when the screen sent a value; "?" takes the value. */
		Where optional(String condition, String value) {
			return given(value) ? and(condition, value) : this;
		}

		/** A name containing the keyword, when one is sent. */
		Where keyword(String column, String value) {
			return given(value) ? and(column + " LIKE ?", "%" + value + "%") : this;
		}

		/** One of the "|"-joined values, when any is sent. */
		Where oneOf(String column, String joined) {
			if (!given(joined)) return this;
			String[] values = joined.split("\\|");
			return and(column + " IN (" + String.join(",", java.util.Collections.nCopies(values.length, "?")) + ")", (Object[]) values);
		}

		Object[] args() {
			return args.toArray();
		}
	}
}
