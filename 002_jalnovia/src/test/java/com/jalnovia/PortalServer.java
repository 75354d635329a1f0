/*
 * Starts the webapp under embedded Jetty once per JVM and gives tests a small HTTP client plus
 * direct SQL access to the same database. start is the single entry point: it prepares an empty
 * database path, runs the schema script, copies the webapp into target and binds to a free
 * loopback port. sql, rows and every Browser request call start first, so whichever test touches
 * the server first pays the startup cost, and later calls reuse the shared static server and base
 * URL. A Browser carries its own session cookie and Referer across calls, and postMultipart and
 * postUtf8 reuse its private send.
 */
package com.jalnovia;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.Collections;
import java.util.stream.Stream;

import org.apache.tomcat.InstanceManager;
import org.apache.tomcat.SimpleInstanceManager;
import org.eclipse.jetty.apache.jsp.JettyJasperInitializer;
import org.eclipse.jetty.plus.annotation.ContainerInitializer;
import org.eclipse.jetty.plus.webapp.EnvConfiguration;
import org.eclipse.jetty.plus.webapp.PlusConfiguration;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.annotations.ServletContainerInitializersStarter;
import org.eclipse.jetty.webapp.Configuration;
import org.eclipse.jetty.webapp.JettyWebXmlConfiguration;
import org.eclipse.jetty.webapp.WebAppContext;
import org.eclipse.jetty.webapp.WebInfConfiguration;
import org.eclipse.jetty.webapp.WebXmlConfiguration;

/**
 * The webapp under embedded Jetty, once per test JVM, on a fresh stand-in database; and a
 * browser that keeps its session, sends a localhost Referer and GBK-encoded parameters.
 */
public class PortalServer {

	/**
	 * Set once by start and never cleared; base holds the loopback URL with the port Jetty chose.
	 */
	private static Server server;
	private static String base;

	/**
	 * Synchronized and idempotent: the first call does all setup and later calls return the cached
	 * base, so concurrent callers cannot start two servers.
	 */
	public static synchronized String start() throws Exception {
		if (server != null) return base;
		File db = File.createTempFile("portal", ".duckdb");
		// The temp file is removed at once so only its unique path is kept; deleteOnExit removes
		// whatever sits there when the JVM ends.
		db.delete();
		db.deleteOnExit();
		// Set before the first connection below is opened, so run and the webapp get the same
		// database path.
		System.setProperty("teradata.db", db.getPath());
		// The schema script runs before the webapp starts, so the webapp never sees a half-built
		// database.
		run(new String(Files.readAllBytes(Paths.get("src/test/resources/start.sql")), "UTF-8"));
		Path webapp = Paths.get("target/test-webapp");
		// Files are copied rather than served in place; REPLACE_EXISTING refreshes edited files on
		// each run, while files deleted from the source stay in the target.
		copy(Paths.get("src/main/webapp"), webapp);
		// Port 0 lets the system pick a free port, which is read back from the connector only
		// after start.
		server = new Server(new InetSocketAddress("127.0.0.1", 0));
		WebAppContext context = new WebAppContext(webapp.toString(), "/");
		context.setOverrideDescriptor("../stubs/override-web.xml");
		// Parent loader priority makes webapp classes load from the test classpath, so static
		// fields a test changes are the same ones the webapp reads.
		context.setParentLoaderPriority(true);
		// This fixed list replaces Jetty's default configurations, so JSP support is wired up by
		// hand in the next steps.
		context.setConfigurations(new Configuration[] { new WebInfConfiguration(), new WebXmlConfiguration(),
				new EnvConfiguration(), new PlusConfiguration(), new JettyWebXmlConfiguration() });
		// Registers Jasper's initializer, an instance manager and the starter bean that runs it,
		// which together let the copied JSPs compile and run.
		context.setAttribute("org.eclipse.jetty.containerInitializers",
				Collections.singletonList(new ContainerInitializer(new JettyJasperInitializer(), null)));
		context.setAttribute(InstanceManager.class.getName(), new SimpleInstanceManager());
		context.addBean(new ServletContainerInitializersStarter(context), true);
		// Makes a failing webapp startup throw from server.start() instead of leaving a context
		// that answers with errors.
		context.setThrowUnavailableOnStartupException(true);
		server.setHandler(context);
		server.start();
		base = "http://127.0.0.1:" + ((ServerConnector) server.getConnectors()[0]).getLocalPort();
		return base;
	}

	private static void copy(Path from, Path to) throws IOException {
		try (Stream<Path> paths = Files.walk(from)) {
			// Files.walk yields each directory before its contents, so every directory exists
			// before its files are copied into it.
			for (Path p : (Iterable<Path>) paths::iterator) {
				// Resolving the relative path as a string works even across file systems; the root
				// itself maps to the target.
				Path target = to.resolve(from.relativize(p).toString());
				if (Files.isDirectory(p)) Files.createDirectories(target);
				else Files.copy(p, target, StandardCopyOption.REPLACE_EXISTING);
			}
		}
	}

	/** Runs statements on the stand-in database the webapp uses (seeding rows). */
	public static void sql(String... statements) throws Exception {
		// Ensures the schema exists before the statements run.
		start();
		run(statements);
	}

	private static void run(String... statements) throws Exception {
		// Each batch opens and closes its own connection; statements run in order, and the first
		// failing one throws, leaving the earlier ones applied.
		try (Connection c = DriverManager.getConnection("jdbc:teradata://localhost/portal", "portal", "portal");
				Statement st = c.createStatement()) {
			for (String s : statements) st.execute(s);
		}
	}

	/** One user's browser. */
	public static class Browser {
		/**
		 * The name=value part of the Set-Cookie header last seen; null until the server sets one.
		 */
		private String cookie;
		/**
		 * Sent with every request; setting it to null sends no Referer at all.
		 */
		public String referer = "http://localhost/portal/index.jsp";

		/** Signs in through the sign-in stand-in. */
		public static Browser signIn(String userName, String provID) throws Exception {
			Browser b = new Browser();
			// The sign-in form sends the user name as both name and ID, with role 1.
			b.post("/signin", "userName", userName, "userID", userName, "provID", provID, "roleID", "1");
			return b;
		}

		public Response get(String path) throws Exception {
			return send(path, null, null);
		}

		/** Parameters as name, value pairs, sent GBK-encoded as a form. */
		public Response post(String path, String... params) throws Exception {
			StringBuilder form = new StringBuilder();
			// Pairs are read two at a time, so an odd count throws ArrayIndexOutOfBoundsException;
			// names are sent unencoded.
			for (int i = 0; i < params.length; i += 2) {
				// Only values are percent-encoded in GBK, two bytes per Chinese character, so one
				// such character becomes six ASCII chars of the form %XX%XX.
				form.append(i == 0 ? "" : "&").append(params[i]).append('=')
						.append(URLEncoder.encode(params[i + 1], "GBK"));
			}
			// URLEncoder output is pure ASCII, so ISO-8859-1 maps each char to one byte.
			return send(path, form.toString().getBytes("ISO-8859-1"), "application/x-www-form-urlencoded");
		}

		private Response send(String path, byte[] body, String contentType) throws Exception {
			// Calling start here lets a test use a Browser without starting the server itself.
			HttpURLConnection c = (HttpURLConnection) new URL(start() + path).openConnection();
			// Redirects are not followed, so tests can assert the 302 and its Location.
			c.setInstanceFollowRedirects(false);
			if (cookie != null) c.setRequestProperty("Cookie", cookie);
			if (referer != null) c.setRequestProperty("Referer", referer);
			if (body != null) {
				c.setDoOutput(true);
				c.setRequestProperty("Content-Type", contentType);
				try (OutputStream out = c.getOutputStream()) {
					out.write(body);
				}
			}
			Response r = new Response();
			// getResponseCode sends the request; the headers below are read only after it.
			r.status = c.getResponseCode();
			r.location = c.getHeaderField("Location");
			r.contentType = c.getContentType();
			String set = c.getHeaderField("Set-Cookie");
			// Keeps only the first segment, dropping attributes such as Path; a response without
			// Set-Cookie keeps the old session.
			if (set != null) cookie = set.split(";")[0];
			// From 400 up the body comes from the error stream, which may be null when there is
			// none.
			InputStream in = r.status >= 400 ? c.getErrorStream() : c.getInputStream();
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			if (in != null) {
				byte[] buf = new byte[8192];
				// read returns -1 at end of stream, which ends the loop.
				for (int n; (n = in.read(buf)) > 0;) bytes.write(buf, 0, n);
				in.close();
			}
			r.bytes = bytes.toByteArray();
			// Every body is decoded as GBK whatever its content type; bytes keeps the raw form for
			// binary downloads such as workbooks and images.
			r.body = new String(r.bytes, "GBK");
			return r;
		}
	}

	/**
	 * Plain holder filled by send; location is null when there is no redirect.
	 */
	public static class Response {
		public int status;
		public String location;
		public String contentType;
		public byte[] bytes;
		public String body;
	}

	/**
	 * A multipart/form-data POST (file upload) from the browser b: params are name, value pairs;
	 * a value starting with "file:" is sent as a file of that text (GBK), named after the field.
	 */
	public static Response postMultipart(Browser b, String path, String... params) throws Exception {
		// nanoTime makes the boundary differ per request; it must not occur inside any part.
		String boundary = "----portal" + System.nanoTime();
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		for (int i = 0; i < params.length; i += 2) {
			// Example: the pair doc, file:abc becomes a part with filename doc.txt, type
			// text/plain and content abc.
			boolean file = params[i + 1].startsWith("file:");
			body.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + params[i] + "\""
					+ (file ? "; filename=\"" + params[i] + ".txt\"\r\nContent-Type: text/plain" : "") + "\r\n\r\n").getBytes("GBK"));
			// substring(5) strips the file: prefix.
			body.write((file ? params[i + 1].substring(5) : params[i + 1]).getBytes("GBK"));
			body.write("\r\n".getBytes("GBK"));
		}
		// The closing boundary ends with -- to mark the end of the body.
		body.write(("--" + boundary + "--\r\n").getBytes("GBK"));
		// Goes through the browser's send, so that session's cookie and Referer apply and a new
		// cookie is kept.
		return b.send(path, body.toByteArray(), "multipart/form-data; boundary=" + boundary);
	}

	/** The rows of a query on the stand-in database, each row's values joined with "|". */
	public static java.util.List<String> rows(String query) throws Exception {
		start();
		java.util.List<String> rows = new java.util.ArrayList<String>();
		try (Connection c = DriverManager.getConnection("jdbc:teradata://localhost/portal", "portal", "portal");
				Statement st = c.createStatement(); java.sql.ResultSet rs = st.executeQuery(query)) {
			while (rs.next()) {
				StringBuilder row = new StringBuilder();
				// Columns are 1-based; a SQL null turns into the text null, so values 1 and null
				// give 1|null.
				for (int i = 1; i <= rs.getMetaData().getColumnCount(); i++) row.append(i > 1 ? "|" : "").append(rs.getString(i));
				rows.add(row.toString());
			}
		}
		return rows;
	}

	/** Posts a form as a page with accept-charset="UTF-8" does (the parameters UTF-8-encoded). */
	public static Response postUtf8(Browser browser, String path, String... params) throws Exception {
		StringBuilder form = new StringBuilder();
		for (int i = 0; i < params.length; i += 2)
			form.append(i == 0 ? "" : "&").append(params[i]).append('=').append(URLEncoder.encode(params[i + 1], "UTF-8"));
		// Same as Browser.post except that values are UTF-8 encoded.
		return browser.send(path, form.toString().getBytes("ISO-8859-1"), "application/x-www-form-urlencoded");
	}

	/** Makes the month table aibview.stat_rep_content_<yyyymm> (if not there yet) as the monthly load does. */
	public static void statRepMonth(String yyyymm) throws Exception {
		// where 1=0 copies the column layout without rows; if not exists keeps an existing month
		// table and its rows.
		sql("create table if not exists aibview.stat_rep_content_" + yyyymm + " as select * from aibview.stat_rep_content_ where 1=0");
	}
}
