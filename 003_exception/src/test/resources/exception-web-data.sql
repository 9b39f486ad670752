-- Rows the web action tests read and no action writes: modules, the class tree root, a type and an
-- attribute.
insert into EXCE_MODULE values (1, 'CRM', '客户管理', 1, 0, null);
insert into EXCE_MODULE values (2, 'ORD', '订单', 1, 1, null);
insert into EXCE_CLASS values ('E000000000', 'java.lang.Throwable', null, null, 'ROOT', 'U', null);
insert into EXCE_DEFINE (EXCE_CODE, EXCE_NAME, EXCE_CLASS_CODE, STATE) values ('ROOT', '全部异常', 'E000000000', 'U');
insert into EXCE_TYPE values ('RUNTIME', 'runtime', 'com.jalnovia.common.exception.core.match.impl.RuntimeExceptionImpl', 1, 'U', null);
insert into EXCE_ATTR values (1, 'EXCE_LOGGING', 'logging', 'com.jalnovia.common.exception.core.custom.logging.CommonsLoggingImpl', 1, null);
