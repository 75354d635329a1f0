package com.belvavo.db.dao;

import java.sql.SQLException;
import java.util.List;

/**
 * Table name, column names and the where clause are passed as plain text per call; the sqlWhere
 * example shows it includes its leading where keyword.
 */
public interface CurdTestDao {

	/**
	 * 添加Curd测试
	 * 
	 * @param entityTable
	 * @param propertys
	 * @param params
	 * @return true:表示添加成功 false表示添加失败
	 * @throws SQLException
	 */
	public boolean addCurdTest(String entityTable,String[] propertys,Object[] params)
			throws SQLException;
	
	
	
	
	
	/**
	 * 修改Curd测试
	 * 
	 * @param entityTable
	 * @param propertys
	 * @param params
	 * @param sqlWhere
	 * @return true:表示修改成功 false表示修改失败
	 * @throws SQLException
	 */
	public boolean modifyCurdTest(String entityTable,String[] propertys,Object[] params,String sqlWhere)
			throws SQLException;
	
	
	
	/**
	 * 删除Curd测试
	 * 
	 * @param entityTable
	 * @param sqlWhere 约束条件
	 * @return true:表示删除成功 false表示删除失败
	 * @throws SQLException
	 */
	 
	public boolean delCurdTest(String entityTable,String sqlWhere)
			throws SQLException;
	
	
	/**
	 * 查询Curd测试
	 * 
	 * @param entityTable
	 * @param propertys
	 * @param sqlWhere
	 * @return 返回查询对象List
	 * @throws SQLException
	 */
	public List queryCurdTest(String entityTable, String[] propertys,String sqlWhere)
			throws SQLException;
	
	
	
	/**
	 *分页查询Curd测试
	 * 
	 * @param entityTable 表名
	 * @param propertys 字段属性名
	 * @param sqlWhere 约束条件 例如：where 1=1 and cdate>'2010-12-12'
	 * @param primaryKey 主键
	 * @param page 开始页数
	 * @param pageSize 每页记录
	 * @return 返回查询对象List
	 * @throws SQLException
	 */
	public List queryCurdTestByPage(String entityTable, String[] propertys,
			String sqlWhere, String primaryKey, int page, int pageSize)
			throws SQLException;

}
