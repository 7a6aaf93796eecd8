package com.welvavex.empower.hublib;

/**
 * The kind of value a {@link ModuleCustomData} entry holds.
 */
public enum CustomDataType {
	/**
	 * A text value.
	 */
	TEXT,
	/**
	 * A numeric value.
	 */
	NUMBER,
	/**
	 * A true or false value.
	 */
	BOOLEAN
}
