package com.jalnovia.groupCustomer.bean;

import com.jalnovia.groupCustomer.GroupConstant;
import com.jalnovia.groupCustomer.service.GroupService;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *功能说明：集团收入关联信息表
 *
 */
public class GroupRelationBean implements Serializable{

	private static final long serialVersionUID = 1L;
	private String currLayer;
	private GroupMonthResult firGroup;//第一层集团经营情况数据
	private List secList;//第二层集团ID列表
	private Map trdList;//第三层集团ID列表
	private Map forList;//第四层集团ID列表

	/**
	 * @return the currLayer 当前层级
	 */
	public String getCurrLayer() {
		return currLayer;
	}

	/**
	 * @param currLayer the currLayer to set 当前层级
	 */
	public void setCurrLayer(String currLayer) {
		this.currLayer = currLayer;
	}

	/**
	 * @return the firGroup
	 */
	public GroupMonthResult getFirGroup() {
		return firGroup;
	}

	/**
	 * @param firGroup the firGroup to set
	 */
	public void setFirGroup(GroupMonthResult firGroup) {
		this.firGroup = firGroup;
	}

	/**
	 * @return 获取第四层集团
	 */
	public Map getForList() {
		return forList;
	}

	/**
	 * @return 获取第二层集团
	 */
	public List getSecList() {
		return secList;
	}
	
	/**
	 * @param secList 设置第二层集团
	 */
	public void setSecList(List secList) {
		this.secList = secList;
	}
	
	/**
	 * @return 获取第三层集团
	 */
	public Map getTrdList() {
		return trdList;
	}
	
	/**
	 * Builds both maps from the given second-layer IDs but does not store that list in secList.
	 * The third-layer map is keyed by second-layer ID and the fourth-layer map by third-layer ID.
	 */
	public void setTrdAndForList(List secList) {
		
		Map trdList = new HashMap();
		Map forList = new HashMap();
		if (secList != null){
			for (int j=0;j<secList.size();j++){
			
				//获取第三层集团编号
				String secID = (String)secList.get(j);
				List trdIDs = GroupService.getGroupIDList(GroupConstant.SECOND, secID);
				//获取第四层集团编号
				if (trdIDs != null){
					for (int i = 0; i < trdIDs.size(); i++) {
						String trdID = (String)trdIDs.get(i);					
						// A third-layer ID found under two second-layer IDs is stored once, with
						// the later lookup kept.
						List forIDs = GroupService.getGroupIDList(GroupConstant.THIRD, trdID);
						forList.put(trdID, forIDs);
					}
				}
				// A null lookup result is still stored, so the key exists with a null value.
				trdList.put(secID, trdIDs);
			}
		}
	
			// Both maps are always replaced, and a null argument leaves them empty.
			this.trdList = trdList;
			this.forList = forList;
	}

	
	/**
	 * @param forList 设置第四层集团
	 */
	public void setForList(Map forList) {
		this.forList = forList;
	}

	/**
	 * @param trdList 设置第三层集团
	 */
	public void setTrdList(Map trdList) {
		this.trdList = trdList;
	}
}
