/*
 * Stand-in for the Teradata SQL dialect (no Teradata server here): rewrites the Teradata-only
 * forms the code sends into SQL that DuckDB runs, remembers the CHAR(n) columns of the DDL
 * (Teradata blank-pads them), and holds the stand-ins of the CALLed stored procedures.
 */
package com.ncr.teradata;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class TeradataSql {

	/** The stand-in of one stored procedure: gets the DuckDB connection and the argument texts. */
	public interface Procedure {
		ResultSet call(Connection duck, List<String> args) throws SQLException;
	}

	/** Lower-case procedure name (e.g. "aipmart.get_eqpmt_id") to its stand-in. */
	public static final Map<String, Procedure> PROCEDURES = new ConcurrentHashMap<String, Procedure>();
	static { ImeiProcedures.register(); }

	/** Lower-case table name to (lower-case column name to n of CHAR(n), 0 for any other type). */
	private static final Map<String, Map<String, Integer>> COLUMNS = new ConcurrentHashMap<String, Map<String, Integer>>();
	/** Lower-case column name to the FORMAT of "DATE FORMAT '...'" in the DDL; "" where tables differ. */
	private static final Map<String, String> FORMATS = new ConcurrentHashMap<String, String>();

	/** Lower-case column name to "date", "text" or its other type word in the DDL; "" where tables differ. */
	private static final Map<String, String> TYPES = new ConcurrentHashMap<String, String>();
	/** Lower-case table name to (lower-case column name to its type as in TYPES). */
	private static final Map<String, Map<String, String>> TABLE_TYPES = new ConcurrentHashMap<String, Map<String, String>>();

	static {
		TYPES.put("calendar_date", "date"); // sys_calendar.calendar, made by TeraDriver
	}

	private static final int WS = 0, STR = 1, WORD = 2, NUM = 3, PUNCT = 4; // comments count as WS
	/** Keywords a number may run into (200904and, 1then). */
	private static final Set<String> GLUED = words("and or then else end when from where order group union as not in between like having qualify");
	/** Before these (or after "."), "sel" is a column name, not the keyword. */
	private static final Set<String> NOT_SEL = words(". , ) = < > | from as");

	private static Set<String> words(String s) { return new HashSet<String>(Arrays.asList(s.split(" "))); }

	private static final class Tok {
		final int kind;
		final String text;
		Tok(int kind, String text) { this.kind = kind; this.text = text; }
	}

	/** The SQL text rewritten; several statements are joined again with ";\n", a lone one has no ";". */
	public static String rewrite(String sql) {
		StringBuilder b = new StringBuilder();
		for (String s : statements(sql))
			b.append(b.length() > 0 ? ";\n" : "").append(s);
		return b.toString();
	}

	/** The statements of the text (split on ";" outside quotes and comments), each rewritten. */
	public static List<String> statements(String sql) {
		List<String> out = new ArrayList<String>();
		List<Tok> st = new ArrayList<Tok>();
		for (Tok t : tokenize(sql == null ? "" : sql)) {
			if (t.kind == PUNCT && t.text.equals(";")) {
				add(out, st);
				st = new ArrayList<Tok>();
			} else
				st.add(t);
		}
		add(out, st);
		return out;
	}

	private static void add(List<String> out, List<Tok> t) {
		int first = next(t, -1);
		if (first < 0)
			return;
		String w = low(t, first);
		String full = w.equals("sel") ? "select" : w.equals("ins") ? "insert" : w.equals("del") ? "delete" : w.equals("upd") ? "update" : null;
		if (full != null)
			t.set(first, new Tok(WORD, full));
		for (int i = 0; i < t.size(); i++) {
			String s = low(t, i);
			if (s.equals("sel") && !low(t, prev(t, i)).equals(".") && next(t, i) > 0 && !NOT_SEL.contains(low(t, next(t, i))))
				t.set(i, new Tok(WORD, "select"));
			else if (s.equals("<") && i + 2 < t.size() && t.get(i + 1).text.trim().isEmpty() && t.get(i + 2).text.equals(">"))
				t.remove(i + 1);
			else if ((s.equals("char") || s.equals("character")) && low(t, prev(t, i)).equals("as") && !low(t, next(t, i)).equals("("))
				t.set(i, new Tok(WORD, "varchar"));
			else if (s.equals("("))
				dropFormat(t, i);
			else if (s.equals("format") && low(t, prev(t, i)).equals("date") && kind(t, next(t, i)) == STR && createdName(t, "table") != null)
				dateFormat(t, i);
			else if (s.equals("cast"))
				castChar8(t, i);
			else if (kind(t, i) == WORD && low(t, next(t, i)).equals("/") && "date".equals(typeOf(t, s)))
				dateAsInteger(t, i);
			else if (kind(t, i) == STR && t.get(i).text.matches("'[0-9]+ +'")) // CHAR codes: Teradata ignores trailing blanks
				t.set(i, new Tok(STR, t.get(i).text.replaceAll(" +'$", "'")));
			else if (kind(t, i) == STR)
				dateLiteral(t, i);
		}
		for (int i = 0; i < t.size(); i++) {
			if (kind(t, i) == WORD && TYPES.containsKey(low(t, i)))
				crossType(t, i);
			else if (low(t, i).equals("qualify"))
				qualifyLast(t, i);
			else if ((low(t, i).equals("sum") || low(t, i).equals("avg")) && low(t, next(t, i)).equals("("))
				sumOfText(t, next(t, i));
		}
		for (int i = 0; i < t.size(); i++) {
			if (low(t, i).equals("rank"))
				legacyRank(t, i);
			else if (low(t, i).equals("insert"))
				insertValues(t, i);
			else if (low(t, i).equals("case"))
				caseText(t, i);
		}
		for (int i = 0; i < t.size(); i++)
			if (low(t, i).equals("order") && low(t, next(t, i)).equals("by"))
				qualifyFirst(t, i);
		String table = createdName(t, "table");
		if (table != null)
			recordColumns(t, table);
		out.add(text(t));
	}

	/** "(format '...')" and "(title '...')" (also "(format 'x', title 'y')") become a blank. */
	private static void dropFormat(List<Tok> t, int open) {
		int j = next(t, open);
		boolean found = false;
		while ((low(t, j).equals("format") || low(t, j).equals("title")) && kind(t, next(t, j)) == STR) {
			found = true;
			j = next(t, next(t, j));
			if (!low(t, j).equals(","))
				break;
			j = next(t, j);
		}
		if (found && low(t, j).equals(")")) {
			t.subList(open, j + 1).clear();
			t.add(open, new Tok(WS, " "));
		}
	}

	/** "col DATE FORMAT 'YYYYMMDD'" in a CREATE TABLE: the format is kept for getString, the words dropped. */
	private static void dateFormat(List<Tok> t, int i) {
		String format = t.get(next(t, i)).text, column = low(t, prev(t, prev(t, i))).replace("\"", "");
		String had = FORMATS.put(column, format.substring(1, format.length() - 1).toUpperCase());
		if (had != null && !had.equals(FORMATS.get(column)))
			FORMATS.put(column, "");
		t.subList(i, next(t, i) + 1).clear();
	}

	/** The FORMAT every CREATE TABLE gives this DATE column, or null. */
	public static String dateFormat(String column) {
		String f = column == null ? null : FORMATS.get(column.toLowerCase());
		return f == null || f.isEmpty() ? null : f;
	}

	/** A 'yyyymmdd' literal compared with a DATE column (d = '20110331', d BETWEEN '..' AND '..') becomes 'yyyy-mm-dd'. */
	private static void dateLiteral(List<Tok> t, int i) {
		String v = t.get(i).text;
		if (!v.matches("'\\d{8}'"))
			return;
		int j = prev(t, i);
		if (low(t, j).equals("and") && kind(t, prev(t, j)) == STR && low(t, prev(t, prev(t, j))).equals("between"))
			j = prev(t, prev(t, j));
		int op = j;
		while (low(t, j).equals("=") || low(t, j).equals("<") || low(t, j).equals(">") || low(t, j).equals("between"))
			j = prev(t, j);
		if (j != op && "date".equals(typeOf(t, low(t, j).replace("\"", ""))))
			t.set(i, new Tok(STR, v.substring(0, 5) + "-" + v.substring(5, 7) + "-" + v.substring(7)));
	}

	/** The column's type in the tables this statement names, "" where they differ; else as TYPES has it. */
	private static String typeOf(List<Tok> t, String c) {
		String type = null;
		for (int i = 0; i < t.size(); i++) {
			String name = low(t, i) + (low(t, next(t, i)).equals(".") ? "." + low(t, next(t, next(t, i))) : "");
			Map<String, String> types = TABLE_TYPES.get(name.replace("\"", ""));
			String ty = types == null ? null : types.get(c);
			if (ty != null)
				type = type == null || type.equals(ty) ? ty : "";
		}
		return type != null ? type : TYPES.get(c);
	}

	/** "cast(x as char(8))" of a DATE FORMAT 'YYYYMMDD' gives 'yyyymmdd' (a CHAR(8) value stays as it is). */
	private static void castChar8(List<Tok> t, int i) {
		int open = next(t, i), close = open < 0 ? -1 : close(t, open);
		int n = prev(t, close), p = prev(t, prev(t, n)), c = prev(t, p), as = prev(t, c);
		if (!low(t, open).equals("(") || close < 0 || !low(t, n).equals(")") || !low(t, prev(t, n)).equals("8")
				|| !low(t, p).equals("(") || !low(t, c).equals("char") || !low(t, as).equals("as"))
			return;
		List<Tok> x = new ArrayList<Tok>(t.subList(open + 1, as));
		t.subList(i, close + 1).clear();
		List<Tok> r = tokenize("replace(cast( as varchar), '-', '')");
		r.addAll(5, x);
		t.addAll(i, r);
	}

	/** "d / n" of a DATE column (calendar_date/100+190000 is yyyymm): a DATE used as a number is Teradata's integer (year-1900)*10000+month*100+day, divided as an integer. */
	private static void dateAsInteger(List<Tok> t, int i) {
		int start = i;
		while (low(t, prev(t, start)).equals("."))
			start = prev(t, prev(t, start));
		String e = text(t.subList(start, i + 1));
		List<Tok> r = tokenize("((year(" + e + ")-1900)*10000+month(" + e + ")*100+day(" + e + "))");
		t.subList(start, i + 1).clear();
		t.addAll(start, r);
		t.set(next(t, start + r.size() - 1), new Tok(PUNCT, "//"));
	}

	/** Legacy "RANK(a, b ASC)" (no OVER) becomes "RANK() OVER (ORDER BY a DESC, b ASC)". */
	private static void legacyRank(List<Tok> t, int i) {
		int open = next(t, i);
		if (!low(t, open).equals("(") || low(t, next(t, open)).equals(")"))
			return;
		int close = close(t, open);
		if (close < 0 || low(t, next(t, close)).equals("over"))
			return;
		StringBuilder b = new StringBuilder("RANK() OVER (ORDER BY ");
		for (List<Tok> item : items(t, open, close)) {
			String last = low(item, prev(item, item.size()));
			b.append(b.charAt(b.length() - 1) == ' ' ? "" : ", ").append(text(item));
			if (!last.equals("asc") && !last.equals("desc"))
				b.append(" DESC");
		}
		t.subList(i, close + 1).clear();
		t.addAll(i, tokenize(b.append(")").toString()));
	}

	/** "INSERT INTO t ('a', 1)" (a list of values, not of columns) gets its VALUES keyword. */
	private static void insertValues(List<Tok> t, int i) {
		int j = next(t, i);
		if (!low(t, j).equals("into") || kind(t, j = next(t, j)) != WORD)
			return;
		while (low(t, next(t, j)).equals("."))
			j = next(t, next(t, j));
		int open = next(t, j);
		if (!low(t, open).equals("("))
			return;
		int close = close(t, open);
		if (close < 0)
			return;
		boolean columns = next(t, close) >= 0;
		for (List<Tok> item : items(t, open, close)) {
			int k = next(item, -1);
			columns &= k >= 0 && next(item, k) < 0 && kind(item, k) == WORD && !low(item, k).equals("null");
		}
		if (!columns) {
			Map<String, Integer> cols = COLUMNS.get(text(t.subList(next(t, next(t, i)), open)).toLowerCase().replace(" ", ""));
			for (int n = items(t, open, close).size(); cols != null && n < cols.size(); n++) // missing trailing values are NULL
				t.add(close, new Tok(PUNCT, ", NULL"));
			t.addAll(open, tokenize(" VALUES "));
		}
	}

	/**
	 * A CASE with a text result ("then '-'") beside numeric ones gives text, as Teradata turns the
	 * numbers into text there: the other results become "cast((x) as varchar)".
	 */
	private static void caseText(List<Tok> t, int start) {
		List<int[]> results = new ArrayList<int[]>(); // [first, last] token of each THEN/ELSE result
		boolean text = false;
		int depth = 0, from = -1, end = -1;
		for (int j = next(t, start); j >= 0 && end < 0; j = next(t, j)) {
			String w = low(t, j);
			boolean stop = depth == 0 && (w.equals("when") || w.equals("else") || w.equals("end"));
			if (stop && from >= 0) {
				int last = prev(t, j);
				results.add(new int[] { from, last });
				text |= from == last && kind(t, from) == STR;
				from = -1;
			}
			if (depth == 0 && (w.equals("then") || w.equals("else")))
				from = next(t, j);
			if (stop && w.equals("end"))
				end = j;
			else if (w.equals("(") || w.equals("case"))
				depth++;
			else if (w.equals(")") || w.equals("end"))
				depth--;
		}
		for (int r = results.size() - 1; text && r >= 0; r--) {
			int[] x = results.get(r);
			if (x[0] == x[1] && (kind(t, x[0]) == STR || low(t, x[0]).equals("null")))
				continue;
			t.add(x[1] + 1, new Tok(WORD, ") as varchar)"));
			t.add(x[0], new Tok(WORD, "cast(("));
		}
	}

	/** "... ORDER BY x QUALIFY y" (same nesting level) becomes "... QUALIFY y ORDER BY x". */
	private static void qualifyFirst(List<Tok> t, int order) {
		int depth = 0, qualify = -1, end = t.size();
		for (int j = order + 1; j < t.size() && end == t.size(); j++) {
			String w = low(t, j);
			if (w.equals("("))
				depth++;
			else if (w.equals(")") && depth-- == 0)
				end = j;
			else if (depth == 0 && (w.equals("union") || w.equals("except") || w.equals("intersect") || w.equals("minus")))
				end = j;
			else if (depth == 0 && w.equals("qualify") && qualify < 0)
				qualify = j;
		}
		if (qualify < 0)
			return;
		List<Tok> moved = new ArrayList<Tok>(t.subList(qualify, end));
		moved.add(new Tok(WS, " "));
		moved.addAll(t.subList(order, qualify));
		moved.add(new Tok(WS, " "));
		t.subList(order, end).clear();
		t.addAll(order, moved);
	}

	/**
	 * Teradata compares across types where DuckDB does not: a DATE column with a bound 'yyyymmdd' text
	 * (a literal is dateLiteral's), and a text column with a number as numbers ("mon <= 201103").
	 */
	private static void crossType(List<Tok> t, int col) {
		String type = typeOf(t, low(t, col));
		int op = next(t, col), start = col;
		while (low(t, prev(t, start)).equals(".") && kind(t, prev(t, prev(t, start))) == WORD)
			start = prev(t, prev(t, start));
		String o = low(t, op);
		if (!o.equals("=") && !o.equals("<") && !o.equals(">"))
			return;
		int last = op + 1 < t.size() && (low(t, op + 1).equals("=") || low(t, op + 1).equals(">")) ? op + 1 : op;
		int v = next(t, last);
		String value = v < 0 ? "" : t.get(v).text;
		if (type.equals("date") && value.equals("?"))
			t.set(v, new Tok(WORD, "cast(strptime(?, ['%Y%m%d', '%Y-%m-%d']) as date)"));
		else if (type.equals("text") && kind(t, v) == NUM && (last > op || !o.equals("="))) {
			String c = text(t.subList(start, col + 1));
			t.subList(start, col + 1).clear();
			t.addAll(start, tokenize("cast(" + c + " as double)"));
		}
	}

	/** SUM/AVG of a text column: Teradata takes the text as a number, DuckDB needs it cast. */
	private static void sumOfText(List<Tok> t, int open) {
		int close = close(t, open);
		boolean text = false;
		Set<String> compared = words("= < > in like is not between when");
		for (int j = open + 1; j < close; j++) // a text column summed, not one only compared
			text |= kind(t, j) == WORD && "text".equals(typeOf(t, low(t, j))) && !compared.contains(low(t, next(t, j)))
					&& !compared.contains(low(t, prev(t, j)));
		if (!text)
			return;
		t.add(close, new Tok(WORD, ") as double)"));
		t.add(open + 1, new Tok(WORD, "cast(("));
	}

	/** "... FROM t QUALIFY c WHERE ... GROUP BY ..." takes its QUALIFY to the end of its level. */
	private static void qualifyLast(List<Tok> t, int q) {
		int depth = 0, clause = -1, end = t.size();
		for (int j = q + 1; j < t.size() && end == t.size(); j++) {
			String w = low(t, j);
			if (w.equals("("))
				depth++;
			else if (w.equals(")") && depth-- == 0)
				end = j;
			else if (depth == 0 && (w.equals("union") || w.equals("except") || w.equals("intersect") || w.equals("minus")))
				end = j;
			else if (depth == 0 && clause < 0 && (w.equals("where") || w.equals("group") || w.equals("having")))
				clause = j;
		}
		if (clause < 0)
			return;
		List<Tok> moved = new ArrayList<Tok>(t.subList(q, clause));
		moved.add(0, new Tok(WS, " "));
		moved.add(new Tok(WS, " "));
		t.addAll(end, moved);
		t.subList(q, clause).clear();
	}

	/** Index of the name in "CREATE [words] TABLE|VIEW name", or -1. */
	private static int nameAfter(List<Tok> t, String what) {
		int i = next(t, -1);
		if (!low(t, i).equals("create"))
			return -1;
		for (int n = 0; n < 5 && i >= 0; n++) {
			i = next(t, i);
			if (low(t, i).equals(what))
				return next(t, i);
		}
		return -1;
	}

	/** Lower-case "schema.name" of a CREATE TABLE|VIEW statement, or null. */
	private static String createdName(List<Tok> t, String what) {
		int i = nameAfter(t, what);
		if (kind(t, i) != WORD)
			return null;
		String name = low(t, i);
		while (low(t, next(t, i)).equals(".")) {
			i = next(t, next(t, i));
			name += "." + low(t, i);
		}
		return name.replace("\"", "");
	}

	/** The schema a CREATE TABLE / CREATE VIEW statement creates its object in, or null. */
	public static String createdSchema(String sql) {
		List<Tok> t = tokenize(sql);
		String name = createdName(t, "table");
		if (name == null)
			name = createdName(t, "view");
		return name == null || name.indexOf('.') < 0 ? null : name.substring(0, name.lastIndexOf('.'));
	}

	private static void recordColumns(List<Tok> t, String table) {
		int open = nameAfter(t, "table");
		while (open >= 0 && !low(t, open).equals("("))
			open = next(t, open);
		int close = open < 0 ? -1 : close(t, open);
		if (close < 0)
			return;
		Map<String, Integer> cols = new ConcurrentHashMap<String, Integer>();
		Map<String, String> types = new ConcurrentHashMap<String, String>();
		for (List<Tok> item : items(t, open, close)) {
			int c = next(item, -1), type = next(item, c);
			if (kind(item, c) != WORD || kind(item, type) != WORD || words("primary unique constraint foreign check index select sel").contains(low(item, c)))
				continue;
			int n = 0, len = next(item, next(item, type));
			if ((low(item, type).equals("char") || low(item, type).equals("character")) && low(item, next(item, type)).equals("(") && kind(item, len) == NUM)
				n = Integer.parseInt(item.get(len).text);
			cols.put(low(item, c).replace("\"", ""), n > 1 ? n : 0);
			String ty = low(item, type).matches("char|character|varchar") ? "text" : low(item, type), had = TYPES.put(low(item, c).replace("\"", ""), ty);
			types.put(low(item, c).replace("\"", ""), ty);
			if (had != null && !had.equals(ty))
				TYPES.put(low(item, c).replace("\"", ""), "");
		}
		TABLE_TYPES.put(table, types);
		COLUMNS.put(table, cols);
	}

	/** n if every table declaring a column of this name declares it CHAR(n), n > 1; else 0. */
	public static int charLength(String column) {
		Integer n = null;
		for (Map<String, Integer> cols : COLUMNS.values()) {
			Integer c = column == null ? null : cols.get(column.toLowerCase());
			if (c != null && n != null && !c.equals(n))
				return 0;
			if (c != null)
				n = c;
		}
		return n == null ? 0 : n;
	}

	/** Whether the (rewritten) statement is a CALL of a stored procedure. */
	public static boolean isCall(String sql) {
		List<Tok> t = tokenize(sql);
		return low(t, next(t, -1)).equals("call");
	}

	/** Runs the stand-in of a CALL; "?" arguments take the bound values, quoted ones lose their quotes. */
	public static ResultSet call(Connection duck, String sql, Map<Integer, Object> params) throws SQLException {
		List<Tok> t = tokenize(sql);
		int i = next(t, next(t, -1)), bound = 0;
		StringBuilder name = new StringBuilder();
		for (; i >= 0 && !low(t, i).equals("("); i = next(t, i))
			name.append(low(t, i));
		List<String> args = new ArrayList<String>();
		int close = i < 0 ? -1 : close(t, i);
		if (close > next(t, i)) {
			for (List<Tok> item : items(t, i, close)) {
				String a = text(item);
				if (a.equals("?")) {
					Object v = params.get(++bound);
					args.add(v == null ? null : v.toString());
				} else
					args.add(a.startsWith("'") && a.endsWith("'") && a.length() > 1 ? a.substring(1, a.length() - 1).replace("''", "'") : a);
			}
		}
		Procedure p = PROCEDURES.get(name.toString());
		if (p == null)
			throw new SQLException("no such procedure: " + name);
		return p.call(duck, args);
	}

	// ---- tokens ----

	private static List<Tok> tokenize(String s) {
		List<Tok> out = new ArrayList<Tok>();
		int i = 0, n = s.length();
		while (i < n) {
			char c = s.charAt(i);
			int j = i + 1, kind = PUNCT;
			if (Character.isWhitespace(c)) {
				kind = WS;
				while (j < n && Character.isWhitespace(s.charAt(j)))
					j++;
			} else if (s.startsWith("--", i) || s.startsWith("/*", i)) {
				kind = WS;
				j = s.indexOf(c == '-' ? "\n" : "*/", i + 2);
				j = j < 0 ? n : c == '-' ? j : j + 2;
			} else if (c == '\'' || c == '"') {
				kind = c == '\'' ? STR : WORD;
				while ((j = s.indexOf(c, j)) >= 0 && j + 1 < n && s.charAt(j + 1) == c)
					j += 2;
				j = j < 0 ? n : j + 1;
			} else if (Character.isDigit(c)) {
				kind = NUM;
				while (j < n && (Character.isDigit(s.charAt(j)) || s.charAt(j) == '.'))
					j++;
				int k = j;
				while (k < n && isWordChar(s.charAt(k)))
					k++;
				if (k > j && GLUED.contains(s.substring(j, k).toLowerCase())) {
					out.add(new Tok(NUM, s.substring(i, j)));
					out.add(new Tok(WS, " "));
					i = j;
				}
				kind = k > j ? WORD : NUM;
				j = k;
			} else if (Character.isLetter(c) || c == '_') {
				kind = WORD;
				while (j < n && isWordChar(s.charAt(j)))
					j++;
			}
			out.add(new Tok(kind, s.substring(i, j)));
			i = j;
		}
		return out;
	}

	private static boolean isWordChar(char c) { return Character.isLetterOrDigit(c) || c == '_' || c == '$' || c == '#'; }

	private static String low(List<Tok> t, int i) { return i < 0 || i >= t.size() ? "" : t.get(i).text.toLowerCase(); }

	private static int kind(List<Tok> t, int i) { return i < 0 || i >= t.size() ? -1 : t.get(i).kind; }

	private static int next(List<Tok> t, int i) { return step(t, i, 1); }

	private static int prev(List<Tok> t, int i) { return step(t, i, -1); }

	/** The nearest token after (d = 1) or before (d = -1) i that is not blank or comment, or -1. */
	private static int step(List<Tok> t, int i, int d) {
		for (i += d; i >= 0 && i < t.size(); i += d)
			if (t.get(i).kind != WS)
				return i;
		return -1;
	}

	/** Index of the ")" matching the "(" at open, or -1. */
	private static int close(List<Tok> t, int open) {
		int depth = 0;
		for (int i = open; i < t.size(); i++) {
			String w = low(t, i);
			if (w.equals("("))
				depth++;
			else if (w.equals(")") && --depth == 0)
				return i;
		}
		return -1;
	}

	/** The comma-separated items between the parentheses at open and close. */
	private static List<List<Tok>> items(List<Tok> t, int open, int close) {
		List<List<Tok>> out = new ArrayList<List<Tok>>();
		int depth = 0, start = open + 1;
		for (int i = open + 1; i <= close; i++) {
			String w = low(t, i);
			if (depth == 0 && (w.equals(",") || i == close)) {
				out.add(new ArrayList<Tok>(t.subList(start, i)));
				start = i + 1;
			} else if (w.equals("("))
				depth++;
			else if (w.equals(")"))
				depth--;
		}
		return out;
	}

	private static String text(List<Tok> t) {
		StringBuilder b = new StringBuilder();
		for (Tok k : t)
			b.append(k.text);
		return b.toString().trim();
	}
}
