/*
 * Runs one fixed aggregate query, written in a dialect using "sel" and "qualify rank", against the
 * database twice. The first run goes directly through Db on a c3p0 connection and walks the rows
 * as DynaBeans without using them. The second goes through BaseDaoSupport.query and prints only
 * the row count.
 */
package com.test;

import com.belvavo.db.utils.BaseDaoSupport;
import com.belvavo.db.utils.Db;

import java.sql.Connection;
import java.util.Iterator;

import org.apache.commons.beanutils.DynaBean;

public class JdbcTest {

	public static void main(String[] args) {
		
		BaseDaoSupport baseDaoSupport = new BaseDaoSupport();
		// t0 lists each group1/group_nm pair for data date 20110430. t1 keeps the pairs with
		// rank(tot_inc) < 108 and t2 those with rank >= 108. The outer query sums member_off_cnt
		// from each side per group1, giving two totals per group.
		String  sqlString ="sel t0.group1 as t2_group1"+
 ",sum(coalesce(t2.member_off_cnt)) as little_tot_inc"+
"\t,sum(coalesce(t1.member_off_cnt)) as more_tot_inc "+
"from (sel group1,group_nm from aibview.esop_sum_vip_org_cust where data_dt = '20110430' group by group1,group_nm"+
"\t)t0"+
"\tleft outer join"+
" (sel group1,group_nm,tot_inc,info_inc,id_cnt,org_memb_qty,member_off_cnt from"+
" (sel group1,group_nm,sum(tot_inc) as tot_inc,sum(info_inc) as info_inc, count(distinct id) as id_cnt,sum(org_memb_qty) as org_memb_qty,"+
"\tsum(member_off_cnt) as member_off_cnt"+
"\tfrom aibview.esop_sum_vip_org_cust where data_dt = '20110430'"+
"group by group1,group_nm) a"+
"\tqualify rank(tot_inc) < 108"+
"\t)t1"+
"\ton t0.group1 = t1.group1 and t0.group_nm = t1.group_nm left outer join"+
"\t("+
"\tsel group1,group_nm,tot_inc,info_inc,id_cnt,org_memb_qty,member_off_cnt"+
"\tfrom"+
"\t(sel group1,group_nm,sum(tot_inc) as tot_inc,sum(info_inc) as info_inc, count(distinct id) as id_cnt,sum(org_memb_qty) as org_memb_qty,"+
"\tsum(member_off_cnt) as member_off_cnt"+
"\tfrom aibview.esop_sum_vip_org_cust"+
"\twhere data_dt = '20110430'"+
"group by group1,group_nm)a"+
"\tqualify rank(tot_inc) >= 108"+
"\t)t2"+
"\ton t0.group1 = t2.group1  and t0.group_nm = t2.group_nm  group by 1 order by 1";
		try {
			// Any failure in getting the connection or running either query lands in the catch
			// below, which prints the stack trace and lets main end normally.
			Connection conn = Db.getC3p0Con();
			for (Iterator itr = Db.executeQuery(conn, sqlString).iterator(); itr.hasNext();) {
				DynaBean value = (DynaBean) itr.next();
			}
			
			// Runs the same SQL text again through a separate path, so the database executes the
			// query a second time.
			System.out.println("size()=="+baseDaoSupport.query(sqlString).size());
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}

}
