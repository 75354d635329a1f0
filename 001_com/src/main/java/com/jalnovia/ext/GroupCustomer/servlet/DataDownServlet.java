/*
 * Serves a monthly zip archive as a download and builds the archive first when it does not exist.
 * The year and month parameters form the archive name, and the filePath parameter names a
 * directory relative to the web root. The resolved file must lie inside the web root before
 * anything is created or read. If it is missing, GroupDataService.createZipFile writes it. The
 * file is then streamed to the response in 4096-byte chunks, and POST is handled the same way as
 * GET.
 */
package com.jalnovia.ext.GroupCustomer.servlet;

import com.jalnovia.ext.GroupCustomer.service.GroupDataService;
import com.jalnovia.groupCustomer.util.DateUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;

/**
 * 用于客户下载相关的sevlet
 * 
 */
public class DataDownServlet extends HttpServlet {

	private static Logger log = Logger.getLogger(DataDownServlet.class);

	@Override
	protected void doGet(HttpServletRequest request,
			HttpServletResponse response) throws ServletException, IOException {
		String year = request.getParameter("year");
		String mon = request.getParameter("mon");

		// A missing or non-numeric mon parameter makes parseInt throw NumberFormatException before
		// any path is built.
		mon = DateUtil.formatDate(Integer.parseInt(mon));

		String month = year + mon;

		String filePath = request.getParameter("filePath");
		String webRoot = request.getSession().getServletContext().getRealPath("/");
		String theRealPath = webRoot + filePath;

		GroupDataService service = new GroupDataService();

		String fileName = month + ".zip";
		
		File file = new File(theRealPath + fileName);
		// Canonical paths resolve any ".." in filePath, so a path that leaves the web root gets
		// 403 before any file is created.
		if (!isInsideDirectory(new File(String.valueOf(webRoot)), file)) {
			response.sendError(HttpServletResponse.SC_FORBIDDEN);
			return;
		}
		// 如果压缩包不存在，先创建压缩包
		if (!file.exists()) {
			try {
				service.createZipFile(month, theRealPath + fileName);
			} catch (Exception e) {
				e.printStackTrace();
				log.error("failed to create the group file " + e.getMessage());
				// Deleting a partially written archive means the next request fails the exists
				// check and rebuilds it, instead of serving a truncated file.
				file.delete();
				response.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
				return;
			}
		}
		
		// 通过文件流的方式提供下载
		response.addHeader("Content-Disposition", "attachment; filename="
				+ fileName);
		FileInputStream input = new FileInputStream(file);
		OutputStream out;
		try {
			out = response.getOutputStream();
			byte[] temp = new byte[4096];
			int tempSize = 0;
			while ((tempSize = input.read(temp)) != -1) {
				out.write(temp, 0, tempSize);
			}
		} finally {
			// The input stream is closed even if a write fails, but the output is flushed and
			// closed only when copying succeeds.
			input.close();
		}
		out.flush();
		out.close();
	}
	
	private static boolean isInsideDirectory(File base, File target) throws IOException {
		String basePath = base.getCanonicalPath();
		// The trailing separator stops a sibling from matching a prefix: with base "/app",
		// "/application/x" would otherwise pass as inside.
		if (!basePath.endsWith(File.separator)) {
			basePath += File.separator;
		}
		return target.getCanonicalPath().startsWith(basePath);
	}

	@Override
	protected void doPost(HttpServletRequest request,
			HttpServletResponse response) throws ServletException, IOException {
		doGet(request, response);
	}
}
