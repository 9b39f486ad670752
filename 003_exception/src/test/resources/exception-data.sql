-- Configuration rows the tests handle exceptions with.
insert into EXCE_ATTR values (1, 'EXCE_CODE_SELECTION', 'code', 'com.jalnovia.common.exception.core.custom.code.StandardCodeSelectionImpl', 1, null);
insert into EXCE_ATTR values (2, 'EXCE_PARAM_INITIAL', 'parameters', 'com.jalnovia.common.exception.core.custom.param.StandardParamInitialImpl', 1, null);
insert into EXCE_ATTR values (3, 'BUSI_REASON_SELECTION', 'business reason', 'com.jalnovia.common.exception.core.custom.busireason.BusiReasonSelectionImpl', 1, null);
insert into EXCE_ATTR values (4, 'EXCE_REASON_SELECTION', 'reason', 'com.jalnovia.common.exception.core.custom.excereason.DefaultReasonSelectionImpl', 1, null);
insert into EXCE_ATTR values (5, 'EXCE_LOGGING', 'logging', 'com.jalnovia.common.exception.core.custom.logging.AiLoggingImpl', 1, null);
insert into EXCE_ATTR values (6, 'EXCE_SCHEME_HANDLE', 'scheme', 'com.jalnovia.common.exception.core.custom.schemehandle.DefaultExceSchemeHandleImpl', 1, null);
insert into EXCE_ATTR values (7, 'EXCE_REASON_TEMPLATE', 'template', null, 0, null);
insert into EXCE_TYPE values ('BUSI', 'business', 'com.jalnovia.common.exception.core.match.impl.BusiExceptionImpl', 1, 'U', null);
insert into EXCE_TYPE values ('RUNTIME', 'runtime', 'com.jalnovia.common.exception.core.match.impl.RuntimeExceptionImpl', 2, 'U', null);
insert into EXCE_TYPE values ('OFF', 'off', 'com.jalnovia.common.exception.core.match.impl.CheckedExceptionImpl', 3, 'E', null);
insert into EXCE_CLASS values ('E1', 'com.jalnovia.common.exception.core.spi.AppException', null, null, 'APP_0000', 'U', null);
insert into EXCE_CLASS values ('E2', 'com.jalnovia.common.exception.core.match.impl.BusiExceptionImpl', 'BUSI', null, 'APP_0000', 'U', null);
insert into EXCE_CLASS values ('E3', 'com.jalnovia.common.exception.core.match.impl.RuntimeExceptionImpl', 'RUNTIME', null, 'SYS_0001', 'U', null);
insert into EXCE_CLASS values ('E4', 'java.io.IOException', null, null, 'IO_0000', 'U', null);
insert into EXCE_CLASS values ('E5', 'java.net.ConnectException', null, 'E4', 'IO_0000', 'U', null);
insert into EXCE_CLASS values ('E6', 'java.lang.IllegalArgumentException', null, 'E3', 'ARG_0001', 'U', null);
insert into EXCE_ATTR_SELECTION values (1, 'E4', 'EXCE_CODE_SELECTION', 'com.jalnovia.common.exception.core.custom.code.MessageCodeSelectionImpl', 'U', null);
insert into EXCE_ATTR_SELECTION values (2, 'E6', 'EXCE_REASON_TEMPLATE', '参数错误：{MSG}', 'U', null);
insert into EXCE_ATTR_SELECTION values (3, 'E4', 'EXCE_LOGGING', 'com.jalnovia.common.exception.core.custom.logging.CommonsLoggingImpl', 'U', null);
insert into EXCE_DEFINE (EXCE_CODE, EXCE_NAME, EXCE_REASON, EXCE_CLASS_CODE, MODULE_ID, SCHEME_ID, STATE) values
  ('APP_0000', '应用异常', '应用处理失败', 'E1', 1, 0, 'U'),
  ('APP_0001', '应用未知', null, 'E1', 1, 0, 'U'),
  ('BAL_0001', '余额不足', '号码{BILL_ID}余额不足，还差{AMOUNT}元', 'E1', 1, 1, 'U'),
  ('ORD_0001', '订单关闭', '订单{ORDER}已关闭', 'E1', 1, 0, 'U'),
  ('SYS_0001', '系统异常', null, 'E3', 1, 0, 'U'),
  ('IO_0000', 'IO异常', '读写失败', 'E4', 1, 0, 'U'),
  ('IO_0001', '磁盘已满', '磁盘空间不足', 'E4', 1, 0, 'U'),
  ('IO_0002', '超时', null, 'E4', 1, 0, 'U'),
  ('IO_0003', '连接被拒', '连接被拒绝', 'E4', 1, 0, 'U'),
  ('ARG_0001', '参数错误', null, 'E6', 1, 0, 'U'),
  ('ASY_0001', '异步处理', '订单{ORDER_ID}处理失败', 'E1', 1, 2, 'U');
insert into EXCE_MATCH values (1, 'E4', 'IO_0001', 1, 'disk full', 'U', null);
insert into EXCE_MATCH values (2, 'E4', 'IO_0002', 2, 'timeout after \d+ms', 'U', null);
insert into EXCE_MATCH values (3, 'E4', 'IO_0003', 3, 'refused', 'U', null);
insert into EXCE_REASON_RELAT (RELAT_ID, EXCE_CODE, CHANNEL_ID, EXCE_REASON, STATE) values (1, 'ORD_0001', 'APP', '您的订单{ORDER}已关闭', 'U');
insert into EXCE_SCHEME values (1, 'record', 'com.jalnovia.common.exception.core.spi.ExceptionHandleTest$RecordingScheme', 1, 'U', null);
insert into EXCE_SCHEME values (2, 'queue', 'com.jalnovia.common.exception.core.spi.AsyncExceFrameWorkTest$QueueScheme', 2, 'U', null);
insert into EXCE_PARAM values (1, 'ORDER', 'order', 3, 'ORDER_ID', 'U', null);
insert into EXCE_PARAM values (2, 'MSG', 'message', 1, 'com.jalnovia.common.exception.core.param.impl.MessageSelectionImpl', 'U', null);
