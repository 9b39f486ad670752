package com.ai.appframe2.service;

/**
 * Stand-in for the outside framework's service lookup: the service of an interface
 * x.interfaces.IFoo is a new instance of x.impl.FooImpl.
 */
public class ServiceFactory {

	public static Object getService(Class<?> iface) throws Exception {
		String pkg = iface.getName().substring(0, iface.getName().lastIndexOf('.'));
		String implName = pkg.substring(0, pkg.lastIndexOf('.')) + ".impl." + iface.getSimpleName().substring(1) + "Impl";
		return Class.forName(implName, true, iface.getClassLoader()).getConstructor().newInstance();
	}
}
