package com.jalnovia.report.ext.portlet.aireports.model;

import java.io.Serializable;
import java.util.Date;

/**
 * Serializable bean for one menu entry. The service utilities set only id, rep_no, rep_Name,
 * groupId and rep_link. Other fields stay null or 0.
 */
public class AIReports implements Serializable {
    private long _id;
    private long _resourcePrimKey;
    private long _groupId;  
    private String _rep_no;
    private String _rep_Name;
    private String _rep_code;
    private String _rep_type;
    private String _rep_desc;
    private String _rep_link;
    private Date _createDate;
    private Date _modifiedDate;
    private long _parent_no;
    
	public AIReports() {
		super();
	}

    
    /**
     * Returns the stored Date itself, so changes made through the returned object also change this
     * bean.
     */
    public Date getCreateDate() {
        return _createDate;
    }

    public void setCreateDate(Date createDate) {
        _createDate = createDate;
    }

    public long getGroupId() {
        return _groupId;
    }

    /**
     * @param groupId The groupId to set.
     */
    public void setGroupId(long groupId) {
        // Entries built by the service utilities always carry 14.
        _groupId = groupId;
    }

    /**
     * @return Returns the id.
     */
    public long getId() {
        return _id;
    }

    /**
     * @param id The id to set.
     */
    public void setId(long id) {
        // Entries built by generateReport all carry 1, so id does not identify an entry.
        _id = id;
    }

    /**
     * @return Returns the modifiedDate.
     */
    public Date getModifiedDate() {
        // Returns the stored Date itself, not a separate object.
        return _modifiedDate;
    }

    /**
     * @param modifiedDate The modifiedDate to set.
     */
    public void setModifiedDate(Date modifiedDate) {
        _modifiedDate = modifiedDate;
    }

    /**
     * @return Returns the parent_no.
     */
    public long getParent_no() {
        // Stays 0 unless set; generateReport never sets it.
        return _parent_no;
    }

    /**
     * @param parent_no The parent_no to set.
     */
    public void setParent_no(long parent_no) {
        _parent_no = parent_no;
    }

    
    /**
     * @return Returns the rep_code.
     */
    public String getRep_code() {
        return _rep_code;
    }

    /**
     * @param rep_code The rep_code to set.
     */
    public void setRep_code(String rep_code) {
        _rep_code = rep_code;
    }

    /**
     * @return Returns the rep_desc.
     */
    public String getRep_desc() {
        return _rep_desc;
    }

    /**
     * @param rep_desc The rep_desc to set.
     */
    public void setRep_desc(String rep_desc) {
        _rep_desc = rep_desc;
    }

    /**
     * @return Returns the rep_link.
     */
    public String getRep_link() {
        // For generated entries this is a relative JSP URL with its query string already appended.
        return _rep_link;
    }

    /**
     * @param rep_link The rep_link to set.
     */
    public void setRep_link(String rep_link) {
        _rep_link = rep_link;
    }

    /**
     * @return Returns the rep_Name.
     */
    public String getRep_Name() {
        return _rep_Name;
    }

    /**
     * @param rep_Name The rep_Name to set.
     */
    public void setRep_Name(String rep_Name) {
        _rep_Name = rep_Name;
    }

    /**
     * @return Returns the rep_no.
     */
    public String getRep_no() {
        // For generated entries this holds a group name rather than a report number.
        return _rep_no;
    }

    /**
     * @param rep_no The rep_no to set.
     */
    public void setRep_no(String rep_no) {
        _rep_no = rep_no;
    }

    /**
     * @return Returns the rep_type.
     */
    public String getRep_type() {
        return _rep_type;
    }

    /**
     * @param rep_type The rep_type to set.
     */
    public void setRep_type(String rep_type) {
        _rep_type = rep_type;
    }
    
    
    /**
     * @return Returns the resourcePrimKey.
     */
    public long getResourcePrimKey() {
        return _resourcePrimKey;
    }

    /**
     * @param resourcePrimKey The resourcePrimKey to set.
     */
    public void setResourcePrimKey(long resourcePrimKey) {
        _resourcePrimKey = resourcePrimKey;
    }





}
