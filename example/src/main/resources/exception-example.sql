-- Exception configuration of ExceptionExample: the attribute catalogue with the in-repo plug-ins
-- as defaults, the RUNTIME type, a class for AppException and the class the RUNTIME type falls
-- back to, their definitions and a business reason for the APP channel. For ExceptionAsyncExample:
-- a definition whose scheme is asynchronous (type 2, sent over Kafka).
insert into EXCE_ATTR values (1, 'EXCE_CODE_SELECTION', 'code', 'com.jalnovia.common.exception.core.custom.code.StandardCodeSelectionImpl', 1, null);
insert into EXCE_ATTR values (2, 'EXCE_PARAM_INITIAL', 'parameters', 'com.jalnovia.common.exception.core.custom.param.StandardParamInitialImpl', 1, null);
insert into EXCE_ATTR values (3, 'BUSI_REASON_SELECTION', 'business reason', 'com.jalnovia.common.exception.core.custom.busireason.BusiReasonSelectionImpl', 1, null);
insert into EXCE_ATTR values (4, 'EXCE_REASON_SELECTION', 'reason', 'com.jalnovia.common.exception.core.custom.excereason.DefaultReasonSelectionImpl', 1, null);
insert into EXCE_ATTR values (5, 'EXCE_LOGGING', 'logging', 'com.jalnovia.common.exception.core.custom.logging.CommonsLoggingImpl', 1, null);
insert into EXCE_ATTR values (6, 'EXCE_SCHEME_HANDLE', 'scheme', 'com.jalnovia.common.exception.core.custom.schemehandle.DefaultExceSchemeHandleImpl', 1, null);
insert into EXCE_ATTR values (7, 'EXCE_REASON_TEMPLATE', 'template', null, 0, null);
insert into EXCE_TYPE values ('RUNTIME', 'runtime', 'com.jalnovia.common.exception.core.match.impl.RuntimeExceptionImpl', 1, 'U', null);
insert into EXCE_CLASS values ('E1', 'com.jalnovia.common.exception.core.spi.AppException', null, null, 'APP_0000', 'U', null);
insert into EXCE_CLASS values ('E2', 'com.jalnovia.common.exception.core.match.impl.RuntimeExceptionImpl', 'RUNTIME', null, 'SYS_0001', 'U', null);
insert into EXCE_DEFINE (EXCE_CODE, EXCE_NAME, EXCE_REASON, EXCE_CLASS_CODE, MODULE_ID, SCHEME_ID, STATE) values
  ('APP_0000', '应用异常', '应用处理失败', 'E1', 1, 0, 'U'),
  ('BAL_0001', '余额不足', '号码{BILL_ID}余额不足，还差{AMOUNT}元', 'E1', 1, 0, 'U'),
  ('ORD_0001', '订单关闭', '订单{ORDER_ID}已关闭', 'E1', 1, 0, 'U'),
  ('SYS_0001', '系统异常', null, 'E2', 1, 0, 'U'),
  ('ORD_0002', '订单失败', '订单{ORDER_ID}处理失败，已转人工', 'E1', 1, 1, 'U');
insert into EXCE_SCHEME values (1, 'print', 'com.jalnovia.example.ExceptionAsyncExample$PrintScheme', 2, 'U', null);
insert into EXCE_REASON_RELAT (RELAT_ID, EXCE_CODE, CHANNEL_ID, EXCE_REASON, STATE) values (1, 'ORD_0001', 'APP', '您的订单{ORDER_ID}已关闭，请重新下单', 'U');
