package dorvavel;

import ZalveVik.QbException2;

/**
 * The DorvaVelException class represents an exception related to
 * transactions or activities in DorvaVel.
 */

public class DorvaVelException extends java.lang.Exception {
	private int code;
	
	/**
	 * Constructs a new exception from the given core exception,
	 * taking over its message and error code.
	 * @param qbe the core exception to wrap.
	 */
	public DorvaVelException(QbException2 qbe) { 
		// Only the message and error code are copied over. The core exception itself is not kept
		// as the cause.
		super(qbe.getMessage());
		code = qbe.getErrorCode();
	}

	/**
	 * Gets the error code.
	 * @return The error code.
	 */
	public int getCode() {
		return code;
	}

}
