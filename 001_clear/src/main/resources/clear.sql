-- Tables and sequences of the cache clear logs, their history and the clear rules. Each is
-- dropped first, so running the script gives empty tables.
drop table if exists CACHE_CLEAR_LOG;
drop table if exists CACHE_CLEAR_LOG_H;
drop table if exists CACHE_CLEAR_RULE;
drop sequence if exists SEQ_CACHE_CLEAR_LOG;
drop sequence if exists SEQ_CACHE_CLEAR_LOG_H;
drop sequence if exists SEQ_CACHE_CLEAR_RULE;

create table CACHE_CLEAR_LOG (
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
  BILL_ID_INDEX NUMBER(3)
);

-- ID is text here: a history row copies the ID of its log, or gets SYSTEM_CODE followed by a number.
create table CACHE_CLEAR_LOG_H (
  ID            VARCHAR2(64) not null,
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
  TF_DATE       TIMESTAMP
);

create table CACHE_CLEAR_RULE (
  ID            NUMBER(18) not null primary key,
  SYSTEM_CODE   VARCHAR2(32),
  BUSI_CODE     VARCHAR2(64),
  CACHE_PREFIX  VARCHAR2(128),
  KEY_EXPR      VARCHAR2(1000),
  STATE         VARCHAR2(1),
  CREATE_DATE   TIMESTAMP,
  MODIFY_DATE   TIMESTAMP,
  REMARK        VARCHAR2(1000),
  SOURCE_SYSTEM VARCHAR2(32)
);

create sequence SEQ_CACHE_CLEAR_LOG start with 1;
create sequence SEQ_CACHE_CLEAR_LOG_H start with 1;
create sequence SEQ_CACHE_CLEAR_RULE start with 1;
