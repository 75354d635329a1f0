/*
 * Servlet filter that passes a request on only when the session holds a j_username attribute and
 * the Referer header, with any query string removed, contains one of two fixed host strings. In
 * every other case it stores a message in the session attribute info and redirects to info.jsp
 * under the context path. checkStr is a separate helper that tests for a .jsp extension.
 */
package com.jalnovia.util;

import java.io.IOException;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

public class LoginFilter implements Filter {

    public void init(FilterConfig filterconfig) throws ServletException {
    }

    public void doFilter(ServletRequest servletRequest,
            ServletResponse servletResponse, FilterChain filterChain)
            throws IOException, ServletException {
        HttpServletRequest request = (HttpServletRequest) servletRequest;
        HttpServletResponse response = (HttpServletResponse) servletResponse;
        // getSession() creates a session when none exists, so a request without one gets a new
        // empty session and takes the not-logged-in branch.
        HttpSession session = request.getSession();
        Object j_username = session.getAttribute("j_username");
        String refer = request.getHeader("Referer");
        int index1 = -1;
        int index2 = -1;
        if (refer != null) {
            // The query string is cut off before the host check, so host text inside parameters
            // does not count.
            int address = refer.indexOf("?");
            if (address != -1) {
                refer = refer.substring(0, address);
            }
            System.out.println("request+refer=" + refer);
            index1 = refer.indexOf("localhost");
            index2 = refer.indexOf("10.1.136.158");
        }
        // The login check comes first, so a request without a session user always gets the login
        // message; a request with a user but no Referer header keeps both indexes at -1 and is
        // rejected.
        if (j_username == null) {
            session.setAttribute("info", "您还没有登陆，或者会话已经过期，请重新登录");
            response.sendRedirect(request.getContextPath() + "/info.jsp");
        } else if (index1 != -1 || index2 != -1) {// 客户端会话允许
            filterChain.doFilter(servletRequest, servletResponse);
        } else {
            session.setAttribute("info", "非法访问");
            response.sendRedirect(request.getContextPath() + "/info.jsp");
        }
    }

    /**
     * 判断字符串是否以 .jsp结尾
     *
     * @param instr
     *            字符串
     * @return
     */
    public boolean checkStr(String instr) {
        boolean b = false;
        // Takes the text from the last dot, so "a.b.jsp" matches but "a.jsp.bak" does not; the
        // match is case-sensitive, and null input throws NullPointerException.
        if (instr.indexOf(".") != -1) {
            if (instr.substring(instr.lastIndexOf(".")).equals(".jsp")) {
                b = true;
            }
        }
        return b;
    }

    public void destroy() {
    }

}
