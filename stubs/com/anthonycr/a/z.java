// Stand-in for the callback library's result callback.
package com.anthonycr.a;

public abstract class z {

	public abstract void a(Object result);
}
