/*
 * Checked exception for connection store failures, carrying only a message.
 */
package com.dravonor.mqtt;

public class PersistenceException extends Exception {

	public PersistenceException(String message) {
		super(message);
	}

	private static final long serialVersionUID = 5326458803268855071L;

}
