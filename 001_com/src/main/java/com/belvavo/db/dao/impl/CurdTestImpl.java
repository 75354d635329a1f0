/*
 * Each of the five DAO methods passes its arguments unchanged to the matching inherited
 * BaseDaoSupport method and returns that result. The class keeps no state and catches nothing, so
 * any SQLException from the base class reaches the caller.
 */
package com.belvavo.db.dao.impl;

import com.belvavo.db.dao.CurdTestDao;
import com.belvavo.db.utils.BaseDaoSupport;

import java.sql.SQLException;
import java.util.List;

public class CurdTestImpl extends BaseDaoSupport implements CurdTestDao{
 

	@Override
	public boolean addCurdTest(String entityTable,String[] propertys,Object[] params) throws SQLException {
		return super.addObject(entityTable, propertys, params);
	}

	@Override
	public boolean delCurdTest(String entityTable,String sqlWhere) throws SQLException {
		return super.delObject(entityTable, sqlWhere);
	}

	@Override
	public boolean modifyCurdTest(String entityTable, String[] propertys,
			Object[] params, String sqlWhere) throws SQLException {
		return super.modifyObject(entityTable, propertys, params, sqlWhere);
	}

	@Override
	public List queryCurdTest(String entityTable, String[] propertys,
			String sqlWhere) throws SQLException {
		return super.queryObject(entityTable, propertys, sqlWhere);
	}

	/**
	 * page and pageSize are not checked here; how they map to rows is decided by
	 * queryObjectByPage.
	 */
	@Override
	public List queryCurdTestByPage(String entityTable, String[] propertys,
			String sqlWhere, String primaryKey, int page, int pageSize)
			throws SQLException {
		return super.queryObjectByPage(entityTable, propertys, sqlWhere, primaryKey, page, pageSize);
	}

}
