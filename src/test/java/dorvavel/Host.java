package dorvavel;

import standin.StandInServer;

/** One stand-in host for the whole test run, and the connection strings that reach it. */
final class Host {
	static final String USER = "admin";
	static final String PASSWORD = "secret";
	static final StandInServer SERVER = start();

	private static StandInServer start() {
		try {
			return StandInServer.start(0, 0, USER, PASSWORD);
		} catch (java.io.IOException e) {
			throw new IllegalStateException(e);
		}
	}

	/** Remote Connector path, over http. */
	static String connection() {
		return "URL='http://127.0.0.1:" + SERVER.httpPort() + "/rc' User='" + USER + "' Password='" + PASSWORD + "'";
	}

	/** Calls a bean's method by name, throwing what it throws: the beans share no type, so a test body that two beans share goes through this. */
	static Object call(Object bean, String method, Object... args) throws Exception {
		for (java.lang.reflect.Method m : bean.getClass().getMethods())
			if (m.getName().equals(method) && m.getParameterCount() == args.length)
				try {
					return m.invoke(bean, args);
				} catch (java.lang.reflect.InvocationTargetException e) {
					throw (Exception) e.getCause();
				}
		throw new NoSuchMethodException(method);
	}

	/** A name no earlier test has used. */
	static String unique(String prefix) {
		return prefix + " " + System.nanoTime();
	}
}
