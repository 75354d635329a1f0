/*
 * Stand-in for the portal that signed users in (not part of this program). GET shows a form;
 * POST puts into the session the attributes the portal set and the code reads, then opens the
 * home page. Registered by override-web.xml, which only the start command and the tests use.
 */
package stubs.portal;

import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

public class SignInServlet extends HttpServlet {

	private static final long serialVersionUID = 1L;

	private static final String[] FIELDS = { "userName", "userID", "provID", "roleID" };

	protected void doGet(HttpServletRequest request, HttpServletResponse response) throws IOException {
		response.setContentType("text/html; charset=GBK");
		PrintWriter out = response.getWriter();
		out.println("<html><body><h3>Sign in (stand-in)</h3><form method=\"post\" action=\"signin\">");
		for (int i = 0; i < FIELDS.length; i++) {
			out.println(FIELDS[i] + ": <input name=\"" + FIELDS[i] + "\"><br>");
		}
		out.println("<input type=\"submit\" value=\"Sign in\"></form></body></html>");
	}

	protected void doPost(HttpServletRequest request, HttpServletResponse response) throws IOException {
		HttpSession session = request.getSession();
		// Parameters arrive decoded as ISO-8859-1 from a GBK page; the portal kept real text.
		String userName = text(request, "userName");
		session.setAttribute("j_username", userName);
		session.setAttribute("userName", userName);
		session.setAttribute("userID", text(request, "userID"));
		session.setAttribute("sessionID", session.getId());
		session.setAttribute("provID", request.getParameter("provID"));
		session.setAttribute("prov", request.getParameter("provID"));
		session.setAttribute("roleID", request.getParameter("roleID"));
		response.sendRedirect(request.getContextPath() + "/index.jsp");
	}

	private static String text(HttpServletRequest request, String name) throws IOException {
		String value = request.getParameter(name);
		return value == null ? null : new String(value.getBytes("ISO-8859-1"), "GBK");
	}
}
