-- Tables, views and sequences of the exception configuration. Each is dropped first, so running
-- the script gives empty tables. States: U valid, E invalid, D deleted.
drop view if exists V_EXCE_CLASS_INFO;
drop view if exists V_EXCE_DEFINE_INFO;
drop view if exists V_EXCE_ATTR_SELECTION_INFO;
drop table if exists EXCE_TYPE;
drop table if exists EXCE_CLASS;
drop table if exists EXCE_DEFINE;
drop table if exists EXCE_MODULE;
drop table if exists EXCE_MATCH;
drop table if exists EXCE_ATTR;
drop table if exists EXCE_ATTR_SELECTION;
drop table if exists EXCE_REASON_RELAT;
drop table if exists EXCE_SCHEME;
drop table if exists EXCE_PARAM;
drop sequence if exists SEQ_EXCE_CLASS;
drop sequence if exists SEQ_EXCE_DEFINE;
drop sequence if exists SEQ_EXCE_ATTR_SELECTION;
drop sequence if exists SEQ_EXCE_REASON_RELAT;
drop sequence if exists SEQ_EXCE_SCHEME;

-- MATCH_CLASS_IMPL names an IMatch, and types are tried in MATCH_PRIORITY order.
create table EXCE_TYPE (
  EXCE_TYPE_CODE    VARCHAR2(32) not null primary key,
  EXCE_TYPE_NAME    VARCHAR2(128),
  MATCH_CLASS_IMPL  VARCHAR2(255),
  MATCH_PRIORITY    NUMBER(6),
  STATE             VARCHAR2(1),
  REMARKS           VARCHAR2(1000)
);

-- EXCE_CLASS is the Java class name, or the MATCH_CLASS_IMPL of a type for the type's fallback.
create table EXCE_CLASS (
  EXCE_CLASS_CODE   VARCHAR2(32) not null primary key,
  EXCE_CLASS        VARCHAR2(255),
  EXCE_TYPE_CODE    VARCHAR2(32),
  PARENT_CODE       VARCHAR2(32),
  DEFAULT_EXCE_CODE VARCHAR2(32),
  STATE             VARCHAR2(1),
  REMARKS           VARCHAR2(1000)
);

create table EXCE_DEFINE (
  EXCE_CODE         VARCHAR2(32) not null primary key,
  EXCE_NAME         VARCHAR2(255),
  EXCE_REASON       VARCHAR2(2000),
  EXCE_CLASS_CODE   VARCHAR2(32),
  MODULE_ID         NUMBER(18),
  SCHEME_ID         NUMBER(18),
  STATE             VARCHAR2(1),
  REMARKS           VARCHAR2(1000),
  OP_ID             NUMBER(18),
  ORG_ID            NUMBER(18),
  DONE_CODE         NUMBER(18),
  DONE_DATE         TIMESTAMP
);

create table EXCE_MODULE (
  MODULE_ID         NUMBER(18) not null primary key,
  MODULD_CODE       VARCHAR2(32),
  MODULD_NAME       VARCHAR2(128),
  MODULE_TYPE       NUMBER(6),
  PARENT_ID         NUMBER(18),
  REMARKS           VARCHAR2(1000)
);

-- MATCH_TYPE: 1 equals, 2 regular expression over the whole message, 3 contains.
create table EXCE_MATCH (
  MATCH_ID          NUMBER(18) not null primary key,
  EXCE_CLASS_CODE   VARCHAR2(32),
  EXCE_CODE         VARCHAR2(32),
  MATCH_TYPE        NUMBER(2),
  MATCH_VALUE       VARCHAR2(1000),
  STATE             VARCHAR2(1),
  REMARKS           VARCHAR2(1000)
);

-- IS_EXTENDS other than 0: a class's value reaches its child classes.
create table EXCE_ATTR (
  EXCE_ATTR_ID       NUMBER(18) not null primary key,
  EXCE_ATTR_CODE     VARCHAR2(64),
  EXCE_ATTR_NAME     VARCHAR2(128),
  DEFAULT_ATTR_VALUE VARCHAR2(1000),
  IS_EXTENDS         NUMBER(1),
  REMARKS            VARCHAR2(1000)
);

create table EXCE_ATTR_SELECTION (
  ATTR_RELAT_ID     NUMBER(18) not null primary key,
  EXCE_CLASS_CODE   VARCHAR2(32),
  EXCE_ATTR_CODE    VARCHAR2(64),
  EXCE_ATTR_VALUE   VARCHAR2(1000),
  STATE             VARCHAR2(1),
  REMARKS           VARCHAR2(1000)
);

create table EXCE_REASON_RELAT (
  RELAT_ID          NUMBER(18) not null primary key,
  EXCE_CODE         VARCHAR2(32),
  CHANNEL_ID        VARCHAR2(32),
  BUSI_CODE         VARCHAR2(64),
  SERV_CODE         VARCHAR2(64),
  EXCE_REASON       VARCHAR2(2000),
  STATE             VARCHAR2(1),
  REMARKS           VARCHAR2(1000),
  OP_ID             NUMBER(18),
  ORG_ID            NUMBER(18),
  DONE_CODE         NUMBER(18),
  DONE_DATE         TIMESTAMP
);

-- SCHEME_CLASS names an IScheme. SCHEME_TYPE 1 runs it in the caller, others go over Kafka.
create table EXCE_SCHEME (
  SCHEME_ID         NUMBER(18) not null primary key,
  SCHEME_NAME       VARCHAR2(128),
  SCHEME_CLASS      VARCHAR2(255),
  SCHEME_TYPE       NUMBER(2),
  STATE             VARCHAR2(1),
  REMARKS           VARCHAR2(1000)
);

-- PARAM_TYPE: 1 global (PARAM_SELECTION names an IParamSelection), 2 system, 3 business (the
-- parameter is read under PARAM_SELECTION).
create table EXCE_PARAM (
  EXCE_PARAM_ID     NUMBER(18) not null primary key,
  PARAM_CODE        VARCHAR2(64),
  PARAM_NAME        VARCHAR2(128),
  PARAM_TYPE        NUMBER(2),
  PARAM_SELECTION   VARCHAR2(255),
  STATE             VARCHAR2(1),
  REMARKS           VARCHAR2(1000)
);

-- A class with its default definition and its type.
create view V_EXCE_CLASS_INFO as
select c.EXCE_CLASS_CODE, c.EXCE_CLASS, c.EXCE_TYPE_CODE, t.EXCE_TYPE_NAME, c.PARENT_CODE,
       c.DEFAULT_EXCE_CODE, c.STATE, c.REMARKS, d.EXCE_CODE, d.EXCE_NAME, d.EXCE_REASON,
       d.MODULE_ID, d.SCHEME_ID, d.OP_ID, d.ORG_ID, d.DONE_CODE, d.DONE_DATE
  from EXCE_CLASS c
  left join EXCE_DEFINE d on d.EXCE_CODE = c.DEFAULT_EXCE_CODE
  left join EXCE_TYPE t on t.EXCE_TYPE_CODE = c.EXCE_TYPE_CODE;

-- A definition with its class, type, module and scheme.
create view V_EXCE_DEFINE_INFO as
select d.EXCE_CODE, d.EXCE_NAME, d.EXCE_REASON, d.EXCE_CLASS_CODE, c.EXCE_CLASS, c.EXCE_TYPE_CODE,
       t.EXCE_TYPE_NAME, d.MODULE_ID, m.MODULD_CODE, m.MODULD_NAME, m.MODULE_TYPE, d.SCHEME_ID,
       s.SCHEME_NAME, d.STATE, d.REMARKS, d.OP_ID, d.ORG_ID, d.DONE_CODE, d.DONE_DATE
  from EXCE_DEFINE d
  left join EXCE_CLASS c on c.EXCE_CLASS_CODE = d.EXCE_CLASS_CODE
  left join EXCE_TYPE t on t.EXCE_TYPE_CODE = c.EXCE_TYPE_CODE
  left join EXCE_MODULE m on m.MODULE_ID = d.MODULE_ID
  left join EXCE_SCHEME s on s.SCHEME_ID = d.SCHEME_ID;

-- An attribute selection in use (state U, not deleted) with its attribute.
create view V_EXCE_ATTR_SELECTION_INFO as
select s.ATTR_RELAT_ID, s.EXCE_CLASS_CODE, s.EXCE_ATTR_CODE, s.EXCE_ATTR_VALUE, s.REMARKS,
       a.EXCE_ATTR_ID, a.EXCE_ATTR_NAME, a.DEFAULT_ATTR_VALUE, a.IS_EXTENDS
  from EXCE_ATTR_SELECTION s
  join EXCE_ATTR a on a.EXCE_ATTR_CODE = s.EXCE_ATTR_CODE
 where s.STATE = 'U';

create sequence SEQ_EXCE_CLASS start with 1;
create sequence SEQ_EXCE_DEFINE start with 1;
create sequence SEQ_EXCE_ATTR_SELECTION start with 1;
create sequence SEQ_EXCE_REASON_RELAT start with 1;
create sequence SEQ_EXCE_SCHEME start with 1;
