/*
 * Stand-in for the portal's application server, which decoded the query string of a request as
 * ISO-8859-1, as it did the form body (the code re-decodes both to GBK itself). Jetty decodes the
 * query as UTF-8 unless told otherwise per request. Registered by override-web.xml.
 */
package stubs.portal;

import java.io.IOException;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;

public class QueryEncodingFilter implements Filter {

	public void init(FilterConfig config) {
	}

	public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain)
			throws IOException, ServletException {
		request.setAttribute("org.eclipse.jetty.server.Request.queryEncoding", "ISO-8859-1");
		chain.doFilter(request, response);
	}

	public void destroy() {
	}
}
