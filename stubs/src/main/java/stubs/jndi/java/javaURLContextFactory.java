/*
 * Stand-in for the application server's JNDI environment (java:comp/env, the web.xml env-entries)
 * when a class runs outside a container, as the developer programs do. Given
 * -Djava.naming.factory.url.pkgs=stubs.jndi, JNDI hands "java:" names to this factory (the class
 * name is the one JNDI looks for): lookup("java:comp/env") gives the environment, and a name
 * looked up there gives the system property of that name (-DGWHOME=...), or
 * NameNotFoundException when it is not set.
 */
package stubs.jndi.java;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.Name;
import javax.naming.NameNotFoundException;
import javax.naming.OperationNotSupportedException;
import javax.naming.spi.ObjectFactory;

public class javaURLContextFactory implements ObjectFactory, InvocationHandler {

	public Object getObjectInstance(Object url, Name name, Context nameCtx, Hashtable<?, ?> environment) throws Exception {
		Context env = (Context) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { Context.class }, this);
		return url instanceof String ? env.lookup((String) url) : env;
	}

	public Object invoke(Object proxy, Method m, Object[] args) throws Exception {
		if (m.getDeclaringClass() == Object.class)
			return m.getName().equals("equals") ? proxy == args[0] : m.getName().equals("hashCode") ? hashCode() : toString();
		if (m.getName().equals("close"))
			return null;
		if (!m.getName().equals("lookup"))
			throw new OperationNotSupportedException(m.getName());
		String name = String.valueOf(args[0]);
		if (name.equals("java:comp/env"))
			return proxy;
		String value = System.getProperty(name.startsWith("java:comp/env/") ? name.substring(14) : name);
		if (value == null)
			throw new NameNotFoundException(name);
		return value;
	}
}
