/*
 * Serializable id and name pair describing an indicator's unit, held whole by Indi; both fields
 * start null and carry no other logic.
 */
package com.jalnovia.yjreport.bean;

import java.io.Serializable;

public class IndiUnit implements Serializable {
        private String zbUnitId;
        private String zbUnitName;

        public IndiUnit() {
        }

        public String getZbUnitId() {
                return zbUnitId;
        }

        public String getZbUnitName() {
                return zbUnitName;
        }

        public void setZbUnitId(String zbUnitId) {
                this.zbUnitId = zbUnitId;
        }

        public void setZbUnitName(String zbUnitName) {
                this.zbUnitName = zbUnitName;
        }
}
