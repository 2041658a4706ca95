// Stub server for tests and the start command (not part of the app).
// One HTTP server on 127.0.0.1 that stands for the app's servers: the app's fixed http addresses reach it
// through the JVM setting http.proxyHost=127.0.0.1 / http.proxyPort=port(), so it sees absolute URIs and
// routes by path: ".../dsms.aspx" is the platform server, ".../dsmc.aspx" the company server.
// Requests are the app's form POSTs (Asynhttpclient: not URL-encoded, bytes in the JVM's default charset);
// the field DataType picks the handler. Tables live in an in-memory H2 database.
// Each table family (one file each) creates its tables and registers its DataTypes in install().
package com.lantaza.dsm.stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.nio.charset.Charset;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public class StubServer {
	/** The app's company base for accounts bound to a company (UserInfo[10]); the app adds "dsm/". */
	public static final String COMPANY_BASE = "http://www.company-server.example/";

	/** A DataType handler: the request's form fields in, the answer text out. */
	public interface Route {
		String answer(Map<String, String> form) throws Exception;
	}

	/** A handler of plain paths (files, uploads, downloads): answers the exchange itself. */
	public interface PathRoute {
		void handle(HttpExchange ex) throws Exception;
	}

	/** One family of tables: creates its tables and registers its DataTypes. */
	public interface Family {
		void install(StubServer server) throws SQLException;
	}

	private static final AtomicInteger DB_COUNT = new AtomicInteger();
	private final Map<String, Route> routes = new HashMap<>();
	private final Map<String, PathRoute> pathRoutes = new LinkedHashMap<>();
	/** "server:DataType" of every request received, in order (for tests). */
	public final List<String> received = new CopyOnWriteArrayList<>();
	/** The form of every DataType request received, in order (for tests). */
	public final List<Map<String, String>> forms = new CopyOnWriteArrayList<>();
	private HttpServer http;
	private Connection db;

	private final List<Family> families = new ArrayList<>();
	public PlatformAccounts accounts;
	public CompanyPermissions permissions;

	public StubServer start() throws IOException, SQLException {
		// The driver is called directly: DriverManager refuses drivers of another class loader (Robolectric's).
		db = new org.h2.Driver().connect("jdbc:h2:mem:stub" + DB_COUNT.incrementAndGet() + ";DB_CLOSE_DELAY=-1", new Properties());
		accounts = new PlatformAccounts();
		permissions = new CompanyPermissions();
		families.add(accounts);
		families.add(new PlatformVersions());
		families.add(permissions);
		families.add(new PlatformMessages());
		// platform: accounts, companies, feedback, downloads
		families.add(new PlatformCompanies());
		families.add(new PlatformFeedback());

		// company: products, specs, units, categories, brands, pictures
		families.add(new CompanyProducts());
		families.add(CompanyNames.units());
		families.add(CompanyNames.brands());
		families.add(CompanyNames.categories());
		families.add(new CompanyFiles());

		// company: warehouses, positions, customers, routes, areas, SMS templates, roles; platform: staff, customer links
		families.add(new CompanyWarehouses());
		families.add(new CompanyPositions());
		families.add(new CompanyCustomers());
		families.add(new CompanyRoutes());
		families.add(new CompanyAreas());
		families.add(new CompanySmsTemplates());
		families.add(new PlatformStaff());
		families.add(new PlatformCustomerLinks());
		families.add(new MapGeocoder());

		// company: stock and warehouse bills
		families.add(new CompanyStock());
		families.add(new CompanyTransfers());
		families.add(new CompanyStocktake());
		families.add(new CompanyPurchases());
		families.add(new CompanyBasket());
		families.add(new CompanyUnboxing());

		// company: sales, returns, payments, policies, display agreements, statistics
		families.add(new SalesBills());
		families.add(new CustomerReturns());
		families.add(new Payments());
		families.add(new SalesPolicies());
		families.add(new DisplayAgreements());
		families.add(new SalesStatistics());

		// platform: marketplace
		families.add(new PlatformListings());
		families.add(new PlatformCart());
		families.add(new PlatformAddresses());
		families.add(new PlatformFollows());
		families.add(new PlatformMallOrders());

		// company: attendance
		families.add(new CompanyAttendance());

		for (Family family : families) {
			family.install(this);
		}
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		http.createContext("/", this::handle);
		http.start();
		return this;
	}

	/** The installed family of the given class (for tests' seeding). */
	public <T extends Family> T family(Class<T> type) {
		for (Family f : families) if (type.isInstance(f)) return type.cast(f);
		return null;
	}

	public int port() {
		return http.getAddress().getPort();
	}

	public void stop() {
		if (http != null) http.stop(0);
		try {
			if (db != null) {
				try (Statement st = db.createStatement()) { st.execute("SHUTDOWN"); }
				db.close();
			}
		} catch (SQLException e) {
			System.err.println("stub server: " + e);
		}
	}

	/** Registers a handler; server is "dsms" (platform) or "dsmc" (company). */
	public void route(String server, String dataType, Route route) {
		routes.put(server + ":" + dataType, route);
	}

	/** Registers a handler for every request whose path contains the given part (checked before DataTypes). */
	public void path(String part, PathRoute route) {
		pathRoutes.put(part, route);
	}

	/** Answers a plain exchange with a status and bytes. */
	public static void reply(HttpExchange ex, int status, byte[] out) throws IOException {
		ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
		try (OutputStream os = ex.getResponseBody()) {
			os.write(out);
		}
	}

	private void handle(HttpExchange ex) throws IOException {
		String path = ex.getRequestURI().getPath();
		for (Map.Entry<String, PathRoute> e : pathRoutes.entrySet()) {
			if (path.contains(e.getKey())) {
				received.add(path);
				try {
					e.getValue().handle(ex);
				} catch (Exception err) {
					System.err.println("stub server: " + path + " failed: " + err);
					reply(ex, HttpURLConnection.HTTP_INTERNAL_ERROR, new byte[0]);
				}
				return;
			}
		}
		String body = new String(ex.getRequestBody().readAllBytes(), Charset.defaultCharset());
		Map<String, String> form = parseForm(body);
		String server = path.endsWith("/dsmc.aspx") ? "dsmc"
				: path.endsWith("/dsms.aspx") || path.equals("/.aspx") ? "dsms" : path;
		received.add(server + ":" + form.get("DataType"));
		forms.add(form);
		Route route = routes.get(server + ":" + form.get("DataType"));
		String answer;
		if (route == null) {
			System.err.println("stub server: unknown request " + ex.getRequestMethod() + " " + ex.getRequestURI() + " " + body);
			answer = "请求失败";
		} else {
			try {
				answer = route.answer(form);
			} catch (Exception e) {
				System.err.println("stub server: " + server + " " + form.get("DataType") + " failed: " + e);
				answer = "请求失败";
			}
		}
		byte[] out = answer.getBytes(Charset.defaultCharset());
		ex.getResponseHeaders().set("Content-Type", "text/plain");
		ex.sendResponseHeaders(HttpURLConnection.HTTP_OK, out.length);
		try (OutputStream os = ex.getResponseBody()) {
			os.write(out);
		}
	}

	/** The app's form body: fields split on '&', name and value on the first '='; values are not URL-encoded. */
	static Map<String, String> parseForm(String body) {
		Map<String, String> form = new LinkedHashMap<>();
		for (String pair : body.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) form.put(pair.substring(0, eq), pair.substring(eq + 1));
		}
		return form;
	}

	// ---- SQL with parameters, for the families ----

	public void sql(String sql, Object... args) throws SQLException {
		try (PreparedStatement ps = prepare(sql, args)) {
			ps.executeUpdate();
		}
	}

	/** Runs an INSERT and answers the generated key. */
	public long insert(String sql, Object... args) throws SQLException {
		try (PreparedStatement ps = db.prepareStatement(sql, Statement.RETURN_GENERATED_KEYS)) {
			for (int i = 0; i < args.length; i++) ps.setObject(i + 1, args[i]);
			ps.executeUpdate();
			try (ResultSet rs = ps.getGeneratedKeys()) {
				rs.next();
				return rs.getLong(1);
			}
		}
	}

	/** Rows as text fields (SQL NULL as "null", the app's word for none; numbers as plain decimals, never 1E+1 or 1.0E7). */
	public List<String[]> rows(String sql, Object... args) throws SQLException {
		List<String[]> rows = new ArrayList<>();
		try (PreparedStatement ps = prepare(sql, args); ResultSet rs = ps.executeQuery()) {
			int n = rs.getMetaData().getColumnCount();
			while (rs.next()) {
				String[] row = new String[n];
				for (int i = 0; i < n; i++) {
					String v = rs.getString(i + 1);
					row[i] = v == null ? "null" : rs.getObject(i + 1) instanceof Number && v.contains("E") ? new BigDecimal(v).toPlainString() : v;
				}
				rows.add(row);
			}
		}
		return rows;
	}

	/** The first row, or null. */
	public String[] row(String sql, Object... args) throws SQLException {
		List<String[]> rows = rows(sql, args);
		return rows.isEmpty() ? null : rows.get(0);
	}

	private PreparedStatement prepare(String sql, Object... args) throws SQLException {
		PreparedStatement ps = db.prepareStatement(sql);
		for (int i = 0; i < args.length; i++) ps.setObject(i + 1, args[i]);
		return ps;
	}

	// ---- seeding helpers for tests ----

	/** An account as registration makes it, bound to nothing; answers its id. */
	public String addAccount(String name, String email, String desPassword) throws SQLException {
		return accounts.register(desPassword, name, email, "null", "null", "test", "test");
	}

	/** A permission group of a company (190 flags); answers its id. */
	public String addPermissionGroup(String companyId, String name, int[] permission) throws SQLException {
		return permissions.addGroup(companyId, name, permission);
	}

	/** Binds an account to a company: CompanyId, company base, permission group, company name, position. */
	public void bindAccount(String userId, String companyId, String groupId, String companyName, String position) throws SQLException {
		sql("UPDATE t00 SET t00004=?, t00010=?, t00012=?, t00013=?, t00009=? WHERE t00000=?",
				companyId, COMPANY_BASE, groupId, companyName, position, Long.parseLong(userId));
	}

	/** The account's 20 fields as login answers them (the app's UserInfo), or null. */
	public String[] userInfo(String userId) throws SQLException {
		return accounts.userRow(userId);
	}

	/** The last code sent to an address (the stand-in's mailbox), or null. */
	public String lastCode(String address) throws SQLException {
		String[] r = row("SELECT Code FROM t_code WHERE Address=? ORDER BY id DESC", address);
		return r == null ? null : r[0];
	}
}
