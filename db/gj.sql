-- International business (com.jalnovia.gj): monthly KPI values, mon 'yyyymm', kpi_nm 'KPI0x0x0x'.

CREATE TABLE aibview.kpi_inter (
  mon VARCHAR(6),
  kpi_nm VARCHAR(20),
  kpi_value DOUBLE
);
