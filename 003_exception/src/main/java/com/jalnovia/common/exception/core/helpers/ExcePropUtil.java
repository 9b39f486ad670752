package com.jalnovia.common.exception.core.helpers;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 功能：配置文件读取工具类 <br>
 */
public class ExcePropUtil {
	private static final transient Log log = LogFactory.getLog(ExcePropUtil.class);

	private static final Properties properties = new Properties();

	static {
		// The resource is looked up through KafkaUtil's class loader. A missing file is logged as a
		// read failure and leaves the properties empty.
		InputStream is = KafkaUtil.class.getClassLoader().getResourceAsStream("AiExceConfig.properties");
		try {
			if (is == null) {
				throw new IOException("AiExceConfig.properties not found");
			}
			properties.load(is);
		} catch (IOException e) {
			log.error("AiExceConfig.properties文件读取失败");
		} finally {
			try {
				if (is != null) {
					is.close();
				}
			} catch (IOException e) {
				log.error("输入流关闭失败");
			}
		}
	}

	public static Properties getProperty() {
		return properties;
	}

	public static String getString(String key) {
		return properties.getProperty(key);
	}
}
