// Stand-in for the HTTP library's text response handler.
package com.a.a.a;

public abstract class q {

	/** The response body of a successful request. */
	public void b(String response) {
	}

	/** The request is over, whether it succeeded or not. */
	public void g() {
	}
}
