-- The error table of the cache clear task: clear logs that a run could not handle, with when and
-- why. AICacheClearErrTF takes its rows again. Dropped first, so running the script gives it empty.
drop table if exists CACHE_CLEAR_LOG_ERR;

create table CACHE_CLEAR_LOG_ERR (
  ID            NUMBER(18) not null primary key,
  REGION_ID     VARCHAR2(10),
  CUST_ID       NUMBER(18),
  TABLE_NAME    VARCHAR2(64),
  DONE_CODE     VARCHAR2(64),
  ACCT_ID       NUMBER(18),
  OLD_BILL_ID   VARCHAR2(32),
  USER_ID       NUMBER(18),
  OLD_CUST_ID   NUMBER(18),
  PRIMARY_TYPE  NUMBER(2),
  EXT1          VARCHAR2(255),
  OLD_ACCT_ID   NUMBER(18),
  EXT2          VARCHAR2(255),
  CREATE_DATE   TIMESTAMP,
  EXT3          VARCHAR2(255),
  BILL_ID       VARCHAR2(32),
  OLD_USER_ID   NUMBER(18),
  SYSTEM_CODE   VARCHAR2(32),
  BUSI_CODE     VARCHAR2(64),
  REMARK        VARCHAR2(2000),
  DEAL_DATE     TIMESTAMP,
  BILL_ID_INDEX NUMBER(3),
  ERR_DATE      TIMESTAMP,
  ERR_MSG       VARCHAR2(2000)
);
