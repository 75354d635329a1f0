/*
 * Records user activity in a database table named by ExtConstant.GroupLogScheme, keeping one row
 * per session, user, resource and operation. The public saveLog stamps the call with the local
 * date and time as padded text and passes everything to the private saveLog. That method inserts
 * the row on a first visit and afterwards raises its count only once ExtConstant.timeGap
 * milliseconds have passed. Failures are printed and swallowed, so callers never see an exception.
 */
package com.jalnovia.ext.Log;

import com.jalnovia.ext.ExtConstant;
import com.belvavo.db.utils.Db;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Calendar;

public class Logger {
	
	/**
	 * Builds the date as year-MM-dd and the time as HH:mm:ss; Calendar.MONTH starts at 0, so month
	 * index 2 with day 5 gives -03-05, and hour 9, minute 7, second 3 gives 09:07:03.
	 */
	public static void saveLog(String userID, String sessionID,
			String operation, String resourceID, String parentID,
			String resourceName) {

		Calendar curDate = Calendar.getInstance();

		int year = curDate.get(Calendar.YEAR);
		int month = curDate.get(Calendar.MONTH) + 1;
		int date = curDate.get(Calendar.DATE);

		int hour = curDate.get(Calendar.HOUR_OF_DAY);
		int min = curDate.get(Calendar.MINUTE);
		int sec = curDate.get(Calendar.SECOND);

		String currDate = new StringBuilder(String.valueOf(year)).append("-")
				.append(formatDate(month)).append("-").append(formatDate(date))
				.toString();
		String currTime = new StringBuilder(formatDate(hour))
				.append(":").append(formatDate(min)).append(":").append(formatDate(sec)).toString();
		try {
			// The private overload takes its arguments in a different order (operation before
			// resourceName, sessionID last), so they are reordered here.
			saveLog(currDate, currTime, userID, operation, resourceName,
					resourceID, parentID, sessionID,System.currentTimeMillis());
		} catch (SQLException e) {
			System.out.println("failed to insert the log data");
			e.printStackTrace();
		} catch (Exception e1) {
			System.out.println(new StringBuilder("failed to get the name of ")
					.append(resourceID).toString());
			e1.printStackTrace();
		}
	}

	/**
	 * Left-pads one-digit values with a zero: 7 becomes 07, while 12 stays 12.
	 */
	private static String formatDate(int date) {
		if (date < 10) {
			return new StringBuilder("0").append(date).toString();
		}

		return String.valueOf(date);
	}
	
	private static void saveLog(String date, String time, String userID,
			String operation, String resourceName, String resourceID,
			String parentID, String sessionID,long currtimeStamp) throws SQLException {
		
		String scheme = ExtConstant.GroupLogScheme;
		int timeGap = ExtConstant.timeGap;
		
		String sql= new StringBuilder("select * from ").append(scheme)
		.append(" where sessionID=?")
		.append(" and userID =?")
		.append(" and resourceID=?")
		.append(" and operate =?").toString();
		
		Connection con=Db.getC3p0Con();
		try {
		PreparedStatement st=con.prepareStatement(sql);
		st.setString(1, sessionID);
		st.setString(2, userID);
		st.setString(3, resourceID);
		st.setString(4, operation);
		ResultSet rs=st.executeQuery();
		
		if(rs==null||!rs.next()){
			// Positional values assume the table's column order: date, time, user, operation,
			// resource name, resource id, parent id, session id, a count fixed at 1, then epoch
			// milliseconds.
			sql = new StringBuilder("insert into ").append(scheme)
				.append(" values(?,?,?,?,?,?,?,?,1,?)").toString();
			st=con.prepareStatement(sql);
			st.setString(1, date);
			st.setString(2, time);
			st.setString(3, userID);
			st.setString(4, operation);
			st.setString(5, resourceName);
			st.setString(6, resourceID);
			st.setString(7, parentID);
			st.setString(8, sessionID);
			st.setLong(9, currtimeStamp);
		}else{
			// Elapsed time is measured against a fresh clock reading, not currtimeStamp; with a
			// gap of 60000, a repeat 30 seconds later writes nothing, and one 90 seconds later
			// raises point from 1 to 2.
			long timestamp=rs.getLong("time_millis");
			// only count the visit again once the configured gap has passed
			if(System.currentTimeMillis()-timestamp>timeGap){
				int point=rs.getInt("point");
				sql=new StringBuilder("update ").append(scheme)
					.append(" set point=?")
					.append(", log_date=?")
					.append(",log_time=?")
					.append(", time_millis=?")
					.append(" where sessionID=?")
					.append(" and userID =?")
					.append(" and resourceID=?")
					.append(" and operate =?").toString();
				st=con.prepareStatement(sql);
				st.setInt(1, point+1);
				st.setString(2, date);
				st.setString(3, time);
				st.setLong(4, currtimeStamp);
				st.setString(5, sessionID);
				st.setString(6, userID);
				st.setString(7, resourceID);
				st.setString(8, operation);
			}
		}
		// When the gap has not passed, st still holds the lookup query, so no row changes.
		st.execute();
		} finally {
			// The connection is returned even when a statement throws.
			Db.close(con);
		}
	}
}
